/*
 * Shows a group-purchase offer for an office room and starts its Alipay payment. onCreate binds
 * the views, then initView reads the GroupBooking and OfficeDetailBaseBean extras. initData chains
 * two presenter requests, the total count and then the count by time, and afterwards fills the
 * texts, the discount-tier list and the price. Tapping iv_post asks the presenter for an order
 * string, runs PayTask.payV2 on a new thread and hands the result map to mHandler, which opens the
 * success screen on status 9000 or otherwise shows the failure memo. initView must run before
 * initData, because both requests and the click handler read the two extras.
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
import com.blankj.utilcode.util.SpanUtils;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.GroupBooking;
import com.sydator.chuang.data.bean.GroupBookingList;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;
import com.sydator.chuang.util.PayResult;
import com.sydator.chuang.util.SPUtils;

import java.lang.reflect.Constructor;
import java.text.DecimalFormat;
import java.util.Map;

public class BizOfficeRushToBuyActivity extends BaseActivity {

    /**
     * Both fields come from the launching intent in initView and are forwarded unchanged to the
     * success screen after payment.
     */
    private GroupBooking mGroupBooking;          //开团信息包

    private OfficeDetailBaseBean officeDetail;   //详细信息

    /**
     * Created on the main thread during construction, so handleMessage runs there and may show
     * toasts and start activities even though the payment thread posts to it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map that payV2 returned; msg.what is not checked, so every message is
            // treated as a payment result.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                toastShort("支付成功");
                // The success screen gets the same officeDetail and groupBooking. finish() closes
                // this screen, so Back does not return to the paid order.
                Intent intent = new Intent(BizOfficeRushToBuyActivity.this, BizOfficeRushPaySuccessActivity.class);
                intent.putExtra("groupBooking", mGroupBooking);
                intent.putExtra("officeDetail", officeDetail);
                startActivity(intent);
                finish();
            } else {
                // Any status other than 9000 lands here, and the screen stays open so the user can
                // tap iv_post again.
                toastShort("支付失败：" + payResult.getMemo());
            }
        }
    };
    /**
     * The binding class fills these fields during ButterKnife.bind in onCreate; they are
     * package-private so that class can assign them.
     */
    @BindView(R.id.office_name)
    TextView officeName;
    @BindView(R.id.sum_rush_people)
    TextView sumRushPeople;
    @BindView(R.id.office_class_img)
    ImageView officeClassImg;
    @BindView(R.id.rush_to_buy_tip)
    ImageView rushToBuyTip;
    @BindView(R.id.office_class_pay_time)
    TextView officeClassPayTime;
    @BindView(R.id.office_class_pay_price)
    TextView officeClassPayPrice;
    @BindView(R.id.rush_price)
    TextView rushPrice;
    @BindView(R.id.ll_rush_discount)
    LinearLayout llRushDiscount;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_post)
    TextView ivPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rush_to_buy);
        // Must follow setContentView, because binding searches the decor view for the layout's
        // ids.
        ButterKnife.bind(this);
        setTitleBar();
        setBackLister();
        // initView runs first because initData reads officeDetail and mGroupBooking right away.
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // The caller must put Serializable objects under these keys; an absent key leaves the
        // field null.
        mGroupBooking = (GroupBooking) getIntent().getSerializableExtra("groupBooking");
        officeDetail = (OfficeDetailBaseBean) getIntent().getSerializableExtra("officeDetail");
    }

    @Override
    void initData() {
        // The by-time count is requested only after the total count succeeds, so both numbers are
        // at hand together in the inner callback. If either request fails, all the texts keep
        // their layout defaults.
        MCUp1Presenter.purchaseCount(officeDetail.getRoomId(), new View_MC_Up_1_Post() {
            @Override
            public void onSucceed(Object object) {
                final BaseDataBean countBean = (BaseDataBean) object;
                MCUp1Presenter.purchaseCountByTime(officeDetail.getRoomId(), new View_MC_Up_1_Post() {
                    @Override
                    public void onSucceed(Object object) {
                        Log.i("tag", "onSucceed: " + object);
                        BaseDataBean timeCountBean = (BaseDataBean) object;
                        // rushPrice shows the by-time count and sumRushPeople the total count.
                        // DecimalFormat("0") drops decimals, so 12.0 prints as "12" followed by 位,
                        // and getData must return a Number for format to accept it.
                        rushPrice.setText(new DecimalFormat("0").format(timeCountBean.getData()) + "位");
                        sumRushPeople.setText(new DecimalFormat("0").format(countBean.getData()) + "位");
                        try {
                            // SpanUtils(TextView) is not public, so it is created through reflection
                            Class<?> aClass = Class.forName("com.blankj.utilcode.util.SpanUtils");
                            Constructor<?> constructor = aClass.getDeclaredConstructor(TextView.class);
                            constructor.setAccessible(true);
                            // Any exception in this try block, reflection included, is swallowed,
                            // and the tier text is then simply not built.
                            SpanUtils spanUtils = (SpanUtils) constructor.newInstance(officeClassPayTime);
                            spanUtils.appendLine("1.拼团抢购显示的金额不是商品最终的总价格仅为参加拼团抢购活动的价格 。")
                                    .appendLine("2.拼团人数越多，购买课程的折扣越大");
                            // The loop bound is min(size, 5), so at most the first five tiers are
                            // shown; for a list of 7, i runs 0 to 4.
                            for (int i = 0; i < (mGroupBooking.getGroupBookingList().size() > 5 ? 5 : mGroupBooking.getGroupBookingList().size()); i++) {
                                GroupBookingList groupBookingList = mGroupBooking.getGroupBookingList().get(i);

                                // A tier with a null or zero digit or discount is skipped but
                                // still uses one of the five slots and keeps its number, so the
                                // labels can jump, for example (1) then (3).
                                if (groupBookingList.getDigit() != null && groupBookingList.getDiscount() != null) {
                                    if (groupBookingList.getDigit() != 0 && groupBookingList.getDiscount() != 0) {
                                        // The discount is printed with two decimals, so 8.5
                                        // becomes "8.50".
                                        String format = new DecimalFormat("#0.00").format(groupBookingList.getDiscount());
                                        // The index is compared with the full list size, not the
                                        // capped count, so with more than five tiers every shown
                                        // line ends in a newline; for size 7, the last shown i is
                                        // 4, which is not 6.
                                        if (i != mGroupBooking.getGroupBookingList().size() - 1) {
                                            // Each setForegroundColor applies to the span appended
                                            // just before it, so only the head count and the
                                            // discount value turn green.
                                            spanUtils.append("（").append(String.valueOf(i + 1))
                                                    .append("）拼团人数满")
                                                    .append(groupBookingList.getDigit().toString())
                                                    .setForegroundColor(getResources().getColor(R.color.text_color_green))
                                                    .append("位享受折扣")
                                                    .append(format)
                                                    .setForegroundColor(getResources().getColor(R.color.text_color_green))
                                                    .append("折\n");
                                        } else {
                                            spanUtils.append("（").append(String.valueOf(i + 1))
                                                    .append("）拼团人数满")
                                                    .append(groupBookingList.getDigit().toString())
                                                    .setForegroundColor(getResources().getColor(R.color.text_color_green))
                                                    .append("位享受折扣")
                                                    .append(format)
                                                    .setForegroundColor(getResources().getColor(R.color.text_color_green))
                                                    .append("折");
                                        }
                                    }
                                }
                            }
                            // Finishes the builder that was constructed around officeClassPayTime.
                            spanUtils.create();
                        } catch (Exception E) {

                        }
                        // These lines sit after the try block, so the name, image and price are
                        // filled even when the tier text fails.
                        officeName.setText(officeDetail.getRoomHeading());
                        mGlideImageLoad.imageFilletLoadUrl(officeClassImg, officeDetail.getRoomFirstImg(), 6);
                        // The group price is shown with two decimals, so 99.5 shows as "99.50";
                        // the payment request sends the same getMoney value through toString.
                        String format = new DecimalFormat("#0.00").format(mGroupBooking.getMoney());
                        officeClassPayPrice.setText(format);
                    }

                    @Override
                    public void onFiled(Object object) {

                    }
                });
            }

            @Override
            public void onFiled(Object object) {

            }
        });
    }

    @Override
    void initEvent() {

    }

    @OnClick({R.id.office_name, R.id.office_class_img, R.id.rush_to_buy_tip, R.id.office_class_pay_time, R.id.office_class_pay_price,
            R.id.rush_price, R.id.ll_rush_discount, R.id.line, R.id.iv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rush_to_buy_tip:
                startActivity(new Intent(this, BizOfficeRushToBuyTipActivity.class));
                break;
            case R.id.iv_post:
                // Sends the saved user id (an empty string if none is stored), the room id, the
                // group price as text and the label 拼团. On success, getData carries the order
                // string that payV2 needs.
                MCUp1Presenter.PaySpellGroup((String) SPUtils.get(this, "USER_ID", ""), officeDetail.getRoomId(), mGroupBooking.getMoney().toString(), "拼团", new View_MC_Up_1_Post() {
                    @Override
                    public void onSucceed(Object object) {
                        Log.d("tag", "onSucceed: " + object);
                        final String orderInfo = (String) ((BaseDataBean) object).getData();// 订单信息
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread
                        // rather than the main thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(BizOfficeRushToBuyActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                // Posting to mHandler moves the toast and the next activity back
                                // onto the main thread.
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }

                    @Override
                    public void onFiled(Object object) {
                        // A failed order request is only logged; the user sees no message and can
                        // tap again.
                        Log.d("tag", "onFiled: " + object);
                    }
                });
                break;
            default:
                break;
        }
    }
}
