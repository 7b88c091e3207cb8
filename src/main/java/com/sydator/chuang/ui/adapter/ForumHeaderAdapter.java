/*
 * Shows each banner entry as one image in the forum header by loading its project logo with corner
 * radius 6 through the image loader; the row has no text and no click handling.
 */
package com.sydator.chuang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.MyBannerBean;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class ForumHeaderAdapter extends BaseQuickAdapter<MyBannerBean,BaseViewHolder> {
    private GlideImageLoad mGlideImageLoad;
    public ForumHeaderAdapter(Context context,List data) {
        super(R.layout.item_fragment_forum_header_view,data);
        mGlideImageLoad = new GlideImageLoad(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBannerBean item) {
        ImageView home_banner = helper.getView(R.id.home_banner);
        mGlideImageLoad.imageFilletLoadUrl(home_banner,item.getProjectLogo(),6,true);
    }
}
