/*
 * Rent-an-office screen built from the OfficeDetailBaseBean in the "office" extra. It shows the
 * office's title, type, image and prices, and lets the user pick start and end dates and a payment
 * period. Tapping the comment view requires both dates, shows a progress dialog and asks
 * BizOfficeRentPresenter to check the purse for the stored user id. setOrderInfo fills the
 * returned order from SPUtils, the office and the chosen dates and price, then calls createOrder.
 * toPay opens CommonPayActivity with the order and the office. toast dismisses the progress dialog
 * before showing a message.
 */
package com.sydator.chuang.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizOfficeRentPresenter;
import com.sydator.chuang.presenter.view_interface.View_Office_Rent;
import com.sydator.chuang.ui.fragment.DialogFragment_Creating_ProgressBar;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;

import java.util.Calendar;

public class BizRentActivity extends BaseActivity implements View_Office_Rent {
    @BindView(R.id.tv_office_name)
    TextView officeName;
    @BindView(R.id.tv_office_intro)
    TextView officeIntro;
    @BindView(R.id.tv_rent_time_start)
    TextView rentTimeStart;
    @BindView(R.id.tv_rent_time_end)
    TextView rentTimeEnd;
    BizOfficeRentPresenter presenter;
    /**
     * The amount for the chosen period; getPrice sets it to the first non-empty price, and the
     * spinner replaces it, falling back the same way when the monthly price is empty.
     */
    String price = null;
    /**
     * Prices for one, three, six and twelve months, which getPrice copies from either the room or
     * the place fields of the office.
     */
    String price1,price3,price6,price12;
    String headImg,headTitle,headInfo;
    @BindView(R.id.spinner_pay_way)
    Spinner payWay;
    @BindView(R.id.tv_money_month)
    TextView monneyMonth;
    @BindView(R.id.tv_money_total)
    TextView moneyTotal;
    @BindView(R.id.iv_office_pic)
    ImageView officePic;

    private OfficeDetailBaseBean officeDetail;
    private String startTime;
    private String endTime;

