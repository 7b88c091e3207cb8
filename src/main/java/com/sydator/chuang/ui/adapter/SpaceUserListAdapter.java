/*
 * Binds a ranked list of users, taking the title, like count, rank number and like-button label
 * from the SpaceUserListBean inside each SpaceUserSortListBean. A rank logo appears only when the
 * item has a nonzero img and a nonzero like count. When the logo appears, the title's maximum
 * width shrinks to make room for it. Clicks on the avatar and the like button are registered as
 * child clicks for the adapter's listener.
 */
package com.sydator.chuang.ui.adapter;

import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.SpaceUserListBean;
import com.sydator.chuang.data.bean.SpaceUserSortListBean;
import com.sydator.chuang.util.DisplayUtils;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class SpaceUserListAdapter extends BaseQuickAdapter<SpaceUserSortListBean, BaseViewHolder> {


    private GlideImageLoad mGlideImageLoad = new GlideImageLoad();

    public static WindowManager wm;
    public static DisplayMetrics dm;
    public static int width;

    public SpaceUserListAdapter(@Nullable List<SpaceUserSortListBean> data) {
        super(R.layout.item_space_list_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceUserSortListBean item) {

        if (wm == null) {
            wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            dm = new DisplayMetrics();//新建一个显示器对象
            wm.getDefaultDisplay().getMetrics(dm);
            //获得屏幕的长宽像素值
            width = dm.widthPixels;
        }

        SpaceUserListBean spaceUserListBean = item.getSpaceUserListBean();
        // The context is set on every bind, before any image is loaded below.
        mGlideImageLoad.setContext(mContext);
        ImageView user_img = helper.getView(R.id.user_img);

        // The rank shown is the holder's position. An isLike value of 0 shows the not-liked label,
        // and any other value shows the liked label.
        helper.setText(R.id.user_name, spaceUserListBean.getTitle())//标题
                .setText(R.id.get_parise_number, spaceUserListBean.getGood() + "次获赞")//获赞数
                .setText(R.id.list_num, String.valueOf(helper.getPosition()))//第几名
                .setText(R.id.give_praise, spaceUserListBean.getIsLike() == 0 ? "点赞" : "已点赞");

        if (spaceUserListBean.getImage() != null) {
            mGlideImageLoad.imageCircularLoadUrl(user_img, spaceUserListBean.getImage(), true);
        } else {
            mGlideImageLoad.imageCircularLoadUrl(user_img, R.mipmap.user_default);
        }
        TextView user_name = helper.getView(R.id.user_name);

        // The logo is hidden when img is 0 or the like count is 0, and the title then gets 25dp
        // more width. For example, at 1080px with dp2px(175)=525 and sp2px(57)=171, the title gets
        // 384px; with the logo, dp2px(200)=600 leaves 309px.
        if (item.getImg() == 0 || spaceUserListBean.getGood() == 0) {
            user_name.setMaxWidth(width - DisplayUtils.dp2px(mContext, 175) - DisplayUtils.sp2px(mContext, 57));
            helper.setGone(R.id.list_img, false);
        } else {
            //最大宽度
            user_name.setMaxWidth(width - DisplayUtils.dp2px(mContext, 200) - DisplayUtils.sp2px(mContext, 57));

            ImageView list_img = helper.getView(R.id.list_img);
            // getImg() is an int here and is passed straight to the loader.
            mGlideImageLoad.imageLoadUrl(list_img, item.getImg());
            helper.setGone(R.id.list_img, true);//名次logo
        }

        TextView give_praise = helper.getView(R.id.give_praise);

        helper.addOnClickListener(R.id.user_img)//用户头像
                .addOnClickListener(R.id.give_praise)
        ;


    }
}
