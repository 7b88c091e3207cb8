/*
 * Lays out office listings in two columns. Each item's image and title get a width derived from
 * the screen width, and their margins mirror between the left and right columns. The display width
 * is read once and kept in static fields that all instances share.
 */
package com.sydator.chuang.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.UserAndOfficeBean;
import com.sydator.chuang.util.DisplayUtils;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<UserAndOfficeBean,BaseViewHolder> {

    private GlideImageLoad mGlideImageLoad;
    public HomeAdapter(Context context, List data) {
        super(R.layout.item_home_view,data);
        mGlideImageLoad = new GlideImageLoad(context);
    }

    /**
     * Static cache filled on the first bind; after that, every bind of every instance of this
     * adapter reuses the same width.
     */
    public static WindowManager wm = null;
    public static DisplayMetrics dm;
    public static int width;
    @Override
    protected void convert(BaseViewHolder helper, UserAndOfficeBean item) {
        helper.setText(R.id.home_name,item.getOfficeDetailBaseBean().getRoomHeading());
        ImageView home_img = helper.getView(R.id.home_img);
        TextView home_name = helper.getView(R.id.home_name);
        if (wm == null ){
            wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
        }

        // The image is half of (screen width - 50dp) wide and a third of it tall; at 1080px and
        // density 3, 50dp is 150px, giving 465 x 310px. The title takes the image width and wraps
        // its height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width - DisplayUtils.dp2px(mContext,50))/2,(width - DisplayUtils.dp2px(mContext,50))/3);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((width - DisplayUtils.dp2px(mContext,50))/2,LinearLayout.LayoutParams.WRAP_CONTENT);

        // Even positions form the left column, with a 5dp outer margin and 20dp toward the other
        // column; odd positions mirror this.
        if (helper.getPosition()%2 ==0){
            params.setMargins(DisplayUtils.dp2px(mContext,5),0,DisplayUtils.dp2px(mContext,20),0);
            params1.setMargins(DisplayUtils.dp2px(mContext,5),DisplayUtils.dp2px(mContext,5),DisplayUtils.dp2px(mContext,20),0);
        }else {
            params.setMargins(DisplayUtils.dp2px(mContext,20),0,DisplayUtils.dp2px(mContext,5),0);
            params1.setMargins(DisplayUtils.dp2px(mContext,20),DisplayUtils.dp2px(mContext,5),DisplayUtils.dp2px(mContext,5),0);
        }
        home_img.setLayoutParams(params);
        home_name.setLayoutParams(params1);
        // A missing first room image is passed to the loader as an empty string instead of null.
        mGlideImageLoad.imageFilletLoadUrl(home_img,item.getOfficeDetailBaseBean().getRoomFirstImg() == null ? "":item.getOfficeDetailBaseBean().getRoomFirstImg(),6,home_img.getWidth(),home_img.getHeight());

    }
}
