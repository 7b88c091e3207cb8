/*
 * Couples one user's detail record with one forum post record; both start as null. Serializing an
 * instance throws NotSerializableException if either non-null value is not Serializable.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

/**
 * 描述:用户与帖子信息
 */
public class UserAndForumBean implements Serializable {
    private QueryUserDetailBaseBean userBean;
    private BaseForumBean forumBean;

    public QueryUserDetailBaseBean getUserBean() {
        return userBean;
    }

    public void setUserBean(QueryUserDetailBaseBean userBean) {
        this.userBean = userBean;
    }

    public BaseForumBean getForumBean() {
        return forumBean;
    }

    public void setForumBean(BaseForumBean forumBean) {
        this.forumBean = forumBean;
    }
}
