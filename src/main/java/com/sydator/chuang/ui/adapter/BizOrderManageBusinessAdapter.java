/*
 * Binds purchase income rows showing an optional buyer avatar, a class image, the course name and
 * the price. Each bind gives the loader the adapter context before any image loads. A null room
 * falls back to a default image and a null curriculum to a fixed deleted-course label.
 * getPurchase(), and getUser() on business rows, must be non-null.
 */
package com.sydator.chuang.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BusinessIncomeListBean;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class BizOrderManageBusinessAdapter extends BaseQuickAdapter<BusinessIncomeListBean, BaseViewHolder> {
    private GlideImageLoad mGlideImageLoad = new GlideImageLoad();

    public BizOrderManageBusinessAdapter(@Nullable List<BusinessIncomeListBean> data) {
        super(R.layout.item_biz_order_manage_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessIncomeListBean item) {
        mGlideImageLoad.setContext(mContext);
        if (item.isBuiness()){
            ImageView userImg = helper.getView(R.id.user_img);
            mGlideImageLoad.imageFilletLoadUrl(userImg,item.getUser().getHeadImg(),6);
        }else {
            // setVisible(false) makes the avatar invisible but keeps its space in the layout.
            helper.setVisible(R.id.user_img,false);
        }
        ImageView classImg = helper.getView(R.id.class_img);
        if (item.getRoom() != null){
            mGlideImageLoad.imageFilletLoadUrl(classImg,item.getRoom().getRoomFirstImg(),6);
        }else{
            mGlideImageLoad.imageFilletLoadUrl(classImg,R.mipmap.user_default,6);
        }

        if (item.getCurriculum() == null){
            helper.setText(R.id.class_name,"课程已被删除");
        }else {

            helper.setText(R.id.class_name, item.getCurriculum().getCurriculum_name());
        }
        // The price is the purchase money with a yuan sign in front.
        helper.setText(R.id.class_money,"￥"+item.getPurchase().getMoney());
    }
}
