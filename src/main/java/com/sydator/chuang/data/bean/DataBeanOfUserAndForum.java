/*
 * Combines a QueryUserDetailBaseBean user with a BaseForumBean held as zoneOneself. The two
 * references are independent, and each stays null until its setter runs.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfUserAndForum {
    private QueryUserDetailBaseBean user;
    private BaseForumBean zoneOneself;

    public BaseForumBean getZoneOneself() {
        return zoneOneself;
    }

    public void setZoneOneself(BaseForumBean zoneOneself) {
        this.zoneOneself = zoneOneself;
    }

    public QueryUserDetailBaseBean getUser() {
        return user;
    }

    public void setUser(QueryUserDetailBaseBean user) {
        this.user = user;
    }
}
