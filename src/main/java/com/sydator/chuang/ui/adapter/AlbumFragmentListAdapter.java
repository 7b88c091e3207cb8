/*
 * Shows one thumbnail per image URL and sizes every cell as a square so three fit across the
 * screen. The screen width is read once into static fields shared by all instances of this class,
 * and every later bind reuses it.
 */
package com.sydator.chuang.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.util.DisplayUtils;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class AlbumFragmentListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private GlideImageLoad mGlideImageLoad;
    public static int width;
    public static WindowManager wm;
    public static DisplayMetrics dm;

    /**
     * The raw List must hold strings, because each item is bound as a String.
     */
    public AlbumFragmentListAdapter(List list) {
        super(R.layout.item_only_image, list);
        mGlideImageLoad = new GlideImageLoad();
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The loader is created without a context, so the first bind gives it the adapter's
        // context.
        if (mGlideImageLoad.getContext() == null) {
            mGlideImageLoad.setContext(mContext);
        }

        //计算屏幕宽度
        if (wm == null) {
            wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

            dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            width = dm.widthPixels;
        }

        // Example: on a 1080 px screen where dp2px(mContext, 50) returns 150, each side is (1080 -
        // 150) / 3 = 310 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width - DisplayUtils.dp2px(mContext, 50)) / 3, (width -DisplayUtils.dp2px(mContext, 50)) / 3);

        params.setMargins(0,DisplayUtils.dp2px(mContext, 1),0,0);

        ImageView imageView = helper.getView(R.id.image_view);
        imageView.setLayoutParams(params);
        mGlideImageLoad.imageFilletLoadUrl(imageView, item, 4, true);
    }
}
