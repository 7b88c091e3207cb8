/*
 * Wraps a response whose newsResources list holds QueryProjectBaseBean records; the list is kept
 * and returned as the same reference, and it is null until set.
 */
package com.sydator.chuang.data.bean;

import java.util.List;

public class QueryProjectBean {
    private List<QueryProjectBaseBean> newsResources;

    public List<QueryProjectBaseBean> getNewsResources() {
        return newsResources;
    }

    public void setNewsResources(List<QueryProjectBaseBean> newsResources) {
        this.newsResources = newsResources;
    }
}
