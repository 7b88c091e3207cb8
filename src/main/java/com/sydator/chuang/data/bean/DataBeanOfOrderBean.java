/*
 * Wraps a single OrderBaseBean under the field appOrder, which is null until setAppOrder runs.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOfOrderBean {

    private OrderBaseBean appOrder;

    public OrderBaseBean getAppOrder() {
        return appOrder;
    }

    public void setAppOrder(OrderBaseBean appOrder) {
        this.appOrder = appOrder;
    }

}
