/*
 * Menu screen with five entries, each starting a different activity through onClick. The class
 * implements two presenter view interfaces, but every callback except toast is empty, and so are
 * the init hooks. Nothing calls a presenter here, so no data is loaded or shown.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.view_interface.View_Biz_Mode;
import com.sydator.chuang.presenter.view_interface.View_Biz_Office_detail;

import java.util.List;

/**
 * @ClassName: BusinessFunctionActivity
 * @Description: 企业界面
 */

public class BusinessFunctionActivity extends BaseActivity implements View_Biz_Mode, View_Biz_Office_detail {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_function);
        // An empty title keeps the default activity label out of the title bar.
        setTitle("");
        ButterKnife.bind(this);
        setTitleBar();
        setBackLister();
        initView();
        initData();
        initEvent();
    }

    /**
     * Each listed id opens one screen; no result is expected back, so plain startActivity is used.
     */
    @OnClick({R.id.ll_business_message, R.id.ll_management_model, R.id.ll_my_account, R.id.ll_contact_help, R.id.ll_rush_to_buy_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_business_message:
                startActivity(new Intent(this, BizPostActivity.class));
                break;
            case R.id.ll_management_model:
                startActivity(new Intent(this, BizModeActivity.class));
                break;
            // The my-account entry opens order management.
            case R.id.ll_my_account:
                startActivity(new Intent(this, BizOrderManageActivity.class));
                break;
            case R.id.ll_contact_help:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.ll_rush_to_buy_setting:
                startActivity(new Intent(this, RushToBuySettingActivity.class));
                break;
        }
    }

    /**
     * Left empty; onCreate still calls all three hooks in order.
     */
    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    /**
     * Data passed to these callbacks is ignored.
     */
    @Override
    public void setResources(List<BaseResourceBean> resources) {

    }

    @Override
    public void setComment(BaseCommentBean baseCommentBean) {

    }

    @Override
    public void setOffices(List<OfficeDetailBaseBean> offices) {

    }

    @Override
    public void setUserImage(QueryUserDetailBaseBean user) {

    }

    @Override
    public void setNotices(List<NoticeAndUserBean> noticeList) {

    }

    /**
     * Presenter messages are the only callback shown to the user, as a short toast.
     */
    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    public void praiseSuccess() {

    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void setOfficeDetail(OfficeDetailBaseBean officeDetailBaseBean) {

    }

    @Override
    public void setImages(OfficeImageBaseBean officeImageBaseBean) {

    }
}
