/*
 * Binds list-type tiles. The item with id 0 acts as the create-new tile, and every other item is
 * an existing list. The caller chooses the row layout, but it must contain the view ids used here.
 * Binding runs inside a try block that logs any exception, so one bad item leaves its row partly
 * bound instead of stopping the list.
 */
package com.sydator.chuang.ui.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.CreateListBean;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class CreateListAdapter  extends BaseQuickAdapter<CreateListBean, BaseViewHolder> {

    private GlideImageLoad mGlideImageLoad = new GlideImageLoad();

    public CreateListAdapter(int layoutResId, @Nullable List<CreateListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CreateListBean item) {
        mGlideImageLoad.setContext(mContext);
        try {
            ImageView createListImg = helper.getView(R.id.create_list_img);
            String listName = item.getListTypeName();
            helper.setText(R.id.list_name,listName == null ? "" : listName);
            // For id 0 the tile shows the add icon and hides the name, delete and edit views.
            if (item.getId() == 0){
                mGlideImageLoad.imageLoadUrl(createListImg,R.mipmap.addto4);
                helper.setGone(R.id.list_name,false).setGone(R.id.delete_list,false).setGone(R.id.edit_img,false)
                .addOnClickListener(R.id.create_list_img);
            }else{
                // Existing lists pass getColor() to the loader as the image source and show all
                // three views.
                mGlideImageLoad.imageFilletLoadUrl(createListImg,item.getColor(),6,true);
                helper.setGone(R.id.list_name,true).setGone(R.id.delete_list,true).setGone(R.id.edit_img,true)
                        .addOnClickListener(R.id.edit_img);
            }
        }catch (Exception e){
            Log.e("Exception: ",String.valueOf(e.getMessage()));
        }

        // These registrations run even after a caught exception, so every row reports all three
        // child clicks to the host.
        helper.addOnClickListener(R.id.edit_img).addOnClickListener(R.id.delete_list)
                .addOnClickListener(R.id.create_list_img);
    }


}
