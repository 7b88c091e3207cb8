/*
 * Collects an office's location as province, city, district and a free-text detail, and saves it
 * through BizCompleteOfficePresenter. onCreate reads the office id from shared preferences, and
 * onResume asks the presenter for that office's details each time the screen appears; the loaded
 * bean arrives in setOfficeBaseBean, which splits its stored address back into the four fields. A
 * three-level wheel picker fills the first three fields and an input dialog fills the detail. The
 * next and save buttons both join the four parts with single spaces into the bean's room address
 * before calling saveOffice. toNext and toBasePage are the View_Biz_Post callbacks that open the
 * next step or close the whole flow.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizCompleteOfficePresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BizOfficeLocalActiviy extends BaseActivity implements View_Biz_Post {

    @BindView(R.id.tv_province)
    TextView provinceView;
    @BindView(R.id.tv_city)
    TextView cityView;
    @BindView(R.id.tv_district)
    TextView districtView;
    @BindView(R.id.tv_address)
    TextView addressView;

    /**
     * Holds the most recently created instance; it is assigned in onCreate and never cleared in
     * this class.
     */
    public static BizOfficeLocalActiviy instance;
    private BizCompleteOfficePresenter presenter;
    /**
     * Starts as an empty bean so a save can run before details load; once setOfficeBaseBean
     * replaces it, a save sends the loaded bean's other fields along with the new address.
     */
    private OfficeDetailBaseBean officeDetailBaseBean = new OfficeDetailBaseBean();
    /**
     * Stays 0 when no id has been stored under the key read in onCreate.
     */
    private int officeId;
    /**
     * These four stay null until set by the picker, the input dialog or a loaded address, and both
     * submit paths refuse to save while any is null.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedDistrict;
    private String address;
    private DialogFragment_progressBar progressBar;

    /**
     * Must be initialised in initView and configured in initEvent before any row calls
     * showCityPicker.
     */
    CityPickerView mPicker = new CityPickerView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_office_local);
        context=this;
        instance = this;
        ButterKnife.bind(this);
        setTitleBar();
        // Passes this activity both as context and as the view callback, together with the base
        // activity's subscription container.
        presenter = new BizCompleteOfficePresenter(this,this,mCompositeSubscription);
        // The stored value is cast straight to int, with 0 as the fallback when the key is absent.
        officeId = (int) SPUtils.get(this, "BIZ_EDITING_OFFICE_ID", 0);
        // initView runs before initEvent, so the picker is bound to this activity before its
        // config and listener are set.
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.ll_city, R.id.ll_province, R.id.ll_area, R.id.ll_address, R.id.iv_next,R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_province:
                // The province, city and district rows all open the same picker, which always
                // returns all three levels together.
                mPicker.showCityPicker();
                break;

            case R.id.ll_city:
                mPicker.showCityPicker();
                break;
            case R.id.ll_area:
                mPicker.showCityPicker();
                break;
            case R.id.ll_address:
                showDialogInput("详细地址", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String value) {
                        // Empty or whitespace-only input is ignored, so the previous detail and
                        // its text stay as they were.
                        if (value != null && !value.trim().equals("")) {
                            address = value;
                            addressView.setText(address);
                        }
                    }
                });
                break;

            // Next and save differ only in the boolean given to saveOffice: true here, false in
            // the save case.
            case R.id.iv_next:

                // Each missing part shows a toast and returns before any request or progress
                // dialog is created.
                if (this.selectedProvince == null) {
                    toastShort("请选择地址");
                    return;
                }
                if (this.selectedCity == null) {
                    toastShort("请选择地址");
                    return;
                }
                if (this.selectedDistrict == null) {
                    toastShort("请选择地址");
                    return;
                }
                if (this.address == null) {
                    toastShort("请填写详细地址");
                    return;
                }

                // For example, province P, city C, district D and detail "Room 5" give "P C D Room
                // 5", which setOfficeBaseBean later splits back into the same four parts.
                String addr = this.selectedProvince + " " + this.selectedCity + " " + this.selectedDistrict + " " + this.address;
                officeDetailBaseBean.setRoomAddress(addr);
                // The progress dialog is kept in a field and handed to the presenter together with
                // the bean.
                progressBar = showDialogProgress();
                presenter.saveOffice(officeDetailBaseBean, true, progressBar);
                break;

            case R.id.tv_save:

                if (this.selectedProvince == null) {
                    toastShort("请选择地址");
                    return;
                }
                if (this.selectedCity == null) {
                    toastShort("请选择地址");
                    return;
                }
                if (this.selectedDistrict == null) {
                    toastShort("请选择地址");
                    return;
                }
                if (this.address == null) {
                    toastShort("请填写详细地址");
                    return;
                }

                String addr2 = this.selectedProvince + " " + this.selectedCity + " " + this.selectedDistrict + " " + this.address;
                officeDetailBaseBean.setRoomAddress(addr2);
                progressBar = showDialogProgress();
                // Same checks and address format as next, but passes false to saveOffice.
                presenter.saveOffice(officeDetailBaseBean, false, progressBar);
                break;
            default:
                break;
        }
    }

    @Override
    void initView() {
        mPicker.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; whenever a detail with a non-blank address is delivered, it
        // replaces the four fields, including edits that were not yet saved.
        presenter.queryOfficeDetailById(officeId);
    }

    @Override
    void initData() {
    }

    @Override
    void initEvent() {

        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")//标题
                .titleTextSize(18)//标题文字大小
                .titleTextColor("#484848")//标题文字颜色
                .titleBackgroundColor("#E9E9E9")
                .confirTextColor("#585858")
                .confirmText("确定")//确认按钮文字
                .confirmTextSize(16)//确认按钮文字大小
                .cancelTextColor("#585858")//取消按钮文字颜色
                .cancelText("取消")//取消按钮文字
                .cancelTextSize(16)//取消按钮文字大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//显示类，只显示省份一级，显示省市两级还是显示省市区三级
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(5)//显示item的数量
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(true)//城市滚轮是否可以循环滚动
                .districtCyclic(true)//区县滚轮是否循环滚动
                .drawShadows(false)//滚轮不显示模糊效果
                .setLineColor("#03a9f4")//中间横线的颜色
                .setLineHeigh(5)//中间横线的高度
                .setShowGAT(true)//是否显示港澳台数据
                .build();

        mPicker.setConfig(cityConfig);
        // The listener is the only place the picker writes back into the fields and their text
        // views.
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean area) {
                // A null level leaves that level's previous selection and text unchanged.
                if(province!=null){
                    selectedProvince = province.getName();
                    provinceView.setText(selectedProvince);

                }
                if(city!=null){
                    selectedCity = city.getName();
                    cityView.setText(selectedCity);

                }

                if(area!=null){
                    selectedDistrict = area.getName();
                    districtView.setText(selectedDistrict);
                }
            }

            @Override
            public void onCancel() {
                toastShort("已取消");
            }
        });
    }

    @Override
    public void setOfficeBaseBean(OfficeDetailBaseBean officeDetailBaseBean) {
        // Later saves send this loaded bean instead of the empty one created with the field.
        this.officeDetailBaseBean = officeDetailBaseBean;
        // A null or blank stored address leaves every field and view as it was.
        if (officeDetailBaseBean.getRoomAddress() != null && !officeDetailBaseBean.getRoomAddress().trim().equals("")) {
            // For example, "A B C D" fills all four fields. With fewer tokens, the remaining
            // fields keep their current values. Everything after the third token is the detail.
            String[] addressArr = officeDetailBaseBean.getRoomAddress().split("\\s+", 4);
            List<String> address = new ArrayList<>();
            address.addAll(Arrays.asList(addressArr));
            // The size checks let an address with fewer than four tokens fill only the leading
            // fields.
            if (address.size() > 0) {
                this.selectedProvince = address.get(0);
                provinceView.setText(selectedProvince);
            }
            if (address.size() > 1) {
                this.selectedCity = address.get(1);
                cityView.setText(selectedCity);
            }
            if (address.size() > 2) {
                this.selectedDistrict = address.get(2);
                districtView.setText(selectedDistrict);
            }
            if (address.size() > 3) {
                this.address = address.get(3);
                addressView.setText(this.address);
            }
        }

    }

    /**
     * Request results and messages from the presenter are not shown on this screen.
     */
    @Override
    public void setRequestResult(boolean isSucceed) {

    }

    @Override
    public void toNext() {
        // Opens the next step without finishing this one, so back returns here.
        startActivity(new Intent(this, BizTitleActivity.class));
    }


    /**
     * isDestroyed needs API 17, hence the annotation; the two other flow screens are closed
     * through their static instances if still alive, then this one.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void toBasePage() {
        if(!BizBaseInfoActiviy.instance.isDestroyed()){
            BizBaseInfoActiviy.instance.finish();
        }
        if(!BizOfficeEquipmentActivity.instance.isDestroyed()){
            BizOfficeEquipmentActivity.instance.finish();
        }
        finish();


    }

    @Override
    public void toast(String message) {

    }
}
