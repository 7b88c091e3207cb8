/*
 * Wraps one SimpleBean of QueryUserDetailBaseBean, exposed only through its getter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOf4ListUserAndUser {
    private SimpleBean<QueryUserDetailBaseBean> simple;

    public SimpleBean<QueryUserDetailBaseBean> getSimple() {
        return simple;
    }
}
