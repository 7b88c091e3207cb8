/*
 * Generic wrapper holding one SimpleBean<T> under simple. T is erased at runtime, so a reflective
 * deserializer needs the full parameterized type.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfSimpleBean<T> {

    private SimpleBean<T> simple;

    public SimpleBean<T> getSimple() {
        return simple;
    }

    public void setSimple(SimpleBean<T> simple) {
        this.simple = simple;
    }
}
