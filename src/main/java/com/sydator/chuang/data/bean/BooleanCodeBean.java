/*
 * Holds a single boolean flag, code, which stays false until setCode(true) is called.
 */
package com.sydator.chuang.data.bean;

public class BooleanCodeBean {

    private boolean code;

    public boolean isCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }
}
