/*
 * Wraps one SimpleBean of BillDetailBaseBean, exposed only through its getter.
 */
package com.sydator.chuang.data.bean;

public class DataBeanOf4ListBill {
    private SimpleBean<BillDetailBaseBean> simple;

    public SimpleBean<BillDetailBaseBean> getSimple() {
        return simple;
    }
}
