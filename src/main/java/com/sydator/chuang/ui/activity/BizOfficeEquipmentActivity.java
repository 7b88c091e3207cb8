/*
 * Edits the size, bandwidth, count and facility flags of the office whose id is kept in SPUtils
 * under BIZ_EDITING_OFFICE_ID. Switch toggles and the three text inputs write into one shared
 * officeDetailBaseBean. On every resume the presenter is asked for that office, and its data
 * arrives through setOfficeBaseBean, which replaces the bean and syncs the inputs. A save click
 * validates the inputs, copies them into the bean and hands it to the presenter. The presenter's
 * callbacks toNext and toBasePage then move forward to BizOfficeLocalActiviy or close this screen
 * together with BizBaseInfoActiviy.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizCompleteOfficePresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.SPUtils;

/**
 * 填写办公室信息
 */
public class BizOfficeEquipmentActivity extends BaseActivity
        implements View_Biz_Post, CompoundButton.OnCheckedChangeListener{
    /**
     * Eleven switches, each mapped to one "1"/"0" flag of officeDetailBaseBean in
     * onCheckedChanged. All eleven are registered in initEvent, so a new switch needs an entry in
     * both places and in setOfficeBaseBean.
     */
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
    //空调桌
    @BindView(R.id.air_conditioner_office_desk)
    Switch air_conditioner_office_desk;


    /**
     * Free-text inputs that reach the bean only through setofficeBean, at save time, unlike the
     * switches, which write on every toggle.
     */
    @BindView(R.id.tv_biz_office_s)
    EditText officeS;
    @BindView(R.id.tv_office_net)
    EditText officeNet;
    @BindView(R.id.tv_biz_office_count)
    EditText officeCount;
    private BizCompleteOfficePresenter presenter;
    /**
     * Starts as an empty bean so toggles made before data loads have somewhere to write.
     * setOfficeBaseBean replaces this reference, and later toggles and saves use the loaded bean.
     */
    private OfficeDetailBaseBean officeDetailBaseBean = new OfficeDetailBaseBean();
    /**
     * Dialog of the most recent save. A new one is created on each valid save click and passed to
     * the presenter together with the bean.
     */
    private DialogFragment_progressBar progressBar;
    /**
     * Read once in onCreate and reused by every onResume query; 0 is used when nothing has been
     * stored.
     */
    private int officeId;
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static BizOfficeEquipmentActivity instance = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_biz_office_detail);
        context = this;
        instance = this;
        // bind must follow setContentView, and initEvent must follow bind, because the switch and
        // text fields are null until bound.
        ButterKnife.bind( this );
        setTitleBar();
        // The presenter receives this activity both as context and as the View_Biz_Post callback,
        // plus the subscription holder inherited from BaseActivity.
        presenter = new BizCompleteOfficePresenter( this, this, mCompositeSubscription );
        // SPUtils.get returns an Object here, so the cast unboxes it as an Integer. The default 0
        // comes back when the key is absent.
        officeId = (int) SPUtils.get(context,"BIZ_EDITING_OFFICE_ID",0);
        initView();
        initData();
        initEvent();
    }

    /**
     * initView and initData are empty; loading happens in onResume instead.
     */
    @Override
    void initView () {
    }

    @Override
    void initData () {
    }

    /**
     * Clicks on the bound ids arrive here. The switch acts on back, iv_next and tv_save, and any
     * other id falls through with no action.
     */
    @OnClick({R.id.iv_back, 2131297426, 2131296723, 2131296722, 2131296721, 2131296657})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next:
                // Both save paths validate first and only then show a progress dialog, so an
                // invalid form never opens one. They differ only in the boolean passed to
                // saveOffice.
                if (setofficeBean()) {
                    progressBar = showDialogProgress();
                    presenter.saveOffice(officeDetailBaseBean,true, progressBar);
                }
                break;
            case R.id.tv_save:
                if (setofficeBean()) {
                    progressBar = showDialogProgress();
                    presenter.saveOffice(officeDetailBaseBean, false, progressBar);
                }
                break;
        }
    }

    /**
     * Checks the inputs in the order area, bandwidth, count and stops at the first blank one with
     * a toast, returning false; later inputs are then not copied. Blank means empty after trim,
     * but the untrimmed text is stored. For example, "120 " is saved as "120 ", while "  " fails
     * with the area toast.
     */
    public boolean setofficeBean() {
        String roomArea = officeS.getText().toString();
        String roomNetwork = officeNet.getText().toString();
        String roomNumPlace = officeCount.getText().toString();
        if (!roomArea.trim().equals("")) {
            officeDetailBaseBean.setRoomArea(roomArea);
        } else {
            toastShort("办公面积不能为空");
            return false;
        }
        if (!roomNetwork.trim().equals("")) {
            officeDetailBaseBean.setRoomNetwork(roomNetwork);
        } else {
            toastShort("带宽不能为空");
            return false;
        }
        if (!roomNumPlace.trim().equals("")) {
            // The single count input fills both teacherNum and roomNumPlace with the same text.
            officeDetailBaseBean.setTeacherNum(roomNumPlace);
            officeDetailBaseBean.setRoomNumPlace(roomNumPlace);

        } else {
            toastShort("教师数不能为空");
            return false;
        }
        return true;
    }

    @Override
    void initEvent () {
        // The activity itself listens to every switch, so the setChecked calls in
        // setOfficeBaseBean also pass through onCheckedChanged.
        carPark.setOnCheckedChangeListener( this );
        door.setOnCheckedChangeListener( this );
        desk.setOnCheckedChangeListener( this );
        bus.setOnCheckedChangeListener( this );
        shop.setOnCheckedChangeListener( this );
        wifi.setOnCheckedChangeListener( this );
        register.setOnCheckedChangeListener( this );
        security.setOnCheckedChangeListener( this );
        independent_office_desk.setOnCheckedChangeListener( this );
        rest_office_desk.setOnCheckedChangeListener( this );
        air_conditioner_office_desk.setOnCheckedChangeListener( this );
    }

    @Override
    protected void onResume () {
        super.onResume();
        // The query runs on every resume, not only at creation, so the office is requested again
        // each time this screen returns to the front.
        presenter.queryOfficeDetailById(officeId);

    }

    @Override
    public void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
        // Each switch writes its flag as "1" when on and "0" when off. After any toggle the field
        // therefore holds an explicit value, never null.
        switch (buttonView.getId()) {
            case R.id.sw_car_park:
                if (isChecked) {
                    officeDetailBaseBean.setStopCar( "1" );
                } else {
                    officeDetailBaseBean.setStopCar( "0" );
                }
                break;
            case R.id.sw_door:
                if (isChecked) {
                    officeDetailBaseBean.setEntranceGuard( "1" );
                } else {
                    officeDetailBaseBean.setEntranceGuard( "0" );
                }
                break;
            case R.id.sw_near_bus:
                if (isChecked) {
                    officeDetailBaseBean.setBusSubway( "1" );
                } else {
                    officeDetailBaseBean.setBusSubway( "0" );
                }
                break;
            //办公桌
            case R.id.sw_office_desk:
                if (isChecked) {
                    officeDetailBaseBean.setTableChair( "1" );
                } else {
                    officeDetailBaseBean.setTableChair( "0" );
                }
                break;
            case R.id.sw_near_shop:
                if (isChecked) {
                    officeDetailBaseBean.setRoomStore( "1" );
                } else {
                    officeDetailBaseBean.setRoomStore( "0" );
                }
                break;
            case R.id.sw_wifi:
                if (isChecked) {
                    officeDetailBaseBean.setRoomWifi( "1" );
                } else {
                    officeDetailBaseBean.setRoomWifi( "0" );
                }
                break;
            case R.id.sw_register:
                if (isChecked) {
                    officeDetailBaseBean.setRegisterCompany( "1" );
                } else {
                    officeDetailBaseBean.setRegisterCompany( "0" );
                }
                break;
            case R.id.sw_security:
                if (isChecked) {
                    officeDetailBaseBean.setRoomSafe( "1" );
                } else {
                    officeDetailBaseBean.setRoomSafe( "0" );
                }
                break;
            case R.id.independent_office_desk:
                if (isChecked) {
                    officeDetailBaseBean.setRoomAlone( "1" );
                } else {
                    officeDetailBaseBean.setRoomAlone( "0" );
                }
                break;

            case R.id.rest_office_desk:
                if (isChecked) {
                    officeDetailBaseBean.setRestArea("1");
                } else {
                    officeDetailBaseBean.setRestArea("0");
                }
                break;
            //空调
            case R.id.air_conditioner_office_desk:
                if (isChecked) {
                    officeDetailBaseBean.setAirCondition( "1" );
                } else {
                    officeDetailBaseBean.setAirCondition( "0" );
                }
                break;
        }
    }

    @Override
    public void setOfficeBaseBean (OfficeDetailBaseBean officeDetailBaseBean) {
        // The loaded bean replaces the current one outright rather than being merged into it.
        this.officeDetailBaseBean = officeDetailBaseBean;
        // A text input is overwritten only when its loaded value is non-null and non-empty. A
        // missing value leaves whatever the input already shows.
        if (this.officeDetailBaseBean.getRoomArea() != null && !officeDetailBaseBean.getRoomArea().equals( "" )) {
            officeS.setText( this.officeDetailBaseBean.getRoomArea() );
        }
        if (this.officeDetailBaseBean.getRoomNetwork() != null && !officeDetailBaseBean.getRoomNetwork().equals( "" )) {
            officeNet.setText( this.officeDetailBaseBean.getRoomNetwork() );
        }
        if (this.officeDetailBaseBean.getRoomNumPlace() != null && !officeDetailBaseBean.getRoomNumPlace().equals( "" )) {
            officeCount.setText( this.officeDetailBaseBean.getTeacherNum() );
        }
        // For each flag, "1" turns the switch on, which fires onCheckedChanged and writes "1" back
        // if the state changed. Any other value, including null, is set to "0" in the bean, and
        // that branch leaves the switch as it is. For example, a null roomWifi becomes "0".
        if (this.officeDetailBaseBean.getStopCar() != null && this.officeDetailBaseBean.getStopCar().equals( "1" )) {
            carPark.setChecked( true );
        } else {
            this.officeDetailBaseBean.setStopCar( "0" );
        }
        if (this.officeDetailBaseBean.getEntranceGuard() != null && this.officeDetailBaseBean.getEntranceGuard().equals( "1" )) {
            door.setChecked( true );
        } else {
            this.officeDetailBaseBean.setEntranceGuard( "0" );
        }
        if (this.officeDetailBaseBean.getBusSubway() != null && this.officeDetailBaseBean.getBusSubway().equals( "1" )) {
            bus.setChecked( true );
        } else {
            this.officeDetailBaseBean.setBusSubway( "0" );
        }
        if (this.officeDetailBaseBean.getTableChair() != null && this.officeDetailBaseBean.getTableChair().equals( "1" )) {
            desk.setChecked( true );
        } else {
            this.officeDetailBaseBean.setTableChair( "0" );
        }
        if (this.officeDetailBaseBean.getRoomStore() != null && this.officeDetailBaseBean.getRoomStore().equals( "1" )) {
            shop.setChecked( true );
        } else {
            this.officeDetailBaseBean.setRoomStore( "0" );
        }
        if (this.officeDetailBaseBean.getRoomWifi() != null && this.officeDetailBaseBean.getRoomWifi().equals( "1" )) {
            wifi.setChecked( true );
        } else {
            this.officeDetailBaseBean.setRoomWifi( "0" );
        }
        if (this.officeDetailBaseBean.getRegisterCompany() != null && this.officeDetailBaseBean.getRegisterCompany().equals( "1" )) {
            register.setChecked( true );
        } else {
            this.officeDetailBaseBean.setRegisterCompany( "0" );
        }
        if (this.officeDetailBaseBean.getRoomSafe() != null && this.officeDetailBaseBean.getRoomSafe().equals( "1" )) {
            security.setChecked( true );
        } else {
            this.officeDetailBaseBean.setRoomSafe( "0" );
        }
        if (this.officeDetailBaseBean.getRoomAlone() != null && this.officeDetailBaseBean.getRoomAlone().equals( "1" )) {
            independent_office_desk.setChecked( true );
        } else {
            this.officeDetailBaseBean.setRoomAlone( "0" );
        }

        if (this.officeDetailBaseBean.getRestArea() != null && this.officeDetailBaseBean.getRestArea().equals("1")) {
            rest_office_desk.setChecked(true);
        } else {
            this.officeDetailBaseBean.setRestArea( "0" );
        }
        if (this.officeDetailBaseBean.getAirCondition() != null && this.officeDetailBaseBean.getAirCondition().equals("1")) {
            air_conditioner_office_desk.setChecked(true);
        } else {
            this.officeDetailBaseBean.setAirCondition( "0" );
        }
    }

    @Override
    public void toNext () {
        // Starts BizOfficeLocalActiviy without finishing this screen, so pressing back returns
        // here.
        Intent intent = new Intent(this, BizOfficeLocalActiviy.class);
        startActivity(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void toBasePage () {
        // isDestroyed needs API 17, which is why the method carries RequiresApi.
        // BizBaseInfoActiviy is finished first if it is still alive, then this activity closes.
        if (!BizBaseInfoActiviy.instance.isDestroyed()){
            BizBaseInfoActiviy.instance.finish();
        }
        finish();
    }

    /**
     * setRequestResult and toast are empty, so results and messages the presenter passes to them
     * change nothing on this screen.
     */
    @Override
    public void setRequestResult (boolean bo) {

    }

    @Override
    public void toast (String msg) {

    }
}
