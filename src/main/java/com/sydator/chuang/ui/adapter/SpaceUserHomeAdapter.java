/*
 * Binds a plain list of users, each row showing a circular avatar loaded from the head image and
 * the user's name.
 */
package com.sydator.chuang.ui.adapter;

import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.SpaceFragmentBean;
import com.sydator.chuang.data.bean.SpaceUserHomeBean;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class SpaceUserHomeAdapter extends BaseQuickAdapter<SpaceUserHomeBean, BaseViewHolder> {

    private GlideImageLoad mGlideImageLoad = new GlideImageLoad();

    private SpaceFragmentListAdapter mSpaceFragmentListAdapter;
    private List<SpaceFragmentBean.MerchantBean> mSpaceListBean;

    /**
     * These fields are static and set on the first bind, shared by all instances; the binding
     * below does not read width.
     */
    public static WindowManager wm;
    public static DisplayMetrics dm;
    public static int width;


    public SpaceUserHomeAdapter(int layoutResId, List<SpaceUserHomeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceUserHomeBean item) {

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

        ImageView userImg = helper.getView(R.id.user_img);
        // The head image is loaded into a circle; unlike the other adapters, there is no branch
        // here for a default avatar.
        mGlideImageLoad.imageCircularLoadUrl(userImg, item.getHeadImg(), true);
        helper.setText(R.id.user_name, item.getUserName());
    }
}
