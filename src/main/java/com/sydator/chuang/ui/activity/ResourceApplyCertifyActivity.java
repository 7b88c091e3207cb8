/*
 * Collects a proof image for a resource application and submits it with the four texts passed in
 * by the first step. onCreate reads those texts from the Intent extras once. The image is chosen
 * through ImagePickUtil and comes back in onActivityResult, which previews it with Glide and keeps
 * it in imageMedia. The commit button copies the stored user id and the four texts into an
 * ApplyResourceBean and hands it, with imageMedia, to CertifyBasicPresenter. The activity passes
 * itself to the presenter as its View_Certify_Basic, whose callbacks show toasts, show and hide
 * the progress dialog, and close the screen.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.ApplyResourceBean;
import com.sydator.chuang.data.bean.PostUserBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.CertifyBasicPresenter;
import com.sydator.chuang.presenter.view_interface.View_Certify_Basic;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.ImagePickUtil;

/**
 * Second step of the resource-provider application: the name, industry, phone and email from
 * ResourceApplyBaseActivity plus a proof image. The presenter uploads the image and submits the
 * application; on success both steps close.
 */
public class ResourceApplyCertifyActivity extends BaseActivity implements View_Certify_Basic {

    @BindView(R.id.iv_image)
    ImageView image;

    private CertifyBasicPresenter presenter;
    private DialogFragment_progressBar progressBar;
    /**
     * Null until a pick succeeds, and passed to the presenter as is, so a commit before picking
     * sends null; a later pick replaces it.
     */
    private LocalMedia imageMedia;//选中的认证图片
    /**
     * Read once from the Intent in onCreate; getStringExtra gives null for an extra that is
     * absent.
     */
    private String name;
    private String position;
    private String phone;
    private String email;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up iv_image in it.
        setContentView(R.layout.activity_res_apply_certify);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter = new CertifyBasicPresenter(this, this, mCompositeSubscription);
        name = getIntent().getStringExtra("name");
        position = getIntent().getStringExtra("position");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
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

    @OnClick({R.id.iv_back, R.id.iv_image, R.id.btn_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_image:
                // onActivityResult uses a result only if it comes back with
                // PictureConfig.CHOOSE_REQUEST and RESULT_OK.
                new ImagePickUtil(this).pickImages(1);
                break;
            case R.id.btn_commit:
                ApplyResourceBean bean = new ApplyResourceBean();
                bean.setUserId(getStoredUserId());
                bean.setName(name);
                bean.setPosition(position);
                bean.setPhone(phone);
                bean.setEmail(email);
                presenter.certifyResource(bean, imageMedia);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Takes only the first selected item; a cancelled pick never reaches here, so the
            // earlier image stays in place.
            imageMedia = PictureSelector.obtainMultipleResult(data).get(0);
            Glide.with(this).load(imageMedia.getPath()).into(image);
        }
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void showProgressBar() {
        progressBar = showDialogProgress();
    }

    @Override
    public void dismissProgressBar() {
        // The null check covers a call made before showProgressBar; a dialog that is not resumed
        // is left as it is.
        if (progressBar != null && progressBar.isResumed()) {
            progressBar.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        // 申请已提交，第一步的页面一起关闭
        if (ResourceApplyBaseActivity.instance != null) {
            ResourceApplyBaseActivity.instance.finish();
        }
        finish();
    }

    @Override
    public void check(PostUserBean postUserBean) {

    }

    @Override
    public void commit() {

    }

    @Override
    public void showQueryResult(QueryUserDetailBaseBean userDetail) {

    }
}
