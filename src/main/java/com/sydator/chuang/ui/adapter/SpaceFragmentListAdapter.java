/*
 * Binds the cards of the horizontal strip inside SpaceAdapter's type 3 rows, one MerchantBean per
 * card. Each card's width is half of the screen width minus 52dp, and it shows the list type name,
 * the record title and avatar, and a rounded image loaded from the list type's color value.
 */
package com.sydator.chuang.ui.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.SpaceFragmentBean;
import com.sydator.chuang.util.DisplayUtils;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class SpaceFragmentListAdapter extends BaseQuickAdapter<SpaceFragmentBean.MerchantBean, BaseViewHolder> {

    private GlideImageLoad mGlideImageLoad = new GlideImageLoad();
    /**
     * These fields are static, as in the other adapters: they are measured on the first bind and
     * shared by all instances.
     */
    public static WindowManager wm;
    public static DisplayMetrics dm;
    public static int width;

    public SpaceFragmentListAdapter(@Nullable List<SpaceFragmentBean.MerchantBean> data) {
        super(R.layout.item_space_student_fragment_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceFragmentBean.MerchantBean item) {

        if (mGlideImageLoad.getContext() != null) {
            mGlideImageLoad.setContext(mContext);
        }

        if (wm == null) {
            wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            dm = new DisplayMetrics();//新建一个显示器对象
            wm.getDefaultDisplay().getMetrics(dm);
            //获得屏幕的长宽像素值
            width = dm.widthPixels;
        }
        // Each card is (width - 52dp) / 2 wide, with a 20dp top margin and a 12dp right margin.
        // For example, 1080px with dp2px(52)=156 gives 924 / 2 = 462px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (width - DisplayUtils.dp2px(mContext, 52)) / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DisplayUtils.dp2px(mContext, 20), DisplayUtils.dp2px(mContext, 12), 0);
        ConstraintLayout constraintLayout = helper.getView(R.id.ll_space_student);//根布局
        constraintLayout.setLayoutParams(params);

        // A null listRecords leaves the title empty, and the code below then loads the default
        // avatar.
        helper.setText(R.id.list_name, item.getListTypes().getListTypeName())
                .setText(R.id.user_name, item.getListRecords() == null ? "" : item.getListRecords().getTitle())
        ;
        ImageView view = helper.getView(R.id.user_img);
        if (item.getListRecords() != null && item.getListRecords().getImage() != null) {
            mGlideImageLoad.imageCircularLoadUrl(view, item.getListRecords().getImage(), true);
        } else {
            mGlideImageLoad.imageCircularLoadUrl(view, R.mipmap.user_default);
        }
        ImageView list_img = helper.getView(R.id.list_img);
        // The view's current width and height are passed to the loader as the target size.
        mGlideImageLoad.imageFilletLoadUrl(list_img,
                item.getListTypes().getColor(), 6, list_img.getWidth(), list_img.getHeight());
    }
}
