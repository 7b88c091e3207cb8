/*
 * Screen where a business user assembles and publishes an office listing. onCreate reads the
 * isChange and roomId extras, binds views and asks BizStartCreatePresenter for the office being
 * edited. The result arrives in setOriginOffice, which stores the bean, records its id in SPUtils,
 * replaces roomId and sets requestOK. Buttons open sub-screens for base info, photos, class photos
 * and class pricing. The post button validates the bean before saveOffice, and postSuccess opens
 * the success screen and finishes. onResume and postFinish reload the office by id so that changes
 * made elsewhere reach the bean.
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

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizStartCreatePresenter;
import com.sydator.chuang.presenter.presenter_impl.MCUp1Presenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Start_Post;
import com.sydator.chuang.presenter.view_interface.View_MC_Up_1_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;

public class BizPostActivity extends BaseActivity implements View_Biz_Start_Post {

    @BindView(R.id.iv_back)
    ImageView back;
    /**
     * Set to the most recent instance in onCreate.
     */
    public static BizPostActivity instance;
    private boolean isChange;
    private BizStartCreatePresenter presenter;
    private OfficeDetailBaseBean officeDetailBaseBean = new OfficeDetailBaseBean();
    /**
     * Turns true only after setOriginOffice has delivered the office; upload and post both wait on
     * it.
     */
    private boolean requestOK = false;

    private String roomId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_post);
        context = this;
        instance = this;
        setTitleBar();
        isChange = getIntent().getBooleanExtra("isChange", false);
        roomId = getIntent().getStringExtra("roomId");
        ButterKnife.bind(this);
        presenter = new BizStartCreatePresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.iv_go_on_base_info, R.id.iv_upload , R.id.iv_start ,R.id.iv_post , R.id.iv_class_start})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_class_start:
                Intent intent = new Intent(this, BizAddClassPhotoActivity.class);
                intent.putExtra("office", officeDetailBaseBean);
                startActivity(intent);
                break;
            case R.id.iv_back:
                exit();
                break;
            case R.id.iv_go_on_base_info:
                startActivity(new Intent(this , BizBaseInfoActiviy.class));
                break;
            case R.id.iv_upload:
                // Taps are ignored without feedback until setOriginOffice has run.
                if (requestOK)
                {
                    Intent intent1 = new Intent(this , BizAddPhotoActivity.class);
                    intent1.putExtra("roomId", roomId);
                    startActivity(intent1);
                }

                break;
            case R.id.iv_start:
                // Loads the curriculum list for the current roomId and opens the pricing screen
                // with it passed as a string; failures do nothing.
                MCUp1Presenter.getCurriculumList(roomId, new View_MC_Up_1_Post() {
                    @Override
                    public void onSucceed(Object curriculumListBeanList) {
                        Intent intent1 = new Intent(BizPostActivity.this,BizSetClassPriceActivity.class);
                        intent1.putExtra("roomId", roomId);
                        intent1.putExtra("curriculumListBeanList", curriculumListBeanList.toString());
                        // moneyFace is true only for a non-null value other than "0", so "0" and
                        // null both give false.
                        if (officeDetailBaseBean.getMoneyFace() != null &&! officeDetailBaseBean.getMoneyFace().equals("0"))
                        {
                            intent1.putExtra("moneyFace", true);
                        }
                        else
                        {
                            intent1.putExtra("moneyFace", false);
                        }

                        startActivity(intent1);
                    }

                    @Override
                    public void onFiled(Object error_msg) {

                    }
                });

                break;
            case R.id.iv_post:
                if (checkBeforePost())
                {
                    if (officeDetailBaseBean != null)
                    {
                        // The dialog is kept in progressBar and passed to saveOffice together with
                        // the bean.
                        progressBar = showDialogProgress();
                        presenter.saveOffice(officeDetailBaseBean, progressBar);
                    }
                }
                break;
        }
    }

    private DialogFragment_progressBar progressBar;


    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // Starts the load whose result comes back through setOriginOffice.
        presenter.getEditingOffice(roomId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The id stays null until setOriginOffice runs, so a resume before the load finishes skips
        // the refresh.
        if (officeDetailBaseBean.getId() != null)
            presenter.queryOfficeDetailById(officeDetailBaseBean.getId());
    }

    @Override
    public void setOriginOffice(OfficeDetailBaseBean officeDetailBaseBean) {
        this.officeDetailBaseBean = officeDetailBaseBean;
        presenter.checkIfVerify();
        // Persists the office id under BIZ_EDITING_OFFICE_ID. It then swaps in the bean's own
        // roomId so later taps and the pricing request use it.
        SPUtils.put(this, "BIZ_EDITING_OFFICE_ID",this.officeDetailBaseBean.getId());
        roomId = officeDetailBaseBean.getRoomId();
        requestOK = true;
    }

    @Override
    public void toast(String s) {


    }

    @Override
    public void setIfVerify(boolean ifVerify) {
        // Stores the verification flag reported by the presenter under BIZISVERYFY.
        SPUtils.put(this, "BIZISVERYFY",  ifVerify);
    }

    @Override
    public void postSuccess() {

        startActivity(new Intent(this , PostOfficeSucceedActivity.class));
        finish();
    }

    @Override
    public void postFailed() {

    }

    /**
     * Checks in a fixed order: office loaded, phone, heading, first image. The first failure shows
     * its toast and returns false. Only null counts as missing, so an empty string passes.
     */
    public boolean checkBeforePost() {
        if (!requestOK)
        {
            toastShort("请先进行身份验证");
            return false;
        }
        if (officeDetailBaseBean.getUserPhone() == null)
        {
            toastShort("请添加联系电话");
            return false;
        }
        if (officeDetailBaseBean.getRoomHeading() == null)
        {
            toastShort("请先填写标题");
            return false;
        }
        if (officeDetailBaseBean.getRoomFirstImg() == null)
        {
            toastShort("请先上传办公环境图片");
            return false;
        }
        return true;
    }

    public void postStart(String msg) {
        // Shows the message in a snackbar anchored on the back view.
        showSnackBar(back, msg);
    }

    /**
     * Closes the snackbar from postStart and reloads the office so that later posts send current
     * data.
     */
    public void postFinish(String msg) {
        closeSnackBar(msg);
        if (officeDetailBaseBean.getId() != null)
            presenter.queryOfficeDetailById(officeDetailBaseBean.getId());
    }
    @Override
    public void onBackPressed() {
        exit();
    }
    /**
     * The back icon and the system back key both end here, and only confirming the dialog finishes
     * the screen.
     */
    public void exit() {
        showDialogAlert("是否退出编辑?", "取消", "退出", new AlertDialogCallback() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
