/*
 * Wraps one value of type T behind a getter and setter pair.
 */
package com.sydator.chuang.data.bean;

public class OnlySimpleBean<T> {
    private T simple;


    public T getSimple() {
        return simple;
    }

    public void setSimple(T simple) {
        this.simple = simple;
    }
}
