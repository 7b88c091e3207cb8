/*
 * Wraps a single PurseBaseBean under the field appPurse, which is null until setAppPurse runs.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfPurseBean {
    private PurseBaseBean appPurse;

    public PurseBaseBean getAppPurse() {
        return appPurse;
    }

    public void setAppPurse(PurseBaseBean appPurse) {
        this.appPurse = appPurse;
    }
}
