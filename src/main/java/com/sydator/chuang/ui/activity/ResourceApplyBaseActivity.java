/*
 * First step of a resource application: four rows open input dialogs for name, industry, phone and
 * email. The next icon forwards all four to ResourceApplyCertifyActivity, but only once every one
 * has been set. Blank or null input is ignored. Phone and email must also pass the ValidatorUtil
 * checks, so a field stays null until a non-blank, valid value arrives. A public static reference
 * points at the live activity from onCreate until onDestroy.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.util.ValidatorUtil;
import com.sydator.chuang.util_interfaces.InputCallBack;

public class ResourceApplyBaseActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView nameView;
    @BindView(R.id.tv_position)
    TextView positionView;
    @BindView(R.id.tv_phone_num)
    TextView phoneView;
    @BindView(R.id.tv_email)
    TextView emailView;

    /**
     * null means "not entered yet". The iv_next branch checks all four fields for null.
     */
    private String nameString;
    private String positionString;
    private String phoneString;
    private String emaiString;

    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this activity. An older
     * instance that is destroyed after a newer one was created therefore leaves the newer
     * reference in place.
     */
    public static ResourceApplyBaseActivity instance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_apply_basic);
        context = this;
        instance = this;
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }


    @OnClick({R.id.iv_back,R.id.iv_next,R.id.ll_name,R.id.ll_position,R.id.ll_phone_num,R.id.ll_email})
    public void onClick(View v){
        switch (v.getId()){

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_next:
                // Example: with name, phone and email set but position still null, the user gets
                // the toast and stays on this page.
                if (nameString != null && positionString != null && phoneString != null && emaiString != null){
                    // The extra keys "name", "position", "phone" and "email" are what the next
                    // screen receives.
                    Intent intent = new Intent(this,ResourceApplyCertifyActivity.class);
                    intent.putExtra("name",nameString);
                    intent.putExtra("position",positionString);
                    intent.putExtra("phone",phoneString);
                    intent.putExtra("email",emaiString);
                    startActivity(intent);
                }else {
                    toastShort("请先完善当前页信息");
                }
                break;

            case R.id.ll_name:

                showDialogInput("姓名","", new InputCallBack() {
                    @Override
                    public void onInputComplete(String string) {
                        // The check trims the input, but the untrimmed string is stored. For
                        // example, " abc " is kept with its spaces.
                        if (string != null && !string.trim().equals("")){
                            nameString = string;
                            nameView.setText(nameString);
                        }
                    }
                });
                break;

            case R.id.ll_position:
                showDialogInput("行业名称","", new InputCallBack() {
                    @Override
                    public void onInputComplete(String string) {
                        if (string != null && !string.trim().equals("")){
                            positionString = string;
                            positionView.setText(positionString);
                        }
                    }
                });
                break;

            case R.id.ll_phone_num:
                showDialogInputNum("手机号码","", new InputCallBack() {
                    @Override
                    public void onInputComplete(String string) {
                        if (string != null && !string.trim().equals("")){
                            // An invalid number only shows the toast, so any earlier valid
                            // phoneString and its displayed text stay unchanged.
                            if (ValidatorUtil.isMobile(string)){
                                phoneString = string;
                                phoneView.setText(phoneString);
                            }else{
                                toastShort("手机号格式不正确");
                            }
                        }
                    }
                });
                break;

            case R.id.ll_email:
                showDialogInput("电子邮箱","", new InputCallBack() {
                    @Override
                    public void onInputComplete(String string) {
                        if (string != null && !string.trim().equals("")){
                            // As with the phone, an invalid address keeps the previous emaiString
                            // and only shows the toast.
                            if (ValidatorUtil.isEmail(string)){
                                emaiString = string;
                                emailView.setText(emaiString);
                            }else {
                                toastShort("邮箱格式不正确");
                            }
                        }
                    }
                });
                break;
        }

    }

}
