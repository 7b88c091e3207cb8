/*
 * Collects a user name and three images (ID card front, ID card back, one other image) for
 * identity certification and passes them to CertifyDocumentsPresenter. The launching intent's
 * "type" extra preselects the personal or business tab, and tapping either tab changes the type
 * held in userBean and swaps the two tab styles. Each image slot starts ImagePickUtil with its own
 * request code, and onActivityResult stores the returned path and previews it with Glide. Both the
 * commit button and the title-bar text check the three paths, show a progress dialog and call
 * commit(), which also needs a user name; saveImageFinish then closes the dialog and the screen.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryUserCertifyBaseBean;
import com.sydator.chuang.presenter.presenter_impl.CertifyDocumentsPresenter;
import com.sydator.chuang.presenter.view_interface.View_Certify_Documents;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * 身份认证
 */
public class CertifyDocumentsActivity extends BaseActivity implements View_Certify_Documents {



    @BindView(R.id.user_number)
    TextView user_number;
    @BindView(R.id.user_authentication)
    TextView user_authentication;
    @BindView(R.id.business_authentiacation)
    TextView business_authentiacation;
    @BindView(R.id.iv_idCard_1)
    ImageView addIDCard1;
    @BindView(R.id.iv_idCard_2)
    ImageView addIDCard2;
    @BindView(R.id.iv_other)
    ImageView addOthers;
    @BindView(R.id.bar_menu_right_1)
    TextView bar_menu_right_1;

