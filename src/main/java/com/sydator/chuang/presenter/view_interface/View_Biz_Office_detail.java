/*
 * Declares callbacks for one office's detail screen. Setters receive the office, a comment, its
 * images and a QueryUserDetailBaseBean. Collect, comment, praise and delete outcomes arrive as
 * notifications that carry no data, alongside a toast hook.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;

public interface View_Biz_Office_detail {
    void setOfficeDetail(OfficeDetailBaseBean bean);
    void setComment(BaseCommentBean bean);
    void collectSuccess();
    void commentSuccess();
    void praiseSuccess();
    void setImages(OfficeImageBaseBean bean);
    void toast(String msg);
    void setUserImage(QueryUserDetailBaseBean bean);
    void deleteSuccess();
}
