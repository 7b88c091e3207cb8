/*
 * Shows the resource passed in the "resource" extra and turns a purchase click into an order that
 * is handed to the payment screen. onCreate reads the resource and the stored user id before
 * initView draws the logo, name and reserve price. A tv_comment click shows a progress dialog and
 * calls presenter.checkPurse. The View_Office_Rent callbacks then carry the flow: setOrderInfo
 * fills the order bean and passes it to createOrder, toPay closes the dialog and opens
 * CommonPayActivity, and toast closes the dialog and shows a message.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizOfficeRentPresenter;
import com.sydator.chuang.presenter.view_interface.View_Office_Rent;
import com.sydator.chuang.ui.fragment.DialogFragment_Creating_ProgressBar;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;

public class ResBuyActivity extends BaseActivity implements View_Office_Rent{

    @BindView(R.id.iv_office_pic)
    ImageView officePic;
    @BindView(R.id.tv_office_name)
    TextView officeName;
    @BindView(R.id.tv_office_intro)
    TextView officeIntro;
    @BindView(R.id.et_leave_message)
    EditText leaveMessage;
    @BindView(R.id.tv_money_total)
    TextView monneyTotal;


    /**
     * Built with this activity as both context and view, plus the base class's subscription
     * holder.
     */
    BizOfficeRentPresenter presenter;

    /**
     * Set only in the tv_comment branch of onClick. toPay dismisses it without a null check, so
     * that branch must run before toPay.
     */
    private DialogFragment_Creating_ProgressBar progressBar;

    /**
     * initView and setOrderInfo both dereference this, so the "resource" extra must be present.
     */
    private BaseResourceBean baseBean;
    /**
     * Read from SPUtils under "USER_ID", falling back to "" when nothing is stored.
     */
    private String myUserId;
    /**
     * Stays null until setOrderInfo stores a bean; toPay forwards whatever is held here.
     */
    private OrderBaseBean orderBaseBean;

    private String message;//留言内容

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_res);
        context = this;
        ButterKnife.bind(this);
        presenter = new BizOfficeRentPresenter(this,this,mCompositeSubscription);
        // This must run before initView, which reads baseBean.
        baseBean = (BaseResourceBean) getIntent().getSerializableExtra("resource");//传递过来的预定对象
        myUserId = (String) SPUtils.get(context,"USER_ID","");

        initView();
        initData();
        initEvent();

    }

    @Override
    void initView() {

        // The logo URL goes through limitwidthEdge with 200 before Glide loads it.
        Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(baseBean.getOwnLogo(),200)).into(officePic);
        officeName.setText(baseBean.getOwnName());
        // The same reserve price appears in the intro line and as the total, because setOrderInfo
        // fixes the order count at "1".
        officeIntro.setText("价格："+baseBean.getReserveE()+" 元");
        monneyTotal.setText(baseBean.getReserveE()+" 元");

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

            case R.id.tv_comment:  //不立即预定 直接支付
                // The dialog is kept in a field so that toPay or toast can close it later.
                progressBar = showOrderingProgress("正在创建订单...");
                presenter.checkPurse(myUserId);
                break;
        }

    }


    @Override
    public void rentSuccess(boolean type) {

    }

    @Override
    public void toPay() {


        // Closes the dialog opened by the tv_comment click before leaving the screen.
        progressBar.dismiss();

        Intent intent = new Intent(context, CommonPayActivity.class);
        intent.putExtra("orderBaseBean",orderBaseBean);
        intent.putExtra("objectBean",baseBean);
        // Calling finish here removes this screen from the back stack, so leaving the payment
        // screen does not return to it.
        finish();
        startActivity(intent);

    }

    @Override
    public void setOrderInfo(OrderBaseBean orderBaseBean) {

        // The bean the callback passes in is reused and overwritten. Buyer fields come from
        // SPUtils, with "" when a key is absent. Seller id, item id, logo and name come from the
        // resource. The detail is the trimmed leave-message text.
        this.orderBaseBean = orderBaseBean;
        this.orderBaseBean.setUserId((String) SPUtils.get(context,"USER_ID",""));
        this.orderBaseBean.setOrderUserId(baseBean.getUserId());
        this.orderBaseBean.setUserName((String) SPUtils.get(context,"USER_NAME",""));
        this.orderBaseBean.setUserImg((String) SPUtils.get(context,"USER_IMAGE",""));
        this.orderBaseBean.setBuyComId(""+baseBean.getId());
        this.orderBaseBean.setBuyImg(baseBean.getOwnLogo());
        this.orderBaseBean.setOrderName(baseBean.getOwnName());
        this.orderBaseBean.setOrderDetail(leaveMessage.getText().toString().trim());
        // Order money and buy money are both the reserve price, and the coupon is "0.00". For
        // example, a reserve of 100 gives order 100, coupon 0.00 and pay 100.
        this.orderBaseBean.setOrderMoney(baseBean.getReserveE());
        this.orderBaseBean.setCouponMoney("0.00");
        this.orderBaseBean.setOrderBuyMoney(baseBean.getReserveE());
        this.orderBaseBean.setOrderNum("1");
        this.orderBaseBean.setOrderType("1");
        this.orderBaseBean.setPayWay("0");

        // The field and this argument are the same object, so the bean that toPay sends later
        // carries every value set above.
        presenter.createOrder(this.orderBaseBean);
    }

    @Override
    public void toast(String msg) {
        // The null check covers a toast that arrives before any tv_comment click has created the
        // dialog.
        if (progressBar != null) progressBar.dismiss();
        toastShort(msg);
    }

}