    private CertifyDocumentsPresenter presenter;
    /**
     * Builds up the request: its type is set in onCreate and by the tabs, and its user name by the
     * input dialog. It goes to the presenter together with the three image paths.
     */
    private QueryUserCertifyBaseBean userBean=new QueryUserCertifyBaseBean();
    private DialogFragment_progressBar progressBar;
    private Intent mIntent;
    private int type;
    /**
     * Local paths of the picked images. Each stays null until its picker result arrives, and any
     * null path blocks submission.
     */
    private String IDCard1;
    private String IDCard2;
    private String others;
    private boolean IDNumOk=false;//账号名称已输入



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify_documents);
        context=this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter=new CertifyDocumentsPresenter(this,this, mCompositeSubscription);
        mIntent = getIntent();
        // A missing extra gives 0. Only 4 and 5 restyle the tabs; 0 also sets type 7 below, so any
        // other value leaves userBean's type unset until a tab is tapped.
        type=mIntent.getIntExtra("type",0);//拿到类型
        if(type==4){//个人身份认证选中
            userBean.setType(7);
            user_authentication.setTextColor(Color.WHITE);
            user_authentication.setBackgroundResource(R.drawable.bg_check_authentication);
            business_authentiacation.setTextColor(Color.rgb(65,65,65));
            business_authentiacation.setBackgroundResource(R.drawable.bg_un_check_authentication);
        }else if(type==5){//企业认证选中
            userBean.setType(8);
            user_authentication.setTextColor(Color.rgb(65,65,65));
            user_authentication.setBackgroundResource(R.drawable.bg_un_check_authentication);
            business_authentiacation.setTextColor(Color.WHITE);
            business_authentiacation.setBackgroundResource(R.drawable.bg_check_authentication);
        }
        // With no type extra the request defaults to the personal type 7, and the tabs keep their
        // layout-default look.
        if(type==0){
            userBean.setType(7);
        }
        setTitle("");
        bar_menu_right_1.setTextSize(18);
        bar_menu_right_1.setText("认证");
        bar_menu_right_1.setTextColor(0xff30B6B8);
        initView();
        initData();
        initEvent();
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




    @OnClick({R.id.user_authentication, R.id.business_authentiacation,R.id.iv_idCard_1,R.id.iv_idCard_2,R.id.iv_other,
            R.id.ll_user_name,R.id.bar_menu_right_1,R.id.btn_commit})
    public void onClick(View view) {
        // A new ImagePickUtil is created on every click, including clicks that pick no image.
        ImagePickUtil util=new ImagePickUtil(this);

        switch (view.getId()){
            case R.id.user_authentication://个人
                userBean.setType(7);
                user_authentication.setTextColor(Color.WHITE);
                user_authentication.setBackgroundResource(R.drawable.bg_check_authentication);
                business_authentiacation.setTextColor(Color.rgb(65,65,65));
                business_authentiacation.setBackgroundResource(R.drawable.bg_un_check_authentication);
                break;

            case R.id.btn_commit:

                // The checks run in the order front, back, other, so only the first missing image
                // is reported. Returning early skips the progress dialog.
                if(IDCard1==null){
                    toastShort("请上传身份证正面图片");
                    return;
                }
                if(IDCard2==null){
                    toastShort("请上传身份证反面图片");
                    return;
                }
                if(others==null){
                    toastShort("请上传其他图片");
                    return;
                }
                // The dialog is shown before commit() so that commit() can dismiss it again when
                // the name is missing.
                progressBar=showDialogProgress();
                commit();
                break;

            case R.id.business_authentiacation://企业
                userBean.setType(8);
                user_authentication.setTextColor(Color.rgb(65,65,65));
                user_authentication.setBackgroundResource(R.drawable.bg_un_check_authentication);
                business_authentiacation.setTextColor(Color.WHITE);
                business_authentiacation.setBackgroundResource(R.drawable.bg_check_authentication);
                break;
            case R.id.ll_user_name://用户名称
                // The entered text is shown in user_number, which commit() later checks, and is
                // copied into userBean.
                showDialogInput("账号名称", "", new InputCallBack() {
                            @Override
                            public void onInputComplete(String inputContent) {
                                user_number.setText(inputContent);
                                userBean.setUserName(inputContent);
                                IDNumOk=true;
                            }
                        });

                break;
            case R.id.iv_idCard_1://身份证正面
               // Each slot asks for one image with its own request code. onActivityResult maps
               // 123, 456 and 789 back to the front, back and other slots.
               util.pickImages(1,123);
                break;
            case R.id.iv_idCard_2://身份证背面
                util.pickImages(1,456);
                break;
            case R.id.iv_other://其他图片
              util.pickImages(1,789);
                break;
            // The title-bar text submits with exactly the same checks and steps as btn_commit.
            case R.id.bar_menu_right_1:
                if(IDCard1==null){
                    toastShort("请上传身份证正面图片");
                    return;
                }
                if(IDCard2==null){
                    toastShort("请上传身份证反面图片");
                    return;
                }
                if(others==null){
                    toastShort("请上传其他图片");
                    return;
                }
                progressBar=showDialogProgress();
                commit();
                break;



        }
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void commit() {

        // The name is judged from the text shown in user_number, which only the input dialog sets,
        // so an empty entry also fails here.
        if(user_number.getText().length()>0){//判断账号名称是否输入
            presenter.certifyDocuments(userBean,IDCard1,IDCard2,others);
        }else {
            // Dismissing the dialog that onClick opened keeps the screen usable after the
            // missing-name toast.
            toastShort("请输入账号名称");
            if(progressBar!=null){
                progressBar.dismiss();
            }
        }
    }

    @Override
    public void check() {

    }

    @Override
    public void setCertifyInfo(QueryUserCertifyBaseBean userCertifyBaseBean) {

    }


    @Override
    public void saveImageFinish(QueryUserCertifyBaseBean userCertifyBaseBean) {
        // The success toast and finish() run only while the progress dialog exists and is resumed;
        // otherwise this callback does nothing.
        if(progressBar!=null&&progressBar.isResumed()){
            progressBar.dismiss();
            toastShort("身份认证提交成功");
            finish();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other result code, leaves the previous path and preview
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Only the first item of the picker result is used, which matches the single image
                // requested in onClick. Its path fills the field checked at submission and is
                // loaded into that slot's ImageView.
                case 123: // 身份证正面
                    // 图片选择结果回调
                   IDCard1=PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    Glide.with(this).load(IDCard1).into(addIDCard1);
                    break;
                case 456: // 身份证背面
                    // 图片选择结果回调
                    IDCard2=PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    Glide.with(this).load(IDCard2).into(addIDCard2);
                    break;
                case 789: // 其他图
                    // 图片选择结果回调
                   others=PictureSelector.obtainMultipleResult(data).get(0).getPath();
                    Glide.with(this).load(others).into(addOthers);

                    break;
            }
        }
    }


}
