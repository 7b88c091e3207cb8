/*
 * Shows class photos in a grid where an item may be an add-photo placeholder. Placeholder items
 * (isPost true) show a fixed add icon and no delete button. Other items load their image through
 * GlideImageLoad, passing the item's isUrl flag.
 */
package com.sydator.chuang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.ClassPhotoBean;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class ClassPhotoAdapter extends BaseQuickAdapter<ClassPhotoBean, BaseViewHolder> {
    private GlideImageLoad mGlideImageLoad;
    private MultiTransformation multi;

    public ClassPhotoAdapter(Context context, List<ClassPhotoBean> datas) {
        super(R.layout.item_class_photo_imageview_delete, datas);
        mGlideImageLoad = new GlideImageLoad(context);


    }

    @Override
    protected void convert(BaseViewHolder helper, ClassPhotoBean item) {
        ImageView imageView = helper.getView(R.id.image);

        // 占位图的处理
        if (!item.isPost()) {
            mGlideImageLoad.imageLoadUrl(imageView, item.getImg(), item.isUrl());
        } else {
            Glide.with(mContext).load(R.mipmap.addto2).into(imageView);
        }

        // Only real photos show delete; the click is registered on every row, but a gone view
        // cannot be tapped.
        helper.setGone(R.id.delete_image, !item.isPost());

        helper.addOnClickListener(R.id.delete_image);
    }

}
