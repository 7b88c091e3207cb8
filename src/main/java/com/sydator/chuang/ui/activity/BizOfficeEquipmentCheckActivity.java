/*
 * Shows an office's details and equipment read-only, for the office id passed in the intent.
 * onCreate sets the layout, binds the views, builds a BizCompleteOfficePresenter with this
 * activity as both context and view, reads the id and runs the setup hooks. onResume asks the
 * presenter for the office detail each time the screen comes to the front. setOfficeBaseBean, from
 * View_Biz_Post, writes the three text values and the eleven equipment switches from a received
 * bean. initData makes the switches non-clickable, so they only display state.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizCompleteOfficePresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;

public class BizOfficeEquipmentCheckActivity extends BaseActivity implements View_Biz_Post {

    @BindView(R.id.tv_biz_office_s)
    TextView officeS;
    @BindView(R.id.tv_office_net)
    TextView officeNet;
    @BindView(R.id.tv_biz_office_count)
    TextView officeCount;
    @BindView(R.id.sw_car_park)
    Switch carPark;
    @BindView(R.id.sw_door)
    Switch door;
    @BindView(R.id.sw_office_desk)
    Switch desk;
    @BindView(R.id.sw_near_bus)
    Switch bus;
    @BindView(R.id.sw_near_shop)
    Switch shop;
    @BindView(R.id.sw_wifi)
    Switch wifi;
    @BindView(R.id.sw_register)
    Switch register;
    @BindView(R.id.sw_security)
    Switch security;
    @BindView(R.id.independent_office_desk)
    Switch independent_office_desk;
    @BindView(R.id.rest_office_desk)
    Switch rest_office_desk;
    @BindView(R.id.air_conditioner_office_desk)
    Switch air_conditioner_office_desk;
    /**
     * Replaced by whatever setOfficeBaseBean receives; that method rewrites any flag that is not
     * "1" on it to "0".
     */
    private  OfficeDetailBaseBean officeDetailBaseBean=new OfficeDetailBaseBean();
    private DialogFragment_progressBar progressBar;

    private BizCompleteOfficePresenter presenter;
    /**
     * Office to display; 0 when the intent carries no "BIZ_EDITING_OFFICE_ID" extra.
     */
    private int officeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_equipment_check);
        context=this;
        // Binding must follow setContentView so the views exist, and precede initData, which
        // dereferences every switch.
        ButterKnife.bind(this);
        // The activity serves both as the presenter's context and as its View_Biz_Post view.
        presenter=new BizCompleteOfficePresenter(this,this,mCompositeSubscription);
        officeId=getIntent().getIntExtra("BIZ_EDITING_OFFICE_ID",0);
        setTitleBar();
        initView();
        initData();
        initEvent();
    }

    /**
     * One handler for six clickable views, told apart by id; only the back view acts, by finishing
     * this activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.ll_biz_office_s, R.id.ll_biz_office_net, R.id.ll_biz_office_count, R.id.iv_next})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                break;
            case R.id.ll_biz_office_s:
                break;
            case R.id.ll_biz_office_net:
                break;
            case R.id.ll_biz_office_count:
                break;
            case R.id.iv_next:
                break;
        }
    }

    // The switches only display the office's equipment and cannot be toggled here.
    @Override
     void initData() {
        carPark.setClickable(false);
        door.setClickable(false);
        desk.setClickable(false);
        bus.setClickable(false);
        shop.setClickable(false);
        wifi.setClickable(false);
        register.setClickable(false);
        security.setClickable(false);
        independent_office_desk.setClickable(false);
        rest_office_desk.setClickable(false);
        air_conditioner_office_desk.setClickable(false);
    }

    @Override
    void initEvent() {

    }

    @Override
    void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in onCreate fetches the detail again whenever the activity
        // returns to the front, for example after coming back from BizOfficeLocalActiviy.
        presenter.queryOfficeDetailById(officeId);
    }

    @Override
    public void setRequestResult(boolean isSuccess) {

    }

    @Override
    public void toast(String msg) {
    }

    // Flags that are not "1" are normalised to "0" on the bean.
    @Override
    public void setOfficeBaseBean(OfficeDetailBaseBean officeDetailBaseBean) {
        // Later normalisation writes into this same object, so the caller's bean is changed as
        // well as this activity's copy.
        this.officeDetailBaseBean=officeDetailBaseBean;
        // Text is set only for non-null, non-empty values; an empty value leaves whatever the
        // field showed before, such as a layout default or an earlier load.
        if (this.officeDetailBaseBean.getRoomArea()!=null&&!officeDetailBaseBean.getRoomArea().equals("")){
            officeS.setText(this.officeDetailBaseBean.getRoomArea());
        }
        if (this.officeDetailBaseBean.getRoomNetwork()!=null&&!officeDetailBaseBean.getRoomNetwork().equals("")){
            officeNet.setText(this.officeDetailBaseBean.getRoomNetwork());
        }
        if (this.officeDetailBaseBean.getTeacherNum()!=null&&!officeDetailBaseBean.getTeacherNum().equals("")){
            officeCount.setText(this.officeDetailBaseBean.getTeacherNum());
        }
        // Only the exact string "1" turns a switch on. Any other value turns it off, so a switch
        // checked by an earlier load is cleared.
        if (this.officeDetailBaseBean.getStopCar()!=null && this.officeDetailBaseBean.getStopCar().equals("1")){
            carPark.setChecked(true);
        }else {
            carPark.setChecked(false);
            this.officeDetailBaseBean.setStopCar("0");
        }
        // Example: an entrance-guard value of "true" or " 1" fails equals("1"), so the door switch
        // is unchecked and the bean's value becomes "0".
        if (this.officeDetailBaseBean.getEntranceGuard()!=null && this.officeDetailBaseBean.getEntranceGuard().equals("1")){
            door.setChecked(true);
        }else {
            door.setChecked(false);
            this.officeDetailBaseBean.setEntranceGuard("0");
        }
        if (this.officeDetailBaseBean.getBusSubway()!=null && this.officeDetailBaseBean.getBusSubway().equals("1")){
            bus.setChecked(true);
        }else {
            bus.setChecked(false);
            this.officeDetailBaseBean.setBusSubway("0");
        }
        // Each flag follows the same pattern and touches only its own switch and bean field, so
        // the order of these checks does not matter.
        if (this.officeDetailBaseBean.getTableChair()!=null &&this.officeDetailBaseBean.getTableChair().equals("1")){
            desk.setChecked(true);
        }else {
            desk.setChecked(false);
            this.officeDetailBaseBean.setTableChair("0");
        }
        if (this.officeDetailBaseBean.getRoomStore()!=null && this.officeDetailBaseBean.getRoomStore().equals("1")){
            shop.setChecked(true);
        }else {
            shop.setChecked(false);
            this.officeDetailBaseBean.setRoomStore("0");
        }
        if (this.officeDetailBaseBean.getRoomWifi()!=null && this.officeDetailBaseBean.getRoomWifi().equals("1")){
            wifi.setChecked(true);
        }else {
            wifi.setChecked(false);
            this.officeDetailBaseBean.setRoomWifi("0");
        }
        if (this.officeDetailBaseBean.getRegisterCompany()!=null && this.officeDetailBaseBean.getRegisterCompany().equals("1")){
            register.setChecked(true);
        }else {
            register.setChecked(false);
            this.officeDetailBaseBean.setRegisterCompany("0");
        }
        if (this.officeDetailBaseBean.getRoomSafe()!=null && this.officeDetailBaseBean.getRoomSafe().equals("1")){
            security.setChecked(true);
        }else {
            security.setChecked(false);
            this.officeDetailBaseBean.setRoomSafe("0");
        }
        if (this.officeDetailBaseBean.getRoomAlone()!=null && this.officeDetailBaseBean.getRoomAlone().equals("1")){
            independent_office_desk.setChecked(true);
        }else {
            independent_office_desk.setChecked(false);
            this.officeDetailBaseBean.setRoomAlone("0");
        }
        if (this.officeDetailBaseBean.getRestArea()!=null && this.officeDetailBaseBean.getRestArea().equals("1")){
            rest_office_desk.setChecked(true);
        }else {
            rest_office_desk.setChecked(false);
            this.officeDetailBaseBean.setRestArea("0");
        }
        if (this.officeDetailBaseBean.getAirCondition()!=null && this.officeDetailBaseBean.getAirCondition().equals("1")){
            air_conditioner_office_desk.setChecked(true);
        }else {
            air_conditioner_office_desk.setChecked(false);
            this.officeDetailBaseBean.setAirCondition("0");
        }
    }

    @Override
    public void toNext() {
        // Opens BizOfficeLocalActiviy with no extras and keeps this activity on the back stack.
        startActivity(new Intent(this, BizOfficeLocalActiviy.class));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void toBasePage() {
        // Finishes the screen held in BizBaseInfoActiviy.instance unless it is already destroyed,
        // then finishes this one; isDestroyed needs API 17, hence the annotation.
        if(!BizBaseInfoActiviy.instance.isDestroyed())
            BizBaseInfoActiviy.instance.finish();
        finish();
    }
}
