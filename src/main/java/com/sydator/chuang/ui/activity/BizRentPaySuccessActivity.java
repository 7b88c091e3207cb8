/*
 * Shows a confirmation screen after a rental payment, built from an order and an office passed in
 * the starting Intent. onCreate sets the layout, binds the views, reads both extras, and then
 * initView fills the office summary, the order amounts and the owner's contact lines. initView
 * also starts an asynchronous query for the office owner's profile, and its reply fills the
 * owner's avatar and name and makes the avatar open that user's home page. The back and comment
 * buttons both just close the screen.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.UserInfoService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OrderBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.ui.fragment.DialogFragment_Creating_ProgressBar;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BizRentPaySuccessActivity extends BaseActivity{


  @BindView(R.id.tv_office_name) TextView officeName;
  @BindView(R.id.tv_office_intro) TextView officeIntro;
  @BindView(R.id.iv_office_pic) ImageView officePic;
  @BindView(R.id.tv_rent_time_start) TextView rentTimeStart;


  @BindView(R.id.tv_pay_way) TextView payWay;
  @BindView(R.id.tv_money_month) TextView monneyMonth;
  @BindView(R.id.tv_money_total) TextView moneyTotal;

  @BindView(R.id.iv_user_image) ImageView userImage;
  @BindView(R.id.tv_userName) TextView userName;
  @BindView(R.id.tv_contact) TextView userContact;
  @BindView(R.id.tv_address) TextView userAddress;

  /**
   * Order and office come only from the Intent extras "orderBaseBean" and "objectBean", and
   * initView dereferences both, so a missing extra throws there.
   */
  private OrderBaseBean orderBaseBean;
  private OfficeDetailBaseBean officeDetail;
  private DialogFragment_Creating_ProgressBar progressBar;
  private String myUserId;
  private String realName;
  private String phoneNum;
  private String startTime;
  private String endTime;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before binding, or the view lookups fail.
    this.setContentView(R.layout.activity_biz_pay_success);
    context=this;
    ButterKnife.bind(this);
    // Extras are read before initView because initView depends on both.
    orderBaseBean= (OrderBaseBean) this.getIntent().getSerializableExtra("orderBaseBean");
    officeDetail = (OfficeDetailBaseBean)this.getIntent().getSerializableExtra("objectBean");
    initView();
    initData();
    initEvent();
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  @OnClick({R.id.iv_back,
          R.id.tv_comment})
  public void onClick(View view){
    // Both handled ids end the screen, and any other id is ignored.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_comment:
        finish();
        break;
      default:
        break;

    }
  }

  @Override
  void initView() {

    // roomType "1" gives 独立办公, while null or any other value, such as "2", gives 联合办公.
    String officeType=(officeDetail.getRoomType()==null || !officeDetail.getRoomType().equals("1"))?"联合办公":"独立办公";
    //办公室简介
    officeName.setText(officeDetail.getRoomHeading());
    // For example, roomType "1" with roomNumPlace 8 gives "独立办公，8个工位".
    officeIntro.setText(officeType+"，"+officeDetail.getRoomNumPlace()+"个工位");//从传递过来的officeDetail中获取房间信息
    Glide.with(this)
            .load(ImageURLConvertUtil.limitwidthEdge(officeDetail.getRoomFirstImg(), 300))
            .into(officePic);

    // The start-time view shows the order's detail text rather than a time value.
    rentTimeStart.setText(orderBaseBean.getOrderDetail());

    // The payment method is fixed text and is not read from the order.
    payWay.setText("支付宝支付");
    // For example, orderMoney 500 shows "￥500", while the total gets "元" appended instead of a
    // prefix.
    monneyMonth.setText("￥"+orderBaseBean.getOrderMoney());
    moneyTotal.setText(orderBaseBean.getOrderBuyMoney()+"元");

    userContact.setText("联系方式:"+officeDetail.getUserPhone());
    userAddress.setText("联系地址:"+officeDetail.getRoomAddress());
    // The owner is the office's user id, and the owner's name and avatar arrive later from this
    // request.
    getUserInfo(officeDetail.getUserId());
  }

  private void getUserInfo(final String ownerId) {
    // Falls back to an empty string when no user id is stored, and the request is still sent.
    final String currentUserId = (String) SPUtils.get(context,"USER_ID","");
    // The request runs on the io scheduler and delivers on the main thread so onNext can touch
    // views, and adding it to mCompositeSubscription groups it with the activity's other
    // subscriptions.
    mCompositeSubscription.add(RetrofitHelper.getInstance()
            .createReq(UserInfoService.class)
            .queryUserDetail(currentUserId, ownerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseDataBean<DataBeanOfUserDetail>>(){
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onNext(BaseDataBean<DataBeanOfUserDetail> bean) {
                // Only result code 10000 fills the owner section, and any other code is dropped
                // like an error.
                if (bean.getResult() == 10000) {
                  setUserImage(bean.getData().getUser());
                }
              }
            }));
  }
  /**
   * Loads the avatar cropped to a circle and sets the name, then lets a tap open the owner's home
   * page with the owner's id passed as "USER_ID".
   */
  public void setUserImage(final QueryUserDetailBaseBean user) {
    Glide.with(this)
            .load(ImageURLConvertUtil.limitwidthEdge(user.getHeadImg(),200))
            .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
            .into(userImage);
    userName.setText(user.getUserName());
    userImage.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View view) {
        Intent intent0=new Intent(BizRentPaySuccessActivity.this.context,UserHomePageActivity.class);
        intent0.putExtra("USER_ID",user.getUserId());
        BizRentPaySuccessActivity.this.startActivity(intent0);
      }
    });
  }
  @Override
  void initData() {

  }

  @Override
  void initEvent() {

  }
}
