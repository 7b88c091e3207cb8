/*
 * Wraps one SimpleBean of BaseNoticeBean, exposed only through its getter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfNoticeAndUser {
    private SimpleBean<BaseNoticeBean> simple;

    public SimpleBean<BaseNoticeBean> getSimple() {
        return simple;
    }
}
