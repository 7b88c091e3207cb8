/*
 * Declares callbacks for starting a BaseForumBean post, receiving a PostingForum result, toasting
 * and signalling success.
 */
package com.sydator.chuang.presenter.view_interface;

import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.PostingForum;

public interface View_PostForum {
    void commitStart(BaseForumBean post);
    void setResult(PostingForum result);
    void toast(String msg);
    void commitSuccess();
}
