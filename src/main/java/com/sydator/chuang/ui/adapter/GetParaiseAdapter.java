/*
 * Lists praise notices. Each row shows the sender name from the notice with a fixed suffix
 * appended, plus the related user's head image cropped to a circle by the image loader; the row
 * registers no click targets.
 */
package com.sydator.chuang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class GetParaiseAdapter extends BaseQuickAdapter<NoticeAndUserBean, BaseViewHolder> {
    private GlideImageLoad mGlideImageLoad;
    private MultiTransformation multi;

    public GetParaiseAdapter(Context context, List data) {
        super(R.layout.item_get_praise_list, data);
        mGlideImageLoad = new GlideImageLoad(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeAndUserBean item) {
        // Both halves of the pair are used without null checks, so every item must carry both a
        // notice and a user.
        BaseNoticeBean baseNoticeBean = item.getNoticeBean();
        QueryUserDetailBaseBean userBean = item.getUserBean();
        helper.setText(R.id.parise_user_name,baseNoticeBean.getPushName() + "赞了你");
        ImageView parise_dynamic_img = helper.getView(R.id.parise_dynamic_img);

        mGlideImageLoad.imageCircularLoadUrl(parise_dynamic_img, userBean.getHeadImg(), true);
    }
}
