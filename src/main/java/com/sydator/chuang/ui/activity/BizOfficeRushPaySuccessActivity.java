/*
 * Shows the result screen after a group-buying purchase of an office. initView reads a
 * GroupBooking and an OfficeDetailBaseBean from the intent, and initData then makes two chained
 * MCUp1Presenter requests for purchase counts. Only when the second succeeds are both counts, the
 * rules text with up to five discount tiers, the title, the image and the paid money written to
 * the views; a failure in either request leaves them as laid out. The share button copies an
 * invitation text containing the office id to the clipboard and launches another app by package
 * name, and the tip image opens BizOfficeRushToBuyTipActivity.
 */
package com.sydator.chuang.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.GroupBooking;
import com.sydator.chuang.data.bean.GroupBookingList;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;
import com.sydator.chuang.util.OnUserMobileLinster;
import com.sydator.chuang.util.PopWindowShareHelper;

import java.lang.reflect.Constructor;
import java.text.DecimalFormat;

public class BizOfficeRushPaySuccessActivity extends BaseActivity {


    @BindView(R.id.line)
    View line;
    @BindView(R.id.office_class_img)
    ImageView officeClassImg;
    @BindView(R.id.office_name)
    TextView officeName;
    @BindView(R.id.office_class_pay_time)
    TextView officeClassPayTime;
    @BindView(R.id.office_class_pay_price)
    TextView officeClassPayPrice;
    @BindView(R.id.ll_rush_discount)
    LinearLayout llRushDiscount;
    @BindView(R.id.iv_post)
    TextView ivPost;
    @BindView(R.id.rush_price)
    TextView rushPrice;
    @BindView(R.id.sum_rush_people)
    TextView sumRushPeople;
    @BindView(R.id.rush_to_buy_tip)
    ImageView rushToBuyTip;
    private OfficeDetailBaseBean officeDetail;
    private GroupBooking mGroupBooking;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_office_rush_pay_success);
        ButterKnife.bind(this);
        setTitleBar();
        setBackLister();
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // Both extras are read here, before initData uses them; a missing extra leaves the field
        // null.
        mGroupBooking = (GroupBooking) getIntent().getSerializableExtra("groupBooking");
        officeDetail = (OfficeDetailBaseBean) getIntent().getSerializableExtra("officeDetail");
    }

    @Override
    void initData() {
        // The second request is nested in the first's success callback so its handler can show
        // both counts together.
        MCUp1Presenter.purchaseCount(officeDetail.getRoomId(), new View_MC_Up_1_Post() {
            @Override
            public void onSucceed(Object object) {
                // The total count from the first request, shown later in sumRushPeople.
                BaseDataBean baseDataBean = (BaseDataBean) object;
                //已付款时间之内已经购买的人数
                MCUp1Presenter.purchaseCountByTime(officeDetail.getRoomId(), new View_MC_Up_1_Post() {
                    @Override
                    public void onSucceed(Object object) {
                        Log.i("tag", "onSucceed: "+object);
                        BaseDataBean data = (BaseDataBean) object;
                        // DecimalFormat "0" prints no decimals, so a count of 12.0 shows as "12"
                        // followed by the unit suffix.
                        rushPrice.setText(new DecimalFormat("0").format(data.getData()) + "位");
                        sumRushPeople.setText(new DecimalFormat("0").format(baseDataBean.getData()) + "位");

                        try {
                            // SpanUtils is built through its declared TextView constructor made
                            // accessible; any exception in this block drops the rules text, but
                            // the lines after the catch still fill the title, image and price.
                            Class<?> spanUtils = Class.forName("com.blankj.utilcode.util.SpanUtils");
                            Constructor<?> construct = spanUtils.getDeclaredConstructor(TextView.class);
                            construct.setAccessible(true);
                            SpanUtils instance = (SpanUtils) construct.newInstance(officeClassPayTime);

                            // The two fixed rule lines always come before the tier lines.
                            instance.appendLine("1.拼团抢购显示的金额不是商品最终的总价格仅为参加拼团抢购活动的价格 。")
                                    .appendLine("2.拼团人数越多，购买课程的折扣越大");
                            // Shows at most five tiers: with seven tiers i runs 0 to 4, with three
                            // it runs 0 to 2.
                            for (int i = 0; i < (mGroupBooking.getGroupBookingList().size() > 5?5:mGroupBooking.getGroupBookingList().size()); i++) {
                                GroupBookingList groupBookingList = mGroupBooking.getGroupBookingList().get(i);
                                // Tiers with a null or zero count or discount are skipped, yet
                                // still use up an index, so skipping the second tier numbers the
                                // rest (1), (3).
                                if (groupBookingList.getDigit() != null && groupBookingList.getDiscount() != null && groupBookingList.getDigit()!=0 && groupBookingList.getDiscount()!=0) {
                                    // Two decimals are always printed, so a discount of 8.5
                                    // appears as "8.50".
                                    String discount = new DecimalFormat("#0.00").format(groupBookingList.getDiscount());
                                    // Only the list's last element omits the trailing newline;
                                    // with seven tiers the fifth shown is not last, so all five
                                    // end with one.
                                    if(i != mGroupBooking.getGroupBookingList().size()-1){
                                        // Each setForegroundColor colours the segment appended
                                        // just before it, the required count and the discount.
                                        instance.append("（" + (i + 1) + "）拼团人数满")
                                                .append(groupBookingList.getDigit().toString())
                                                .setForegroundColor(getResources().getColor(R.color.text_color_green))
                                                .append("位享受折扣").append(discount)
                                                .setForegroundColor(getResources().getColor(R.color.text_color_green))
                                                .append("折\n");
                                    }else {
                                        instance.append("（" + (i + 1) + "）拼团人数满")
                                                .append(groupBookingList.getDigit().toString())
                                                .setForegroundColor(getResources().getColor(R.color.text_color_green))
                                                .append("位享受折扣").append(discount)
                                                .setForegroundColor(getResources().getColor(R.color.text_color_green))
                                                .append("折");
                                    }



                                }

                            }
                            // create applies the built text to officeClassPayTime, the TextView
                            // given to the constructor.
                            instance.create();
                        } catch (Exception e) {

                        }






                        officeName.setText(officeDetail.getRoomHeading());
                        // Loaded through the base activity's image loader.
                        mGlideImageLoad.imageFilletLoadUrl(officeClassImg, officeDetail.getRoomFirstImg(), 6);
                        // The paid money is printed with two decimals, so 99 shows as "99.00".
                        String format = new DecimalFormat("#0.00").format(mGroupBooking.getMoney());
                        officeClassPayPrice.setText(format);
                    }

                    // Both failure callbacks are empty, so a failed request leaves every view as
                    // laid out.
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

    /**
     * Only iv_post and rush_to_buy_tip have cases below; any other bound id falls to default and
     * does nothing.
     */
    @OnClick({2131296847, 2131296842, 2131296845, 2131296844, 2131297168, 2131296781, 2131296699, 2131296667,
            2131297174})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_post :
                // The popup is shown over the decor view, and its listener runs the
                // copy-and-launch steps when the user confirms.
                PopWindowShareHelper popWindowShareHelper = new PopWindowShareHelper(this,"去微信粘贴分享");
                popWindowShareHelper.popWindow(getWindow().getDecorView());
                popWindowShareHelper.setLinster(new OnUserMobileLinster() {
                    @Override
                    public void onSucceed(String data) {
                        ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The office id is embedded in the copied text between angle brackets.
                        systemService.setText("上辅导班，你拼团了吗？复制这段文字，打开优加美创助力拼团买课立刻获得属于你的超大折扣哦！<"+officeDetail.getId()+">，下载地址：https://a.app.qq.com/o/simple.jsp?pkgname=com.sydator.chuang");
                        try {
                            PackageManager packageManager = getPackageManager();
                            // getLaunchIntentForPackage returns null when that package has no
                            // launcher entry; the intent then carries no component and stays a
                            // plain MAIN/LAUNCHER intent.
                            Intent launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");

                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            // NEW_TASK starts the other app in its own task rather than on top of
                            // this one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (launchIntent != null) {
                                intent.setComponent(launchIntent.getComponent());
                            }
                            startActivity(intent);
                            // dismiss runs only after startActivity returns, so if the launch
                            // throws, the exception is swallowed and the popup stays open.
                            popWindowShareHelper.dismiss();
                        }catch (Exception e){

                        }
                    }
                });
                break;
            case R.id.rush_to_buy_tip :
                // Opens the tip screen without finishing this one.
                startActivity(new Intent(BizOfficeRushPaySuccessActivity.this ,BizOfficeRushToBuyTipActivity.class));
                break;
            default:
                break;
        }
    }
}
