/*
 * Displays a completed resource purchase from the "orderBaseBean" and "objectBean" extras, the
 * same keys ResBuyActivity.toPay writes. initView draws the logo, name, price and total from the
 * resource bean. Both clickable views only close the screen.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.util.ImageURLConvertUtil;

/**
 资源购买成功界面
 */
public class ResBuySuccessActivity extends BaseActivity{

    @BindView(R.id.iv_office_pic)
    ImageView officePic;
    @BindView(R.id.tv_office_name)
    TextView officeName;
    @BindView(R.id.tv_office_intro)
    TextView officeIntro;
    @BindView(R.id.tv_pay_way)
    TextView payWay;
    @BindView(R.id.tv_money_total)
    TextView moneyTotal;

    private BaseResourceBean resourceDetail;
    private OrderBaseBean orderBaseBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_buy_success);
        context = this;
        ButterKnife.bind(this);
        orderBaseBean = (OrderBaseBean) getIntent().getSerializableExtra("orderBaseBean");
        // initView dereferences resourceDetail, so the "objectBean" extra must be present.
        resourceDetail = (BaseResourceBean) getIntent().getSerializableExtra("objectBean");

        initView();
        initData();
        initEvent();

    }

    @Override
    void initView() {

        // Like the purchase screen, the logo URL is limited through limitwidthEdge with 200 before
        // Glide loads it.
        Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(resourceDetail.getOwnLogo(),200)).into(officePic);
        officeName.setText(resourceDetail.getOwnName());
        officeIntro.setText("价格："+resourceDetail.getReserveE()+" 元");
        // This label is fixed text and is not read from either bean.
        payWay.setText("支付宝");
        // The total is the resource's reserve price. It matches the buy money ResBuyActivity set,
        // which used a "0.00" coupon and a count of "1".
        moneyTotal.setText(resourceDetail.getReserveE()+" 元");

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    @OnClick({R.id.iv_back,R.id.tv_comment})
    public void onClick(View v){
        switch (v.getId()){

            case R.id.iv_back:
                finish();
                break;

            // The confirm view closes the screen exactly as the back icon does.
            case R.id.tv_comment:
                finish();
                break;

        }

    }


}
