/*
 * Wraps a single QueryUserDetailBaseBean under the field user, which is null until setUser is
 * called.
 */
package com.sydator.chuang.data.bean;

public class LoginUserBean {

    private QueryUserDetailBaseBean user;

    public QueryUserDetailBaseBean getUser() {
        return user;
    }

    public void setUser(QueryUserDetailBaseBean user) {
        this.user = user;
    }

}
