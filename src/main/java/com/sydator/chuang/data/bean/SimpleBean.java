/*
 * Generic page of results: a typed list, a hasNextPage flag and a separate list of user details,
 * all three read-only here.
 */
package com.sydator.chuang.data.bean;

import java.util.List;

public class SimpleBean<T> {
    private List<T> list;
    private boolean hasNextPage;
    private List<QueryUserDetailBaseBean> userList;

    public List<T> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<QueryUserDetailBaseBean> getUserList() {
        return userList;
    }
}
