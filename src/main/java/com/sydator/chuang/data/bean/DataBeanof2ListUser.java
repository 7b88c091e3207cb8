/*
 * Same shape as DataBeanOf4ListUserAndUser: one SimpleBean of QueryUserDetailBaseBean, getter
 * only.
 */
package com.sydator.chuang.data.bean;

public class DataBeanof2ListUser {
    private SimpleBean<QueryUserDetailBaseBean> simple;

    public SimpleBean<QueryUserDetailBaseBean> getSimple() {
        return simple;
    }
}
