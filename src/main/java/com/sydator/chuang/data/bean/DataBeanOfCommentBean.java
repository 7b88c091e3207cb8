/*
 * Wraps one SimpleBean of BaseCommentBean, exposed only through its getter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfCommentBean {
    private SimpleBean<BaseCommentBean> simple;

    public SimpleBean<BaseCommentBean> getSimple() {
        return simple;
    }
}
