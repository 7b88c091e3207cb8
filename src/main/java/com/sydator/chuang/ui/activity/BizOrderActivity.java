/*
 * Lets a user request a viewing of an office: it shows the office passed in the office extra,
 * gathers a name and phone number from BizOrderAddPersonalActivity and a date from a
 * DatePickerDialog, then sends the request. Pressing iv_next checks that both were collected,
 * shows a progress dialog, posts a notice built from those values through the Retrofit
 * CommonService, and pushes a system notice to the user id stored on the office. The reply to the
 * posted notice decides between opening BizOrderSuccessActivity and showing an error, and each
 * branch dismisses the progress dialog.
 */
package com.sydator.chuang.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.CommonService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.source_remote.NoticeTask;
import com.sydator.chuang.ui.fragment.DialogFragment_Creating_ProgressBar;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;

import java.util.Calendar;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BizOrderActivity extends BaseActivity {
    @BindView(R.id.iv_office_pic)
    ImageView officePic;
    @BindView(R.id.tv_office_name)
    TextView officeName;
    @BindView(R.id.tv_office_intro)
    TextView officeIntro;
    @BindView(R.id.tv_add_personal)
    TextView addPersonal;
    @BindView(R.id.tv_order_time)
    TextView orderTime;
    @BindView(R.id.tv_price)
    TextView price;
    /**
     * Set only by the date dialog, as year/month/day with a one-based month.
     */
    private String choosenTime;
    /**
     * phoneNum and realName are filled only from the result of BizOrderAddPersonalActivity and are
     * null until then.
     */
    private String phoneNum;
    private String realName;
    private OfficeDetailBaseBean officeDetail;
    private String myUserId;
    /**
     * Created when a request starts and dismissed in every branch of the notice callback.
     */
    private DialogFragment_Creating_ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_order);
        // context must be set before SPUtils.get and the Intent calls that use it.
        context = this;
        ButterKnife.bind(this);
        // officeDetail must be read before initView, which reads its fields to fill the header.
        officeDetail = (OfficeDetailBaseBean) getIntent().getSerializableExtra("office");
        myUserId= (String) SPUtils.get(context,"USER_ID","");
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back,R.id.iv_next,R.id.tv_add_personal,R.id.tv_order_time})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next:
                // Both name and phone must be present; an empty string counts the same as null.
                if (phoneNum==null || phoneNum.equals("") || realName==null || realName.equals("")){
                    toastShort("请先添加个人信息");
                    break;
                }
                if (choosenTime==null || choosenTime.equals(""))
                {
                    toastShort("请先选择预约看房时间");
                    break;
                }
                // progressBar is assigned before postOrderNotice subscribes, so the callbacks have
                // a dialog to dismiss.
                progressBar= showOrderingProgress("正在为您预约...");
                postOrderNotice();
                // This push is sent right after the notice request is started and does not wait
                // for or depend on its result.
                NoticeTask.pushSystemNotice(myUserId,officeDetail.getUserId(),"","办公评论","向您发起了预约请求");
                break;
            case R.id.tv_add_personal:
                // 123 is the request code that onActivityResult checks.
                startActivityForResult(new Intent(context,BizOrderAddPersonalActivity.class),123);
                break;
            case R.id.tv_order_time:
                showTimeDialog();
                break;
        }
    }

    @Override
    void initView() {
        String type;
        // Only a room type of exactly 1 is labelled 独立办公; null or any other value gives 联合办公.
        type = (officeDetail.getRoomType()!=null && officeDetail.getRoomType().equals("1")) ? "独立办公" : "联合办公";
        officeName.setText(officeDetail.getRoomHeading());
        officeIntro.setText( type+"，"+officeDetail.getRoomNumPlace()+"个工位");

        Glide.with(this).load(ImageURLConvertUtil.limitwidthEdge(officeDetail.getRoomFirstImg(),300)).into(officePic);
        price.setText(getPrice());

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    private void showTimeDialog() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateListener =new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based: a March pick arrives as 2 and is stored as
                // year/3/day.
                choosenTime=year+"/"+(month+1)+"/"+day;
                orderTime.setText(choosenTime);
            }
        };
        DatePickerDialog datePickerDialog=new DatePickerDialog(this,dateListener,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the earlier personal details and the 已添加 label
        // unchanged.
        if (requestCode==123 && resultCode==RESULT_OK){
            phoneNum=data.getStringExtra("phoneNum");
            realName=data.getStringExtra("realName");
            addPersonal.setText("已添加");
        }
    }

    private void postOrderNotice(){
        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
        //生成通知的随机ID=当前时间的毫秒值*100000+100000以内的随机数
        Random random = new Random();
        // nextInt(100001) returns a value from 0 to 100000 inclusive.
        int rdNum = random.nextInt(100001);
        // currentTimeMillis returns a long, so the multiply and add happen in long arithmetic
        // before the number is turned into a string.
        baseNoticeBean.setNotifyId("" + (System.currentTimeMillis() * 100000 + rdNum));
        baseNoticeBean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
        baseNoticeBean.setNotifyUserId(officeDetail.getUserId());
        baseNoticeBean.setNotifyType(20);//预约类型
        baseNoticeBean.setNotifyText("办公预约");
        baseNoticeBean.setNotifyRead(0);

        baseNoticeBean.setPushComId(officeDetail.getId()+"");
        baseNoticeBean.setPushName((String) SPUtils.get(context, "USER_NAME", ""));
        baseNoticeBean.setPushImg((String) SPUtils.get(context, "USER_IMAGE", ""));
        baseNoticeBean.setPshuFirst(officeDetail.getRoomFirstImg());
        // The three reserve fields carry the chosen date, the real name and the phone number, in
        // that order.
        baseNoticeBean.setReserveA(choosenTime);
        baseNoticeBean.setReserveB(realName);
        baseNoticeBean.setReserveC(phoneNum);
        baseNoticeBean.setPushText(officeDetail.getRoomHeading());
        // ReserveD records the send time in milliseconds as a string.
        baseNoticeBean.setReserveD("" + System.currentTimeMillis());
        Gson gson = new Gson();
        String baseNoticeString = gson.toJson(baseNoticeBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                baseNoticeString);
        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // they dismiss the dialog and start activities; the subscription is added to
        // mCompositeSubscription.
        mCompositeSubscription.add(RetrofitHelper.getInstance().createReq(CommonService.class)
                .createNotify(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error",e.toString());
                        progressBar.dismiss();
                        toastShort("预约失败，请检查网络后重试");
                    }

                    @Override
                    public void onNext(BaseDataBean baseDataBean) {
                        // Only result 10000 opens the success screen with the office id and the
                        // fromOffice flag; any other result keeps this screen open so the user can
                        // try again.
                        if (baseDataBean.getResult() == 10000) {
                            progressBar.dismiss();
                            Intent intent=new Intent(context, BizOrderSuccessActivity.class);
                            intent.putExtra("BIZ_EDITING_OFFICE_ID",officeDetail.getId());
                            intent.putExtra("fromOffice",true);
                            startActivity(intent);
                            finish();
                        } else {
                            Log.e("error",baseDataBean.getMsg());
                            progressBar.dismiss();
                            toastShort("预约失败，请稍后重试");
                        }
                    }
                }));
    }

    /**
     * Price columns are chosen by room type as in initView, then the first non-empty of month,
     * quarter, half year and year is returned with its unit, and an empty string if all are empty.
     * Example: month empty and quarter 3000 gives 3000元/季.
     */
    public String getPrice(){
        boolean isSinlge=officeDetail.getRoomType()!=null && officeDetail.getRoomType().equals("1");
        String month,season,halfYear,year;
        if (isSinlge){
             month=officeDetail.getMoneyOne();
             season=officeDetail.getMoneyThree();
             halfYear=officeDetail.getMoneySix();
             year=officeDetail.getMoneyYear();
        }
        else {
            month=officeDetail.getPlaceMoneyOne();
            season=officeDetail.getPlaceMoneyThree();
            halfYear=officeDetail.getPlaceMoneySix();
            year=officeDetail.getPlaceMoneyYear();
        }
        if (month==null || month.equals(""))
        {
            if (season==null || season.equals(""))
            {
                if (halfYear==null ||halfYear.equals(""))
                {
                    if (year==null || year.equals(""))
                        return "";
                    else
                        return year+"元/年";
                }
                else
                    return halfYear+"元/半年";
            }
            else
                return season+"元/季";
        }
        return month+"元/月";
    }
}
