/*
 * Joins a user detail record with an office detail record for that user; both fields start as
 * null, and no check ties the two together. Serializing succeeds only if each non-null value is
 * Serializable; otherwise NotSerializableException is thrown.
 */
package com.sydator.chuang.data.bean;

import java.io.Serializable;

public class UserAndOfficeBean implements Serializable {
    private QueryUserDetailBaseBean userDetailBaseBean;   //用户的信息集合
    private OfficeDetailBaseBean officeDetailBaseBean;  //对应用户的官方提示

    public OfficeDetailBaseBean getOfficeDetailBaseBean() {
        return officeDetailBaseBean;
    }

    public void setOfficeDetailBaseBean(OfficeDetailBaseBean officeDetailBaseBean) {
        this.officeDetailBaseBean = officeDetailBaseBean;
    }

    public QueryUserDetailBaseBean getUserDetailBaseBean() {
        return userDetailBaseBean;
    }

    public void setUserDetailBaseBean(QueryUserDetailBaseBean userDetailBaseBean) {
        this.userDetailBaseBean = userDetailBaseBean;
    }
}
