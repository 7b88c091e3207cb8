/*
 * Declares callbacks for a screen that refreshes three lists (resources, UI resources and offices)
 * but has a load-more setter only for the resource list.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;

import java.util.List;

public interface View_Fragment_Space_Resource {
    void setRefreshResourceResult(List<BaseResourceBean> list, boolean success);
    /**
     * Neither this setter nor setRefreshOfficeResult carries a flag, so only the resource refresh
     * reports success.
     */
    void setRefreshUIResult(List<BaseUIresourceBean> list);
    void setRefreshOfficeResult(List<OfficeDetailBaseBean> list);
    /**
     * The boolean here is last_page rather than success.
     */
    void setLoadMoreResourceResult(List<BaseResourceBean> list, boolean last_page);
    void toRefresh();
    void toLoadMore();
    void toast(String msg);
    void finishLoading();
}
