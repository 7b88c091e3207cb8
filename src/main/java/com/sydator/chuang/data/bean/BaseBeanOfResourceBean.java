/*
 * Holds a single BaseResourceBean under the name own, with a plain getter and setter.
 */
package com.sydator.chuang.data.bean;

/**
 * 包装资源bean的own子对象
 */
public class BaseBeanOfResourceBean {

    private BaseResourceBean own;

    public BaseResourceBean getOwn() {
        return own;
    }

    public void setOwn(BaseResourceBean own) {
        this.own = own;
    }
}
