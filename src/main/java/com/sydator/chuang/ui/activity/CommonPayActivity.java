/*
 * Shows one order for either an office listing or a resource, asks the presenter for an order
 * string when the pay view is tapped, and runs the Alipay SDK on a worker thread. The SDK's result
 * map returns to the main thread through mHandler. There, status 9000 leads to parseAlipayBack,
 * which sends the result to the server through the presenter. paySuccess, a View_Pay callback,
 * then sends a notice and opens a success screen. It chooses that screen by the same runtime type
 * check that initView uses. onCreate sets object, orderBaseBean and id, and every later step reads
 * them.
 */
package com.sydator.chuang.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.AliPayResultBean;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.data.source_remote.NoticeTask;
import com.sydator.chuang.presenter.presenter_impl.PayPresenter;
import com.sydator.chuang.presenter.view_interface.View_Pay;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.PayResult;
import com.sydator.chuang.util.SPUtils;

import java.util.Map;

public class CommonPayActivity extends BaseActivity implements View_Pay{

    /**
     * Points at the most recently created screen: onCreate sets it and onDestroy clears it.
     */
    public static CommonPayActivity instance = null;
    private String userId;
    private PayPresenter presenter;

    @BindView(R.id.tv_office_name) TextView officeName;
    @BindView(R.id.tv_office_intro) TextView officeIntro;
    @BindView(R.id.iv_office_pic) ImageView officePic;
    @BindView(R.id.tv_money_total) TextView price;

    /**
     * Comes from the objectBean extra. Its runtime type picks what initView fills in and which
     * success screen paySuccess opens. Any other type leaves the views unfilled, and paySuccess
     * then only finishes.
     */
    private Object object;
    private OfficeDetailBaseBean officeDetail;
    private BaseResourceBean resourceDetail;   //资源详细数据

    //post数据
    private long id;
    private OrderBaseBean orderBaseBean;  //订单数据

