/*
 * Wraps one SimpleBean of QueryProjectBaseBean, readable only through its getter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOf2ListProjectAndUser {
    private SimpleBean<QueryProjectBaseBean> simple;

    public SimpleBean<QueryProjectBaseBean> getSimple() {
        return simple;
    }
}
