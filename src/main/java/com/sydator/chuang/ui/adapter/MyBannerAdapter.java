/*
 * Lists the user's projects with logo, name, creation time and a toggle label, and forwards taps
 * on the delete and toggle views to the adapter's child-click listener.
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

public class MyBannerAdapter extends BaseQuickAdapter<MyBannerBean,BaseViewHolder> {


    private GlideImageLoad mGlideImageLoad;
    public MyBannerAdapter(Context context,List data) {
        super(R.layout.item_my_project_view,data);
        mGlideImageLoad = new GlideImageLoad(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBannerBean item) {
        ImageView banner_img = helper.getView(R.id.banner_img);

        mGlideImageLoad.imageFilletLoadUrl(banner_img,item.getProjectLogo(),12,true);

        // The status is converted with Integer.valueOf; a value of 0 shows the first label and any
        // other value shows the second.
        helper.setText(R.id.banner_title,item.getProjectName())
                .setText(R.id.banner_up_time,item.getCreatTime())
                .setText(R.id.banner_up,Integer.valueOf(item.getStatus())==0?"上架":"下架")
                .addOnClickListener(R.id.banner_delete)
                .addOnClickListener(R.id.banner_up);
    }
}
