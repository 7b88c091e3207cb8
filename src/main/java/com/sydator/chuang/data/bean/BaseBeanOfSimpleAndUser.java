/*
 * Pairs a SimpleBean of BaseForumBean with one QueryUserDetailBaseBean; both fields have getters
 * and no setters.
 */
package com.sydator.chuang.data.bean;

public class BaseBeanOfSimpleAndUser {
    private SimpleBean<BaseForumBean> simple;
    private QueryUserDetailBaseBean user;

    public SimpleBean<BaseForumBean> getSimple() {
        return simple;
    }

    public QueryUserDetailBaseBean getUser() {
        return user;
    }
}
