/*
 * Shows the details of one income record passed in the intent as the serializable extra
 * "businessIncomeListBean": an optional user row, the discount, the group cost, the amount paid,
 * the shop and the course. initView reads the extra, and initEvent fills the views from it, hiding
 * rows for a zero discount, a zero or missing group cost, or a non-business record, and showing
 * placeholder text when the room or course is null. Tapping the user row opens that user's home
 * page.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BusinessIncomeListBean;

import java.text.DecimalFormat;

public class BizOrderManageDetailActivity extends BaseActivity {

    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.rush_price)
    TextView rushPrice;
    @BindView(R.id.rush_discount)
    TextView rushDiscount;
    @BindView(R.id.ll_rush_discount)
    LinearLayout llRushDiscount;
    @BindView(R.id.group_cost)
    TextView groupCost;
    @BindView(R.id.rush_to_buy_price)
    TextView rushToBuyPrice;
    @BindView(R.id.pay_price)
    TextView payPrice;

    @BindView(R.id.ll_group_cost)
    LinearLayout llGroupCost;
    @BindView(R.id.group_cost_line)
    View groupCostLine;
    @BindView(R.id.office_class_img)
    ImageView officeClassImg;
    @BindView(R.id.office_name)
    TextView officeName;
    @BindView(R.id.dollar)
    TextView dollar;
    @BindView(R.id.office_class_price)
    TextView officeClassPrice;
    @BindView(R.id.office_class_name)
    TextView officeClassName;
    @BindView(R.id.office_class_pay_time)
    TextView officeClassPayTime;
    @BindView(R.id.office_class_pay_price)
    TextView officeClassPayPrice;


    /**
     * Read once from the intent; every display step in initEvent dereferences it, so the extra has
     * to be present.
     */
    private BusinessIncomeListBean mBusinessIncomeListBean;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_manage_detail);
        ButterKnife.bind(this);

        setTitleBar();
        setBackLister();
        initView();
        initData();
        initEvent();

    }

    @Override
    void initView() {
        // The key must match the one the caller uses; when the extra is absent this stays null.
        mBusinessIncomeListBean = (BusinessIncomeListBean) getIntent().getSerializableExtra("businessIncomeListBean");

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // Only business records show the avatar and name; other records hide the whole ll_user
        // row, so it cannot be tapped.
        if (mBusinessIncomeListBean.isBuiness()) {
            //商家
            mGlideImageLoad.imageCircularLoadUrl(userImg, mBusinessIncomeListBean.getUser().getHeadImg(), true);
            userName.setText(mBusinessIncomeListBean.getUser().getUserName());
        } else {
            llUser.setVisibility(View.GONE);
        }

        // A zero discount hides the discount row, its label and the separator line.
        if (mBusinessIncomeListBean.getPurchase().getDiscount() == 0) {
            llRushDiscount.setVisibility(View.GONE);
            rushDiscount.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            // Two decimal places with at least one integer digit, so a discount of 5.5 shows as
            // "-5.50" and 0.456 as "-0.46".
            DecimalFormat df = new DecimalFormat("#0.00");
            String discount = df.format(mBusinessIncomeListBean.getPurchase().getDiscount());
            rushPrice.setText("-" + discount);
            // The percentage is inserted exactly as stored, between 拼团折扣 and 折.
            rushDiscount.setText("拼团折扣" + mBusinessIncomeListBean.getPurchase().getPercentage() + "折");
        }

        // Only null or the exact string "0" hides the group cost rows; any other text, including
        // "0.00", is shown as given.
        if (mBusinessIncomeListBean.getPurchase().getCurriculum_money() == null
                || mBusinessIncomeListBean.getPurchase().getCurriculum_money().equals("0")) {
            groupCost.setVisibility(View.GONE);
            llGroupCost.setVisibility(View.GONE);
            groupCostLine.setVisibility(View.GONE);
        } else {
            rushToBuyPrice.setText(mBusinessIncomeListBean.getPurchase().getCurriculum_money());
        }

        money = mBusinessIncomeListBean.getPurchase().getMoney();
        // The paid amount string is shown unchanged, followed by 元.
        payPrice.setText(money + "元");

        // When the room is gone, placeholder text and the default image stand in for the shop name
        // and picture.
        if (mBusinessIncomeListBean.getRoom() != null) {
            officeName.setText(mBusinessIncomeListBean.getRoom().getRoomHeading());
            mGlideImageLoad.imageFilletLoadUrl(officeClassImg, mBusinessIncomeListBean.getRoom().getRoomFirstImg(), 6);
        } else {
            officeName.setText("该店铺已被商家删除");
            mGlideImageLoad.imageFilletLoadUrl(officeClassImg, R.mipmap.user_default, 6);
        }


        // When the course is gone, both course fields show a deleted notice and the price and
        // currency sign are hidden.
        if (mBusinessIncomeListBean.getCurriculum() == null) {
            officeClassName.setText("课程已被删除");
            officeClassPayPrice.setText("课程已被删除");
            officeClassPrice.setVisibility(View.GONE);
            dollar.setVisibility(View.GONE);
        } else {
            officeClassName.setText(mBusinessIncomeListBean.getCurriculum().getCurriculum_name());
            officeClassPayPrice.setText(mBusinessIncomeListBean.getCurriculum().getMoney());
        }

        officeClassPayTime.setText(mBusinessIncomeListBean.getPurchase().getCreate_time());
    }

    /**
     * Several views are registered, but only the ll_user case does anything; clicks on the others
     * fall through the switch.
     */
    @OnClick({2131296847, 2131296843, 2131296842, 2131296845, 2131296844, 2131297168, 2131296781, 2131297166,
            2131296699, 2131296859, 2131296791})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user:
                Intent intent = new Intent(BizOrderManageDetailActivity.this, UserHomePageActivity.class);
                // The row is visible only for business records, which are the ones that have a
                // user here.
                intent.putExtra("USER_ID", mBusinessIncomeListBean.getUser().getUserId());
                startActivity(intent);
                break;
        }
    }
}
