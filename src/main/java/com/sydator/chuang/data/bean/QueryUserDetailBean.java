/*
 * Despite its name, userList holds one QueryUserDetailBaseBean object, not a collection, and it is
 * null until set.
 */
package com.sydator.chuang.data.bean;

public class QueryUserDetailBean {
    private QueryUserDetailBaseBean userList;

    public QueryUserDetailBaseBean getUserList() {
        return userList;
    }

    public void setUserList(QueryUserDetailBaseBean userList) {
        this.userList = userList;
    }
}
