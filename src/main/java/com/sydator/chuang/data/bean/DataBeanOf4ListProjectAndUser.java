/*
 * Same shape as DataBeanOf2ListProjectAndUser: one SimpleBean of QueryProjectBaseBean, getter
 * only.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOf4ListProjectAndUser {
    private SimpleBean<QueryProjectBaseBean> simple;

    public SimpleBean<QueryProjectBaseBean> getSimple() {
        return simple;
    }
}
