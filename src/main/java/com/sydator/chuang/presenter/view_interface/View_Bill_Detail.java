/*
 * Declares callbacks that deliver BillDetailBaseBean data either as one bean or as refreshed and
 * appended pages, plus one OrderBaseBean, a toast and a loading hook. It declares no toRefresh or
 * toLoadMore.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BillDetailBaseBean;
import com.sydator.chuang.data.bean.OrderBaseBean;

import java.util.List;

public interface View_Bill_Detail {
    void setBillDetail(BillDetailBaseBean bean);
    void setRefreshResult(List<BillDetailBaseBean> list, boolean success);
    void setLoadMoreResult(List<BillDetailBaseBean> list, boolean success);
    void setOrderDetail(OrderBaseBean bean);
    void toast(String msg);
    void finishLoading();
}
