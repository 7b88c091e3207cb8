/*
 * Holds a BaseNoticeBean and a QueryUserDetailBaseBean in one object. Each reference is set
 * independently and may be null while the other is present.
 */
package com.sydator.chuang.data.bean;

public class NoticeAndUserBean {
    private BaseNoticeBean noticeBean;
    private QueryUserDetailBaseBean userBean;

    public BaseNoticeBean getNoticeBean() {
        return noticeBean;
    }

    public void setNoticeBean(BaseNoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }

    public QueryUserDetailBaseBean getUserBean() {
        return userBean;
    }

    public void setUserBean(QueryUserDetailBaseBean userBean) {
        this.userBean = userBean;
    }
}
