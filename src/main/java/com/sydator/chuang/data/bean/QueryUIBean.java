/*
 * Wraps a newsResources list of BaseUIresourceBean items; the getter returns the stored list
 * itself, so changes made through it show here too, and it is null until set.
 */
package com.sydator.chuang.data.bean;

import java.util.List;

public class QueryUIBean {
    private List<BaseUIresourceBean> newsResources;


    public List<BaseUIresourceBean> getNewsResources() {
        return newsResources;
    }

    public void setNewsResources(List<BaseUIresourceBean> newsResources) {
        this.newsResources = newsResources;
    }
}
