/*
 * Declares callbacks for paged collect and praise lists. Each setter takes one
 * SimpleBeanOfPraiseCollectList rather than a java.util.List, together with a boolean flag.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.SimpleBeanOfPraiseCollectList;

public interface View_Project_CollectAndPraise {
    void toRefresh();
    void toLoadMore();
    void setCollectRefresh(SimpleBeanOfPraiseCollectList list, boolean success);
    void setCollectLoadMore(SimpleBeanOfPraiseCollectList list, boolean success);
    void setPraiseRefresh(SimpleBeanOfPraiseCollectList list, boolean success);
    void setPraiseLoadMore(SimpleBeanOfPraiseCollectList list, boolean success);
    void toast(String msg);
    void finishLoading();
}