    private String myUserId;
    private DialogFragment_Creating_ProgressBar progressBar;
    private OrderBaseBean orderBaseBean;
    private String phoneNum;
    private String realName;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_office);
        context = this;
        ButterKnife.bind(this);

        presenter = new BizOfficeRentPresenter(this, this, mCompositeSubscription);
        // Must be present: initView and getPrice dereference officeDetail without a null check.
        officeDetail = (OfficeDetailBaseBean) getIntent().getSerializableExtra("office");
        // Falls back to an empty string when no user id is stored; this is the id checkPurse
        // receives.
        myUserId = (String) SPUtils.get(context, "USER_ID", "");
        initView();
        initData();
        initEvent();
    }
    @OnClick({R.id.iv_back , R.id.tv_rent_time_start, R.id.tv_rent_time_end, R.id.tv_comment})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rent_time_start:
                showTimeDialog(true);
                break;
            case R.id.tv_rent_time_end:
                showTimeDialog(false);
                break;
            case R.id.tv_comment:
                // Both dates must be non-null and non-empty before an order is started, otherwise
                // a toast is shown and nothing is sent.
                if (startTime == null || startTime.equals("") || endTime == null || endTime.equals(""))
                {
                    toastShort("请先选择租赁日期");
                    return;
                }
                progressBar = showOrderingProgress("正在创建订单...");
                presenter.checkPurse(myUserId);

                break;
        }

    }


    @Override
    void initView() {
        // Runs first so that price1 to price12 and price are filled before the labels below use
        // them.
        getPrice();
        // Room type "1" selects the independent-office text. Any other or null type selects the
        // shared text, with getRoomNumPlace placed before the seat wording.
        if (officeDetail.getRoomType() != null && officeDetail.getRoomType().equals("1")) {
            headInfo = "独立办公";
        } else {
            headInfo = "联合办公，" + officeDetail.getRoomNumPlace() + "个工位";
        }
        // Passes the first image URL and 300 through ImageURLConvertUtil.limitwidthEdge before
        // Glide loads the result.
        headImg = ImageURLConvertUtil.limitwidthEdge(officeDetail.getRoomFirstImg(), 300);
        headTitle = officeDetail.getRoomHeading();
        officeName.setText(headTitle);
        officeIntro.setText(headInfo);
        Glide.with(this).load(headImg).into(officePic);
        // The starting labels match spinner position 0, the monthly period.
        monneyMonth.setText("￥" + price1 + "/月");
        moneyTotal.setText(price1 + "元");
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        payWay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        monneyMonth.setText("￥" + price1 + "/月");
                        moneyTotal.setText(price1 + "元");
                        // Only position 0 falls back: with price1 "" and price3 "900", getPrice
                        // returns "900". The labels still show price1 in that case. Positions 1 to
                        // 3 copy their price as is, even when it is null or empty.
                        price = (price1 != null && !price1.equals("")) ? price1 : getPrice();
                        break;
                    case 1:
                        monneyMonth.setText("￥" + price3 + "/季度");
                        moneyTotal.setText( price3 + "元");
                        price = price3;
                        break;
                    case 2:
                        monneyMonth.setText("￥" + price6 + "/半年");
                        moneyTotal.setText(price6 + "元");
                        price = price6;
                        break;
                    case 3:
                        monneyMonth.setText("￥" + price12 + "/年");
                        moneyTotal.setText( price12 + "元");
                        price = price12;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Opens a date picker set to today; isStart decides whether the result goes to startTime or
     * endTime and its label.
     */
    private void showTimeDialog(final boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int month, int dayOfMonth) {
                if (isStart) {
                    // DatePicker months start at 0, hence month + 1, so month index 0 with day 9
                    // is stored as year/1/9.
                    startTime = year + "/" + (month + 1) + "/" + dayOfMonth;
                    rentTimeStart.setText(startTime);
                } else {
                    endTime = year + "/" + (month + 1) + "/" + dayOfMonth;
                    rentTimeEnd.setText(endTime);
                }

            }
        };

        DatePickerDialog dialog = new DatePickerDialog(this, listener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
    /**
     * Refreshes price1 to price12 from the office, choosing room or place fields by the same type
     * "1" test as initView. It sets price to the first non-empty of month, quarter, half year and
     * year and returns it. If all four are empty it returns "" and leaves price unchanged.
     * Example: monthly "" and quarterly "900" gives price "900".
     */
    public String getPrice() {
        String roomType = officeDetail.getRoomType();
        boolean b = roomType != null && roomType.equals("1");
        if (b) {
            price1 = officeDetail.getMoneyOne();
            price3 = officeDetail.getMoneyThree();
            price6 = officeDetail.getMoneySix();
            price12 = officeDetail.getMoneyYear();
        } else {
            price1 = officeDetail.getPlaceMoneyOne();
            price3 = officeDetail.getPlaceMoneyThree();
            price6 = officeDetail.getPlaceMoneySix();
            price12 = officeDetail.getPlaceMoneyYear();
        }

        if (price1 != null && ! price1.equals("")) return price = price1;
        if (price3 != null && ! price3.equals("")) return price = price3;
        if (price6!= null && ! price6.equals("")) return price = price6;
        if (price12 != null && ! price12.equals("")) return price = price12;
        return "";
    }

    @Override
    public void rentSuccess(boolean b) {

    }

    @Override
    public void toast(String toast) {
        // Dismisses the ordering dialog when one was shown, so a failure message does not leave it
        // open.
        if (progressBar != null) progressBar.dismiss();
        toastShort(toast);
    }

    /**
     * Completes the order the presenter supplies. The buyer comes from SPUtils and the seller and
     * item from officeDetail. The detail is startTime and endTime joined by a dash, and both order
     * and buy amounts use price with a coupon of "0.00". Count, pay way and type are fixed to "1",
     * "0" and "0" before createOrder.
     */
    @Override
    public void setOrderInfo(OrderBaseBean orderBaseBean) {
        this.orderBaseBean = orderBaseBean;
        this.orderBaseBean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        this.orderBaseBean.setOrderUserId(officeDetail.getUserId());
        this.orderBaseBean.setUserName((String) SPUtils.get(context, "USER_NAME", ""));
        this.orderBaseBean.setUserImg((String) SPUtils.get(context, "USER_IMAGE", ""));
        this.orderBaseBean.setOrderUserName(officeDetail.getUserName());
        this.orderBaseBean.setOrderUserImg(officeDetail.getUserImg());
        this.orderBaseBean.setBuyComId("" + officeDetail.getId());
        this.orderBaseBean.setBuyImg(officeDetail.getRoomFirstImg());
        this.orderBaseBean.setOrderName(officeDetail.getRoomHeading());
        this.orderBaseBean.setOrderDetail(startTime + "-" + endTime);
        this.orderBaseBean.setOrderMoney(price);
        this.orderBaseBean.setCouponMoney("0.00");
        this.orderBaseBean.setOrderBuyMoney(price);
        this.orderBaseBean.setOrderNum("1");
        this.orderBaseBean.setPayWay("0");
        this.orderBaseBean.setOrderType("0");
        presenter.createOrder(this.orderBaseBean);
    }

    @Override
    public void toPay() {
        // Assumes the comment tap already created progressBar.
        progressBar.dismiss();
        Intent intent = new Intent(context, CommonPayActivity.class);
        intent.putExtra("orderBaseBean", orderBaseBean);
        intent.putExtra("objectBean", officeDetail);
        // finish only schedules teardown, so startActivity still launches the pay screen after it.
        finish();
        startActivity(intent);
    }

}
