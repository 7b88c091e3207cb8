/*
 * Pairs a QueryUserDetailBaseBean user with a QueryProjectBaseBean stored under newsResources. The
 * two are set independently, so either may be null while the other is present.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfProjectUser {
    private QueryUserDetailBaseBean user;
    private QueryProjectBaseBean newsResources;

    public QueryUserDetailBaseBean getUser() {
        return user;
    }

    public void setUser(QueryUserDetailBaseBean user) {
        this.user = user;
    }

    public QueryProjectBaseBean getNewsResources() {
        return newsResources;
    }

    public void setNewsResources(QueryProjectBaseBean newsResources) {
        this.newsResources = newsResources;
    }
}
