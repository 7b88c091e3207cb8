/*
 * Lists courses with their money, type and name, and shows or hides a choose mark in each row
 * based on two flags.
 */
package com.sydator.chuang.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.CurriculumListBean;

import java.util.List;

public class ImmediatelyBuyAdapter extends BaseQuickAdapter<CurriculumListBean, BaseViewHolder> {


        public ImmediatelyBuyAdapter(@Nullable List data) {
            super(R.layout.item_immediately_buy_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CurriculumListBean item) {
            // setGone shows the view when its flag is true, so a seen course never shows the mark
            // and any other course shows it only when checked.
            if (item.isSee()) {
                helper.setGone(R.id.choose, false);
            } else {
                helper.setGone(R.id.choose, item.isCheck());
            }
            helper.setText(R.id.class_money, item.getMoney())
                    .setText(R.id.class_time, item.getType())
                    .setText(R.id.class_name, item.getCurriculum_name());
        }

}