    //gson解析
    private Gson mGson;
    /**
     * Lets handleMessage tell the pay thread's result apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, the main
     * thread, so the toasts below can run here.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that PayTask.payV2 returned in toPay, and PayResult reads
                    // the status and result strings from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功后需要更新服务器
                        parseAlipayBack(resultInfo);
                        Toast.makeText(CommonPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(CommonPayActivity.this, "正在处理", Toast.LENGTH_SHORT).show();

                        } else if(TextUtils.equals(resultStatus, "4000")){
                            // "4000"是订单支付失败
                            Toast.makeText(CommonPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }else if (TextUtils.equals(resultStatus, "6001")) {
                            // "6001"是订单取消了
                            Toast.makeText(CommonPayActivity.this, "支付已取消", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            // "6002"是网络连接出错
                            Toast.makeText(CommonPayActivity.this, "网络连接出错", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "6004")) {
                            // "6004"是支付结果未知
                            Toast.makeText(CommonPayActivity.this, "结果未知，请联系客服人员处理", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其它交易错误也统一视为订单失败
                            Toast.makeText(CommonPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_rent_pay);
        ButterKnife.bind(this);

        context = this;
        instance = this;
        // The presenter gets this screen both as its context and as its View_Pay callback target.
        presenter = new PayPresenter(this,this,mCompositeSubscription);

        // The launching intent must carry orderBaseBean, because its id is read at once. toSign
        // later narrows that id to int, and the status update uses it as a long.
        orderBaseBean = (OrderBaseBean) getIntent().getSerializableExtra("orderBaseBean");
        object = getIntent().getSerializableExtra("objectBean");
        id = orderBaseBean.getId();
        initView();
        // Gson is first needed in parseAlipayBack, once a payment result arrives, so creating it
        // after initView is enough.
        mGson = new Gson();
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only if it still points here, so destroying an older screen
        // keeps a newer screen's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    void initEvent() {

    }

    @Override
    void initData() {

    }

    @OnClick({
            R.id.iv_back,
            R.id.tv_comment
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // tv_comment serves as the pay trigger and starts the signing request.
            case R.id.tv_comment:
                toSign();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        if(object instanceof  OfficeDetailBaseBean){
            //房源租赁订单
            officeDetail = (OfficeDetailBaseBean) object;
            String roomtype;
            String roompic;
            String roomname;
            // Room type "1" gets the label 独立办公. A null or any other value gets the shared label
            // plus the seat count, so a count of 4 gives 联合办公，4个工位.
            if(officeDetail.getRoomType() != null && officeDetail.getRoomType().equals("1")){
                roomtype = "独立办公";
            }else {
                roomtype = "联合办公" + "，" + officeDetail.getRoomNumPlace() +"个工位";
            }
            // The image URL passes through ImageURLConvertUtil with a 300-pixel edge before Glide
            // loads it, and the resource branch uses 200.
            int edgepx= 300;
            roompic = ImageURLConvertUtil.limitwidthEdge(officeDetail.getRoomFirstImg(),edgepx);
            roomname = officeDetail.getRoomHeading();
            officeName.setText(roomname);
            officeIntro.setText(roomtype);
            Glide.with(this).load(roompic).into(officePic);
            // In both branches the total shown comes from the order, not from the listing.
            price.setText("￥" + orderBaseBean.getOrderBuyMoney());

        }else if(object instanceof BaseResourceBean){
            //资源订单
            int edgepx= 200;
            resourceDetail = (BaseResourceBean) object;
            Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(resourceDetail.getOwnLogo(),edgepx)).into(officePic);
            officeName.setText(resourceDetail.getOwnName());
            // For resources the intro line shows getReserveE as the unit price.
            officeIntro.setText("价格："+ resourceDetail.getReserveE()+" 元");
            price.setText("￥" + orderBaseBean.getOrderBuyMoney());
        }

    }

    @Override
    public void getInfoError() {
        toast("交易失败");
    }

    @Override
    public void toast(String text) {
        toastShort(text);
    }

    @Override
    public void toPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends its result
        // to mHandler rather than touching views itself.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CommonPayActivity.this);
                Map<String,String> result = alipay.payV2(orderInfo,true);
                Log.i("msp", result.toString());

                // The message carries the raw result map, and handleMessage casts it back to
                // Map<String,String>.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void paySuccess() {
        // The sender id is read from stored preferences under USER_ID each time this callback
        // runs.
        userId = (String) SPUtils.get(context,"USER_ID","");
        if(object instanceof OfficeDetailBaseBean){
            //发送系統消息
            NoticeTask.pushSystemNotice(userId,officeDetail.getUserId(),"","账单","您有一条账单消息");

            // The success screen receives the same two extras that started this screen.
            Intent intent = new Intent(context,BizRentPaySuccessActivity.class);
            intent.putExtra("orderBaseBean",orderBaseBean);
            intent.putExtra("objectBean",officeDetail);
            startActivity(intent);
        }else if(object instanceof BaseResourceBean){
            //发送系統消息
            NoticeTask.pushSystemNotice(userId,resourceDetail.getUserId(),"","账单","您有一条账单消息");

            Intent intent = new Intent(context,ResBuySuccessActivity.class);
            intent.putExtra("orderBaseBean",orderBaseBean);
            intent.putExtra("objectBean",resourceDetail);
            startActivity(intent);
        }
        // Runs whichever branch was taken, even when object matches neither, so this screen always
        // closes after the callback.
        finish();

    }

    /**
     * Narrows the long id to int for getOrderInfo. An id above Integer.MAX_VALUE wraps, so
     * 2147483648 becomes -2147483648. The order string comes back through toPay.
     */
    public void toSign(){
        //生成支付：订单串由服务器签名，私钥不在 app 里
        presenter.getOrderInfo((int) id);
    }


    /**
     * 解析支付宝同步返回结果，并更新订单支付状态
     * @param resultInfo 支付宝同步返回的结果
     */
    private void parseAlipayBack(String resultInfo) {
        // resultInfo is the JSON string from the SDK result. Only its
        // alipay_trade_app_pay_response part goes to the presenter, together with the long order
        // id.
        AliPayResultBean aliPayResultBean = mGson.fromJson(resultInfo,AliPayResultBean.class);
        presenter.updatePayStatus(id,aliPayResultBean.getAlipay_trade_app_pay_response());
    }

}
