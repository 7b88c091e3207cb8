/*
 * Same shape as DataBeanOfOfficeAndUser: one SimpleBean of OfficeDetailBaseBean, getter only.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfOffices {
    private SimpleBean<OfficeDetailBaseBean> simple;

    public SimpleBean<OfficeDetailBaseBean> getSimple() {
        return simple;
    }
}
