/*
 * Lists courses with their name, price and billing unit. Each of the three tap targets is
 * registered as a child click, so the host's item-child click listener receives the taps.
 */
package com.sydator.chuang.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.CurriculumListBean;

import java.util.List;

public class BizSetClassPriceAdapter extends BaseQuickAdapter<CurriculumListBean,BaseViewHolder> {


    public BizSetClassPriceAdapter(@Nullable List<CurriculumListBean> data) {
        super(R.layout.item_biz_set_class_price_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumListBean item) {
        String curriculumName = item.getCurriculum_name();
        String money = item.getMoney();
        String type = item.getType();
        // A null or empty name or price shows as blank, while an empty type falls back to a
        // per-term unit label.
        helper.setText(R.id.class_name, TextUtils.isEmpty(curriculumName) ? "" : curriculumName)
                .setText(R.id.class_money, TextUtils.isEmpty(money) ? "" : money)
                .setText(R.id.class_time, TextUtils.isEmpty(type) ? "元/学期" : type)
                .addOnClickListener(R.id.ll_set_class_name)
                .addOnClickListener(R.id.class_money)
                .addOnClickListener(R.id.class_time);
    }
}
