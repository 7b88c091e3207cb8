/*
 * Binds home listing cards that show a room's heading and first image, sized so two cards fit
 * across the screen. The screen width is read once into static fields shared by all instances.
 * Each bind then derives the card size and alternates margins by position parity.
 * getOfficeDetailBaseBean() must be non-null for every item.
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

public class EmptyAdapter extends BaseQuickAdapter<UserAndOfficeBean, BaseViewHolder> {
    private GlideImageLoad mGlideImageLoad;
    public static int width;
    public static WindowManager wm;
    public static DisplayMetrics dm;

    public EmptyAdapter(Context context, List<UserAndOfficeBean> datas) {
        super(R.layout.item_home_view, datas);
        mGlideImageLoad = new GlideImageLoad(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAndOfficeBean item) {
        helper.setText(R.id.home_name, item.getOfficeDetailBaseBean().getRoomHeading());
        ImageView img = helper.getView(R.id.home_img);
        TextView home_name = helper.getView(R.id.home_name);

        //计算屏幕宽度
        if (wm == null) {
            // Only the first bind of any instance measures the screen; later binds reuse width.
            wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

            dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            width = dm.widthPixels;
        }

        //设置图片宽高
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams((width - DisplayUtils.dp2px(mContext, 50)) / 2,
                (width - DisplayUtils.dp2px(mContext, 50)) / 3);
        // Cards are half the usable width, and the image height is a third of it. With a width of
        // 1080 and dp2px(mContext, 50) at 150, the image is 465 x 310 px and the name label is 465
        // px wide.
        LinearLayout.LayoutParams layoutName = new LinearLayout.LayoutParams((width - DisplayUtils.dp2px(mContext, 50)) / 2,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        int evenRemainder = 0;
        // Even positions get a 5 dp left and 20 dp right margin, and odd ones the mirror. So
        // position 0 gets 5/20 and position 1 gets 20/5, which keeps paired cards apart.
        if (helper.getPosition() % 2 == evenRemainder){
            imgLayoutParams.setMargins(DisplayUtils.dp2px(mContext, 5),0,DisplayUtils.dp2px(mContext, 20),0);
            layoutName.setMargins(DisplayUtils.dp2px(mContext, 5),DisplayUtils.dp2px(mContext, 5),DisplayUtils.dp2px(mContext, 20),0);
        }else{
            imgLayoutParams.setMargins(DisplayUtils.dp2px(mContext, 20),0,DisplayUtils.dp2px(mContext, 5),0);
            layoutName.setMargins(DisplayUtils.dp2px(mContext, 20),DisplayUtils.dp2px(mContext, 5),DisplayUtils.dp2px(mContext, 5),0);
        }

        img.setLayoutParams(imgLayoutParams);
        home_name.setLayoutParams(layoutName);

        // A null first image is replaced by an empty string, and the view's current width and
        // height are passed along.
        mGlideImageLoad.imageFilletLoadUrl(img, item.getOfficeDetailBaseBean().getRoomFirstImg() == null ? "" : item.getOfficeDetailBaseBean().getRoomFirstImg(), 6, img.getWidth(), img.getHeight());
    }
}
