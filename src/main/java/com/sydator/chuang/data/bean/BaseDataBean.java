/*
 * Generic envelope holding an int result, a message and a typed data payload, all of them
 * read-only here.
 */
package com.sydator.chuang.data.bean;

public class BaseDataBean<T> {
    private int result;
    private String msg;
    private T data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
