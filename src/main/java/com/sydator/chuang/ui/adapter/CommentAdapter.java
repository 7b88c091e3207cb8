/*
 * Lists comment notifications, each pairing a notice with the user who sent it. convert reads both
 * halves of the NoticeAndUserBean, so neither getNoticeBean() nor getUserBean() may return null.
 * The notice's first image, or icon1 when it is absent, fills the thumbnail. The user's head
 * image, or user_default, fills the circular avatar. The name, the parsed time and the comment
 * text fill the labels.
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
import com.sydator.chuang.util.LanguageConvent;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<NoticeAndUserBean, BaseViewHolder> {
    private GlideImageLoad mGlideImageLoad;
    private MultiTransformation multi;

    public CommentAdapter(Context context, List<NoticeAndUserBean> datas) {
        super(R.layout.item_comment_list, datas);
        mGlideImageLoad = new GlideImageLoad(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeAndUserBean item) {
        BaseNoticeBean baseNoticeBean = item.getNoticeBean();
        QueryUserDetailBaseBean queryUserDetailBaseBean = item.getUserBean();
        ImageView userImg = helper.getView(R.id.user_img);
        ImageView pariseDynamicImg = helper.getView(R.id.parise_dynamic_img);
        // Only null triggers the fallback icon; any non-null value goes to the loader as a URL.
        if (baseNoticeBean.getPshuFirst() != null){
            mGlideImageLoad.imageLoadUrl(pariseDynamicImg,baseNoticeBean.getPshuFirst(),true);
        }else{
            mGlideImageLoad.imageLoadUrl(pariseDynamicImg,R.mipmap.icon1);
        }
        if (queryUserDetailBaseBean.getHeadImg() != null) {
            mGlideImageLoad.imageCircularLoadUrl(userImg, queryUserDetailBaseBean.getHeadImg(), true);
        }else{
            mGlideImageLoad.imageCircularLoadUrl(userImg, R.mipmap.user_default);
        }

        // The time comes from reserveD through LanguageConvent.timeParse, and the text gets a
        // fixed comment prefix.
        helper.setText(R.id.user_name, queryUserDetailBaseBean.getUserName())
                .setText(R.id.message_time, LanguageConvent.timeParse(baseNoticeBean.getReserveD()))
                .setText(R.id.message_content, "评论:" + baseNoticeBean.getPushText());
    }
}
