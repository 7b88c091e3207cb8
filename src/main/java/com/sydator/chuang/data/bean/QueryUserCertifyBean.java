/*
 * Carries a single QueryUserCertifyBaseBean under userCertify; it is null until set, and it is
 * stored as given, with no copy.
 */
package com.sydator.chuang.data.bean;

/**
 * 查询用户认证返回的数据
 */
public class QueryUserCertifyBean {

    private QueryUserCertifyBaseBean userCertify;

    public QueryUserCertifyBaseBean getUserCertify() {
        return userCertify;
    }

    public void setUserCertify(QueryUserCertifyBaseBean userCertify) {
        this.userCertify = userCertify;
    }

}
