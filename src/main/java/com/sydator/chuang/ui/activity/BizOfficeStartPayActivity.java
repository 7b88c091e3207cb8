/*
 * Shows the checkout for one course in an office space and pays for it through the Alipay SDK.
 * onCreate runs getDate, initView and initData in that order: getDate fills year, month and day,
 * initView reads the intent extras and builds the date string from them, and initData fills the
 * views, fetching a group discount first when isJoin is set. Pressing iv_post asks the presenter
 * to create an order, runs PayTask on a background thread and posts the result map to mHandler,
 * which opens the success screen or shows the failure memo.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BizOfficeDiscountBean;
import com.sydator.chuang.data.bean.CurriculumListBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;
import com.sydator.chuang.util.PayResult;
import com.sydator.chuang.util.SPUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Map;

//biz office start pay
public class BizOfficeStartPayActivity extends BaseActivity {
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
    @BindView(R.id.rush_price)
    TextView rushPrice;
    @BindView(R.id.ll_rush_discount)
    LinearLayout llRushDiscount;
    @BindView(R.id.rush_discount)
    TextView rushDiscount;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.pay_price)
    TextView payPrice;
    @BindView(R.id.iv_post)
    TextView ivPost;
    /**
     * Filled only by the discount request in the join path, and forwarded to the success screen
     * only when isJoin is true.
     */
    private BizOfficeDiscountBean mBizOfficeDiscountBean;
    // 默认拼团支付状态 false
    private boolean isJoin = false;
    /**
     * Date parts set by getDate; month is stored one-based.
     */
    private Calendar cal;
    private int year;
    private int month;
    private int day;
    private CurriculumListBean mCurriculumListBean;
    private OfficeDetailBaseBean officeDetail;
    /**
     * Built in initView as year年month月day日, shown as the pay time and passed on after a successful
     * payment.
     */
    private String date;
    /**
     * Stays null until initData sets a price; onViewClicked treats null as "not ready" and ignores
     * the pay button.
     */
    private String money;
    /**
     * Created during activity setup, so handleMessage runs on that thread and may touch views and
     * start activities; the pay thread only posts to it. msg.obj is expected to be the Map
     * returned by payV2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                toastShort("支付成功");
                Intent mIntent = new Intent(BizOfficeStartPayActivity.this, BizOfficeBuyPaySuccessActivity.class);
                mIntent.putExtra("CurriculumListBean", mCurriculumListBean);
                mIntent.putExtra("officeDetail", officeDetail);
                mIntent.putExtra("date", date);
                // The discount bean is attached only for group purchases; in the other path it was
                // never fetched.
                if (isJoin)
                    mIntent.putExtra("bizOfficeDiscountBean", mBizOfficeDiscountBean);
                startActivity(mIntent);
                finish();

            } else {
                // Every other status leaves the user on this screen, so they can press pay again.
                toastShort("支付失败：" + payResult.getMemo());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_office_start_pay);
        ButterKnife.bind(this);
        setTitleBar();
        setBackLister();
        // getDate must run before initView, which concatenates year, month and day into date; in
        // the other order the string would use the default zero values.
        getDate();
        initView();
        initData();
        initEvent();
    }


    @Override
    void initView() {
        mCurriculumListBean = (CurriculumListBean) getIntent().getSerializableExtra("CurriculumListBean");
        officeDetail = (OfficeDetailBaseBean) getIntent().getSerializableExtra("officeDetail");
        isJoin = getIntent().getBooleanExtra("isJoin", false);
        date = year + "年" + month + "月" + day + "日";
    }

    @Override
    void initData() {
        if (isJoin) {
            // Asynchronous: the discount views and money are filled only in onSucceed, so until
            // the request returns money stays null and pay presses are ignored.
            MCUp1Presenter.getDiscount((officeDetail).getRoomId(), String.valueOf(mCurriculumListBean.getId()), new View_MC_Up_1_Post() {
                @Override
                public void onSucceed(Object o) {
                    Log.d("tag", "onSucceed: " + o);
                    BaseDataBean bean = (BaseDataBean) o;
                    // getData returns an untyped object, so it is serialized back to JSON and
                    // parsed into a tree before Gson maps it onto BizOfficeDiscountBean.
                    JsonObject jsonObject = new JsonParser().parse(mGson.toJson(bean.getData())).getAsJsonObject();
                    mBizOfficeDiscountBean = mGson.fromJson(jsonObject, BizOfficeDiscountBean.class);
                    // The pattern #0.00 always shows two decimals and at least one integer digit:
                    // 0.5 becomes 0.50 and 12 becomes 12.00.
                    DecimalFormat df = new DecimalFormat("#0.00");
                    String discountMoney = df.format(mBizOfficeDiscountBean.getDiscountMoney());
                    rushPrice.setText("-" + discountMoney);
                    String discount = df.format(mBizOfficeDiscountBean.getDiscount().getDiscount());
                    rushDiscount.setText("拼团折扣" + discount + "折");
                    money = df.format(mBizOfficeDiscountBean.getMoney());
                    payPrice.setText(money + "元");
                }

                @Override
                public void onFiled(Object o) {
                    // On failure money stays null, so the pay button does nothing for the rest of
                    // this screen.
                    toastShort("获取拼团折扣失败");
                }
            });
        } else {
            // Without a group purchase the course price is used as is, and the discount row, its
            // label and the divider are hidden.
            money = mCurriculumListBean.getMoney();
            payPrice.setText(money + "元");
            llRushDiscount.setVisibility(View.GONE);
            rushDiscount.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        officeName.setText(officeDetail.getRoomHeading());
        officeClassName.setText(mCurriculumListBean.getCurriculum_name());
        mGlideImageLoad.imageFilletLoadUrl(officeClassImg, officeDetail.getRoomFirstImg(), 6);
        officeClassPayTime.setText(date);
        // The course's own price is shown here in both paths, while payPrice shows the amount
        // after any discount.
        officeClassPayPrice.setText(mCurriculumListBean.getMoney());
    }

    @Override
    void initEvent() {
    }


    /**
     * Calendar.MONTH is zero-based, hence the +1 below: January reads 0 and is stored as 1.
     */
    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
        month = month + 1;
    }

    /**
     * Every listed view is routed here, but only iv_post has a case; clicks on the others do
     * nothing.
     */
    @OnClick({R.id.office_name, R.id.office_class_name, R.id.office_class_img, R.id.office_class_pay_time, R.id.office_class_pay_price, R.id.rush_price, R.id.ll_rush_discount, R.id.rush_discount, R.id.line, R.id.pay_price, R.id.iv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_post:
                if (money != null) {
                    // The amount passed to courseDeals is re-read from the course bean that came
                    // in the intent.
                    money = mCurriculumListBean.getMoney();
                    MCUp1Presenter.courseDeals((String) SPUtils.get(this, "USER_ID", ""), officeDetail.getRoomId(), money, mCurriculumListBean.getCurriculum_name(), String.valueOf(mCurriculumListBean.getId()), new View_MC_Up_1_Post() {
                        @Override
                        public void onSucceed(Object o) {
                            Log.d("tag", "onSucceed: " + o);
                            BaseDataBean bean = (BaseDataBean) o;
                            // The order string returned by the server is handed unchanged to
                            // payV2.
                            final String orderInfo = (String) bean.getData();   // 订单信息
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(BizOfficeStartPayActivity.this);
                                    // payV2 blocks until the payment flow finishes, which is why
                                    // it runs on its own thread rather than the one that handles
                                    // UI.
                                    Map<String, String> result = alipay.payV2(orderInfo, true);

                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    // The result goes through mHandler so that the toast and
                                    // navigation happen on the handler's thread, not on the pay
                                    // thread.
                                    mHandler.sendMessage(msg);
                                }
                            };

                            // 在子线程中调用支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void onFiled(Object o) {
                            toastShort("下单失败");
                        }
                    });
                }

                break;
        }
    }
}
