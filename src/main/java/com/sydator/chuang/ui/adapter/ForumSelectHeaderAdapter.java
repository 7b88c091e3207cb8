/*
 * Renders a row of selectable tab labels; each bean's checked flag decides whether the underline
 * image shows and which of two text styles the label gets. Bold, size, color and top margin are
 * set on both branches, so a recycled label never keeps the look of the other state.
 */
package com.sydator.chuang.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.ForumSelectHeaderBean;
import com.sydator.chuang.util.DisplayUtils;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class ForumSelectHeaderAdapter extends BaseQuickAdapter<ForumSelectHeaderBean,BaseViewHolder> {

    private GlideImageLoad mGlideImageLoad;
    public ForumSelectHeaderAdapter(Context context,List data) {
        super(R.layout.item_forum_header_select_view,data);
        mGlideImageLoad = new GlideImageLoad(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumSelectHeaderBean item) {
        helper.setVisible(R.id.select_name_bottom_img,item.getCheck());
        helper.setText(R.id.select_name,item.getName());
        TextView select_name = helper.getView(R.id.select_name);
        select_name.getPaint().setFakeBoldText(item.getCheck());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        if (item.getCheck()){
            params.setMargins(0, DisplayUtils.dp2px(mContext,2),0,0);
            select_name.setTextSize(17);
            select_name.setTextColor(Color.BLACK);
        }else {
            // Unchecked labels get an extra 4sp of top margin on top of the 2dp, which sets the
            // smaller 13sp text lower than the 17sp checked text.
            params.setMargins(0,DisplayUtils.dp2px(mContext,2)+DisplayUtils.sp2px(mContext,4),0,0);
            select_name.setTextSize(13);
            select_name.setTextColor(0xff7f7f7f);
        }
        select_name.setLayoutParams(params);
    }
}
