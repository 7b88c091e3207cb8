/*
 * Wraps one SimpleBean of BaseResourceBean, exposed only through its getter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanof2ListReourceAndUser {
    private SimpleBean<BaseResourceBean> simple;

    public SimpleBean<BaseResourceBean> getSimple() {
        return simple;
    }
}
