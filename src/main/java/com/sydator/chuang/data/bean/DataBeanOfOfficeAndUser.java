/*
 * Wraps one SimpleBean of OfficeDetailBaseBean, exposed only through its getter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfOfficeAndUser {
    private SimpleBean<OfficeDetailBaseBean> simple;

    public SimpleBean<OfficeDetailBaseBean> getSimple() {
        return simple;
    }
}
