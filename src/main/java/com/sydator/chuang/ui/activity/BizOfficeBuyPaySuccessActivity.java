/*
 * Shows a payment-success summary for a booked office course, built from objects passed in the
 * launching intent. initView only reads the extras: course, office detail, an optional discount
 * bean and a date string. initEvent then fills the views, so it must run after initView. With a
 * discount bean, the discount amount, discount rate and discounted total are formatted to two
 * decimals. Without one, the course's own money string is shown as is and the discount rows are
 * hidden.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BizOfficeDiscountBean;
import com.sydator.chuang.data.bean.CurriculumListBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;

import java.text.DecimalFormat;

public class BizOfficeBuyPaySuccessActivity extends BaseActivity {

    @BindView(R.id.office_name)
    TextView officeName;
    @BindView(R.id.office_class_name)
    TextView officeClassName;
    @BindView(R.id.office_class_img)
    ImageView officeClassImg;
    @BindView(R.id.office_class_pay_time)
    TextView officeClassPayTime;
    @BindView(R.id.office_class_pay_price)
    TextView officeClassPayPrice;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rush_price)
    TextView rushPrice;
    @BindView(R.id.rush_discount)
    TextView rushDiscount;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.ll_rush_discount)
    LinearLayout llRushDiscount;
    private CurriculumListBean mCurriculumListBean;
    private OfficeDetailBaseBean officeDetail;
    private String date;
    private BizOfficeDiscountBean mBizOfficeDiscountBean;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_office_pay_success);
        ButterKnife.bind(this);
        setTitleBar();
        setBackLister();
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // The extra keys must match the ones the launching screen uses; a missing extra yields
        // null.
        mCurriculumListBean = (CurriculumListBean) getIntent().getSerializableExtra("CurriculumListBean");
        officeDetail = (OfficeDetailBaseBean) getIntent().getSerializableExtra("officeDetail");
        mBizOfficeDiscountBean = (BizOfficeDiscountBean) getIntent().getSerializableExtra("bizOfficeDiscountBean");
        date = getIntent().getStringExtra("date");
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

        if (mBizOfficeDiscountBean != null) {
            // "#0.00" gives at least one integer digit and exactly two decimals; for example, 12.5
            // becomes "12.50" and 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("#0.00");

            String discountMoney = df.format(mBizOfficeDiscountBean.getDiscountMoney());
            // The minus sign shows the discount as a deduction from the price.
            rushPrice.setText("-" + discountMoney);

            String discount = df.format(mBizOfficeDiscountBean.getDiscount().getDiscount());
            rushDiscount.setText("拼团折扣" + discount + "折");

            money = df.format(mBizOfficeDiscountBean.getMoney());
            payPrice.setText(money + "元");
        } else {
            // In this branch the paid amount is the course's money string without reformatting,
            // and the divider, the discount row and the discount label are all hidden.
            money=mCurriculumListBean.getMoney();
            payPrice.setText(money + "元");
            llRushDiscount.setVisibility(View.GONE);
            rushDiscount.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        officeName.setText(officeDetail.getRoomHeading());
        officeClassName.setText(mCurriculumListBean.getCurriculum_name());
        mGlideImageLoad.imageFilletLoadUrl(officeClassImg, officeDetail.getRoomFirstImg(), 6);
        officeClassPayTime.setText(date);

        // Shows the course's undiscounted price in both branches, while payPrice shows the amount
        // actually paid.
        officeClassPayPrice.setText(mCurriculumListBean.getMoney());
    }


    @OnClick({2131296847, 2131296843, 2131296842, 2131296845, 2131296844, 2131297168, 2131296781, 2131297166,
            2131296699, 2131296859})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
