/*
 * First step of creating an office listing: the user edits the contact phone, space type and
 * environment on an OfficeDetailBaseBean, then saves it. onCreate reads a verification flag and
 * the office id from SPUtils, and every onResume asks the presenter for that office's detail. The
 * presenter's answer arrives in setOfficeBaseBean, which replaces the bean and syncs the selected
 * states. Clicks write "0" or "1" into the bean's roomType or roomNoun and toggle the paired
 * TextViews. Save and next hand the bean to saveOffice, and toNext opens
 * BizOfficeEquipmentActivity while toBasePage finishes.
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
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizCompleteOfficePresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.InputCallBack;

/*
* 商家创建信息的第一步，输入基本信息
* */
public class BizBaseInfoActiviy extends BaseActivity implements View_Biz_Post {
    public static BizBaseInfoActiviy instance;
    @BindView(R.id.tv_office_type_1)
    TextView officeType1;
    @BindView(R.id.tv_office_type_2)
    TextView officeType2;
    @BindView(R.id.tv_office_environ_1)
    TextView officeEnviron1;
    @BindView(R.id.tv_office_environ_2)
    TextView officeEnviron2;
    @BindView(R.id.tv_add_personal)
    TextView addPersonal;
    @BindView(R.id.tv_add_contact)
    TextView addContact;
    private DialogFragment_progressBar progressBar;
    /**
     * Read in onCreate from SPUtils under "BIZISVERYFY" (false when absent) and set true by
     * onActivityResult.
     */
    private boolean isVerify = false;
    /**
     * Id of the office being edited, read from SPUtils under "BIZ_EDITING_OFFICE_ID" with 0 when
     * absent, and passed to queryOfficeDetailById on each resume.
     */
    private int officeId;//办公室编号
    /**
     * Starts empty and is replaced by setOfficeBaseBean; clicks always write into the current
     * bean, which is the one that save and next send.
     */
    private OfficeDetailBaseBean officeDetailBaseBean = new OfficeDetailBaseBean();//商品的Bean
    private BizCompleteOfficePresenter presenter;
    private String userPhone = "";//联系方式
    private String roomType = "0";//空间类型，默认为0
    private String roomNoun = "0";//空间环境



    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_add_personal, R.id.tv_add_contact, R.id.iv_next, R.id.tv_office_type_1, R.id.tv_office_type_2, R.id.tv_office_environ_1, R.id.tv_office_environ_2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_contact:
                showDialogInputNum("联系方式", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String title) {
                        // An empty entry is ignored, so the stored phone and its label stay as
                        // they were.
                        if (!title.equals("")) {
                            officeDetailBaseBean.setUserPhone(title);
                            addContact.setText(title);
                        }
                    }
                });
                break;
            case R.id.tv_office_environ_1:
                // Each pair of TextViews acts as one choice: selecting one clears the other, and
                // the bean gets "0" for the first option and "1" for the second.
                officeDetailBaseBean.setRoomNoun("0");
                officeEnviron1.setSelected(true);
                officeEnviron2.setSelected(false);
                break;
            case R.id.tv_office_environ_2:
                officeDetailBaseBean.setRoomNoun("1");
                officeEnviron1.setSelected(false);
                officeEnviron2.setSelected(true);
                break;
            case R.id.tv_office_type_1:
                officeDetailBaseBean.setRoomType("0");
                officeType1.setSelected(true);
                officeType2.setSelected(false);
                break;
            case R.id.tv_office_type_2:
                officeDetailBaseBean.setRoomType("1");
                officeType1.setSelected(false);
                officeType2.setSelected(true);
                break;
            case R.id.tv_save:
                progressBar = showDialogProgress();
                // Save and next differ only in this flag, false here and true for iv_next; the
                // progress dialog goes to the presenter along with the bean.
                presenter.saveOffice(officeDetailBaseBean, false, progressBar);

                break;
            case R.id.iv_next:
            progressBar = showDialogProgress();
            presenter.saveOffice(officeDetailBaseBean, true, progressBar);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_base_info);
        context = this;
        instance = this;
        ButterKnife.bind(this);
        setTitleBar();
        // Created before onResume runs, because onResume immediately calls queryOfficeDetailById
        // on it.
        presenter = new BizCompleteOfficePresenter(this, this, mCompositeSubscription);
        isVerify = (boolean) SPUtils.get(this, "BIZISVERYFY", false);
        officeId = (Integer) SPUtils.get(this, "BIZ_EDITING_OFFICE_ID", 0);
        initView();
        initData();
        initEvent();


    }


    @Override
    void initView() {
        addPersonal.setText("已认证");
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, and the result replaces officeDetailBaseBean, so values chosen
        // earlier on this screen give way to the presenter's copy.
        presenter.queryOfficeDetailById(officeId);

    }

    @Override
    public void toast(String title) {
        toastShort(title);
    }


    @Override
    public void setOfficeBaseBean(OfficeDetailBaseBean officeDetailBaseBean) {
        this.officeDetailBaseBean = officeDetailBaseBean;
        //显示联系方式
        if (this.officeDetailBaseBean.getUserPhone() != null && !this.officeDetailBaseBean.getUserPhone().equals("")) {
            addContact.setText(this.officeDetailBaseBean.getUserPhone());
        }
        //显示空间类型
        if (this.officeDetailBaseBean.getRoomType() != null && this.officeDetailBaseBean.getRoomType().equals("1")) {
            officeType1.setSelected(false);
            officeType2.setSelected(true);
        } else {
            this.officeDetailBaseBean.setRoomType("0");//设置默认值
            officeType1.setSelected(true);
            officeType2.setSelected(false);
        }
        //显示空间环境
        if (this.officeDetailBaseBean.getRoomNoun() != null && this.officeDetailBaseBean.getRoomNoun().equals("1")) {
            officeEnviron1.setSelected(false);
            officeEnviron2.setSelected(true);
        } else {
            this.officeDetailBaseBean.setRoomNoun("0");//设置默认值
            officeEnviron1.setSelected(true);
            officeEnviron2.setSelected(false);
        }
    }


    @Override
    public void setRequestResult(boolean status) {

    }

    @Override
    public void toNext() {

        startActivity(new Intent(this, BizOfficeEquipmentActivity.class));
    }

    @Override
    public void toBasePage() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 9 with RESULT_OK marks the user as verified and relabels addPersonal.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            isVerify = true;
            addPersonal.setText("已认证");
        }
    }
}
