/*
 * Lets the user edit a profile. After binding, it asks UserInfoPresenter for the current user
 * detail, and the presenter hands it back through setUserDetail, which fills the views and stores
 * the bean in user. Each editing action (name, about text, sex, age, city, portrait) updates both
 * the matching TextView and that shared bean. The save button sends the bean, plus any newly
 * picked portrait, to the presenter only when a network is available. City and portrait choices
 * come back through onActivityResult, and back navigation asks for confirmation before finishing.
 */
package com.sydator.chuang.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.UserInfoPresenter;
import com.sydator.chuang.presenter.view_interface.View_UserInfo;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.BoyOrGirlCallBack;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserInfoActivity extends BaseActivity implements View_UserInfo{
    @BindView(R.id.iv_portrait)
    ImageView iv_portrait;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.about_me)
    TextView about_me;
    @BindView(R.id.user_sex)
    TextView user_sex;
    @BindView(R.id.user_age)
    TextView user_age;
    @BindView(R.id.city_name)
    TextView city_name;
    @BindView(R.id.bar_menu_right_1)
    TextView bar_menu_right_1;
    private int type = 1;
    /**
     * Portrait picked in this session; it stays null until a pick result arrives and is passed as
     * is to commitUserInfo.
     */
    private LocalMedia choosedPortrait;
    private UserInfoPresenter presenter;
    /**
     * Filled by setUserDetail, then edited in place by the dialogs and results below; this bean is
     * what the save button submits.
     */
    private QueryUserDetailBaseBean user = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceStated) {
        super.onCreate(savedInstanceStated);
        setContentView(R.layout.activity_userinfo);
        context = this;
        // Binding must happen before the title bar button is styled below, since bar_menu_right_1
        // is only assigned by the bind.
        ButterKnife.bind(this);
        presenter = new UserInfoPresenter(this,this,mCompositeSubscription);
        setTitleBar();
        setBackLister();
        setTitle("");
        bar_menu_right_1.setBackgroundResource(R.drawable.bg_certify_basic_commit);
        bar_menu_right_1.setText("保存");
        initView();
        // initEvent runs last and starts the user-detail query, whose answer arrives later through
        // setUserDetail.
        initData();
        initEvent();
    }


    @OnClick({R.id.ll_job,R.id.ll_location,R.id.ll_work_exp,R.id.bar_menu_right_1,R.id.iv_portrait,R.id.ll_company,R.id.ll_career})
    void onClick(View view){
        switch (view.getId()){
            case R.id.ll_career:
                showDialogInput("关于我","", new InputCallBack() {
                    @Override
                    public void onInputComplete(String selectedMsg) {
                        about_me.setText(selectedMsg);
                        user.setReserveB(selectedMsg);
                    }
                });
                break;
            case R.id.ll_job:
                showDialogInput("用户名","", new InputCallBack() {
                    @Override
                    public void onInputComplete(String selectedMsg) {
                        user_name.setText(selectedMsg);
                        user.setUserName(selectedMsg);
                    }
                },14);
                break;
            case R.id.ll_location:
                showAgeDialog();
                break;
            case R.id.bar_menu_right_1:

                // When isNetworkConnected returns false, saving is skipped and a toast is shown,
                // so the presenter is only called while a network is available.
                if(isNetworkConnected(this)) {
                    presenter.commitUserInfo(user, choosedPortrait);
                }else {
                    toastShort("网络连接不通，请检查网络连接");
                }
                break;
            case R.id.ll_work_exp:
                // Request code 333 is matched in onActivityResult, which reads the picked province
                // and city.
                startActivityForResult(new Intent(this,CityPickActivity.class),333);
                break;
            case R.id.iv_portrait:
                ImagePickUtil pickUtil = new ImagePickUtil(this);
                pickUtil.pickPortrait();
                break;
            case R.id.ll_company:
                // Sex is stored as 0 for the male label and 1 for the female label, matching how
                // setUserDetail reads it back.
                showDialogSex(new BoyOrGirlCallBack() {
                    @Override
                    public void onBoy() {
                        user_sex.setText("男");
                        user.setSex(0);
                    }

                    @Override
                    public void onGirl() {
                        user_sex.setText("女");
                        user.setSex(1);
                    }
                });
                break;
        }
    }

    private void showAgeDialog() {
        // The dialog opens on today's date; only the chosen year affects the age.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Age is the current year minus the picked year, ignoring month and day: picking a
                // year 25 years back gives 25 even if that birthday has not yet come this year.
                int age = Integer.parseInt(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))-year;
                user_age.setText("" + age);
                user.setAge(age);
            }
        };
        new DatePickerDialog(this, android.app.AlertDialog.THEME_HOLO_LIGHT, onDateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

    }

    @Override
    void initEvent() {
        // Starts the fetch; the views are filled once the presenter calls setUserDetail.
        presenter.queryUserDetail();
    }

    @Override
    void initData(){

    }

    @Override
    void initView() {


    }

    @Override
    public void choosePortrait() {

    }


    @Override
    public void toast(String s) {
        toastShort(s);
    }

    @Override
    public void setUserDetail(QueryUserDetailBaseBean user) {
        this.user = user;
        // The head image URL goes through ImageURLConvertUtil.limitShortEdge with 200 and is drawn
        // circle-cropped into the portrait view.
        Glide.with(this).load(ImageURLConvertUtil.limitShortEdge(user.getHeadImg(),200)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv_portrait);
        user_name.setText(user.getUserName());
        about_me.setText(user.getReserveB());
        // Sex and age are optional, and when null their views keep the layout text; for sex, 0
        // shows the male label and any other value the female label.
        if(user.getSex()!=null){
            user_sex.setText(user.getSex()==0?"男":"女");
        }
        if(user.getAge()!=null){
            user_age.setText(""+user.getAge());
        }
        city_name.setText(user.getCityName());
    }


    @Override
    public void commitSuccess() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so the previous portrait and city stay as
        // they were.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 188:
                    // Only the first item of the picker result is used, and its cut path is shown
                    // at once; the upload waits for the save button.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    choosedPortrait = images.get(0);
                    Glide.with(this).load(choosedPortrait.getCutPath()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv_portrait);
                    break;
                case 333:
                    String province = data.getStringExtra("province");
                    String city = data.getStringExtra("city");
                    // City is stored as province and city joined by one space, for example "A B"
                    // from province A and city B.
                    city_name.setText(province+" "+city);
                    user.setCityName(province+" "+city);

                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back press never finishes directly: exit shows a confirm dialog, and only the confirm
        // button closes the screen.
        exit();
    }

    public void exit() {
        showDialogAlert("是否退出编辑?", "取消","退出", new AlertDialogCallback() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }

        });
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise it reports
     * whether the active network is available.
     */
    public boolean isNetworkConnected(Context context){
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = cm.getActiveNetworkInfo();
            if(networkinfo != null){
                return networkinfo.isAvailable();
            }
        }
        return false;
    }
}
