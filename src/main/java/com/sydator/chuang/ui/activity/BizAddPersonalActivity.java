/*
 * Collects an ID card number and a real name through input dialogs, then asks the presenter to
 * verify the pair while a progress dialog is shown. The presenter answers through toast or
 * setRequestResult, and both close that dialog. On success the activity stores a verified flag in
 * shared preferences, returns RESULT_OK and finishes. idCard and realName start as null and are
 * only ever set from non-blank, trimmed input, so the next button does nothing useful until both
 * dialogs have produced a value.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sydator.chuang.util.ValidatorUtil;
import com.sydator.chuang.util_interfaces.InputCallBack;

/**
 * 商家 - 添加身份识别
 */
public class BizAddPersonalActivity extends BaseActivity implements View_Biz_Post {

    @BindView(R.id.tv_id_card)
    TextView idCardView;
    @BindView(R.id.tv_name)
    TextView nameView;

    private BizCompleteOfficePresenter presenter;
    private DialogFragment_progressBar progressBar;
    private String idCard;
    private String realName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_add_personal);
        this.context = this;
        ButterKnife.bind(this);
        setTitleBar();
        // The activity is passed twice, once as the context and once as the View_Biz_Post that
        // receives results; the subscription container comes from BaseActivity.
        presenter = new BizCompleteOfficePresenter(this, this,mCompositeSubscription);

        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back,R.id.iv_next,R.id.ll_add_idCard,R.id.ll_add_name})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_next:
                // Null checks are enough here because the dialog callbacks never store a blank
                // string; a value is only assigned after trimming and, for the ID number, after
                // ValidatorUtil accepts it.
                if(idCard==null){
                    toastShort("身份证号码不能为空");
                    return;
                }
                if (realName==null){
                    toastShort("真实姓名不能为空");
                    return;
                }
                presenter.toVerify(idCard,realName);
                // Held so setRequestResult and toast can dismiss it; both check for null before
                // dismissing.
                progressBar = showDialogProgress();
                break;
            case R.id.ll_add_idCard:
                String hint = "填写身份证号码";
                showDialogInput(hint, "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String str) {
                        // Null or blank input is ignored silently and any earlier number is kept;
                        // only non-blank input that fails the format check produces a toast.
                        if (str!=null&&!str.trim().equals("")){
                            if (ValidatorUtil.isIDCard(str)){
                                idCard = str.trim();
                                idCardView.setText(idCard);
                            }else toastShort("身份证号码格式不正确");
                        }
                    }
                });
                break;
            case R.id.ll_add_name:
                hint = "填写真实姓名";
                showDialogInput(hint, "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String str) {
                        // Unlike the ID dialog, blank input here shows the same message as the
                        // next button, and the earlier name stays in place.
                        if (str!=null&&!str.trim().equals("")){
                            realName = str.trim();
                            nameView.setText(realName);
                        }else toastShort("真实姓名不能为空");
                    }
                });
                break;
        }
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

    @Override
    public void toast(String information) {
        // Error messages from the presenter arrive here, so the progress dialog is closed before
        // the message is shown.
        if(progressBar!=null) progressBar.dismiss();
        toastShort(information);
    }

    @Override
    public void toNext() {

    }

    @Override
    public void toBasePage() {

    }

    @Override
    public void setRequestResult(boolean isSuccess) {
        if(progressBar!=null) progressBar.dismiss();
        // On failure the activity stays open with both values still filled in, so the user can
        // edit either one and press next again.
        if (isSuccess==false){
            toastShort("身份证与真实姓名不符");
        }else {
            toastShort("身份验证成功");
            // The flag is written under the key "BIZISVERYFY" before finishing, so whoever started
            // this screen can read it after receiving RESULT_OK.
            SPUtils.put(this,"BIZISVERYFY",true);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setOfficeBaseBean(OfficeDetailBaseBean officeBaseBean) {

    }
}
