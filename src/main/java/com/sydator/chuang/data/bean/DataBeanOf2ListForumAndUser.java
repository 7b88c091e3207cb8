/*
 * Wraps two SimpleBean of BaseForumBean fields, simple and data, each with a getter and no setter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOf2ListForumAndUser {
    private SimpleBean<BaseForumBean> simple;
    private SimpleBean<BaseForumBean> data;

    public SimpleBean<BaseForumBean> getSimple() {
        return simple;
    }

    public SimpleBean<BaseForumBean> getData() {
        return data;
    }
}
