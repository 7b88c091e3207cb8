/*
 * Wraps one SimpleBean of OrderBaseBean, exposed only through its getter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOf4ListOrder {
    private SimpleBean<OrderBaseBean> simple;

    public SimpleBean<OrderBaseBean> getSimple() {
        return simple;
    }
}
