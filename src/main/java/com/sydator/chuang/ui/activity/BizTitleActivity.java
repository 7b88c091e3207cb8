/*
 * Lets the user edit the title and introduction of the office stored under BIZ_EDITING_OFFICE_ID.
 * Each onResume asks the presenter for the office, and setOfficeBaseBean replaces the working bean
 * and fills the two inputs with its non-blank values. Either save button runs checkTextNum, which
 * copies valid text into the bean; only then is saveOffice called. toBasePage finishes this screen
 * and three earlier editing screens.
 */
package com.sydator.chuang.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizCompleteOfficePresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Post;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.SPUtils;

public class BizTitleActivity extends BaseActivity implements View_Biz_Post {

    @BindView(R.id.et_title)
    EditText title;
    @BindView(R.id.et_intro)
    EditText intro;

    private BizCompleteOfficePresenter presenter;
    private int officeId;
    private String titleString;
    private String introString;
    private boolean titleOK = false;
    private boolean introOk = false;
    private DialogFragment_progressBar progressBar;
    /**
     * Empty until the query answers; checkTextNum writes into whichever bean is current when save
     * is tapped.
     */
    private OfficeDetailBaseBean officeDetailBaseBean = new OfficeDetailBaseBean();

    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_complete:
                // iv_complete and tv_save behave the same: validate, show progress, then save the
                // current bean.
                if (checkTextNum()) {
                    progressBar = showDialogProgress();
                    presenter.saveOffice(officeDetailBaseBean, false,progressBar);
                }
                break;
            case R.id.tv_save:
                if (checkTextNum()) {
                    progressBar = showDialogProgress();
                    presenter.saveOffice(officeDetailBaseBean, false,progressBar);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_title);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter = new BizCompleteOfficePresenter(this, this, mCompositeSubscription);
        officeId = (int) SPUtils.get(this, "BIZ_EDITING_OFFICE_ID", 0);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once, so coming back to this screen reloads the office and
        // overwrites typed text with the stored non-blank values.
        presenter.queryOfficeDetailById(officeId);
    }

    public boolean checkTextNum() {
        titleString = title.getText().toString();
        introString = intro.getText().toString();
        // The title must be 1 to 20 chars and the intro 1 to 200; for example, a 21-character
        // title fails. Whitespace-only text passes, because nothing is trimmed here.
        if (titleString != null && titleString.length() > 0 && titleString.length() < 21) {
            titleOK = true;
        } else {
            titleOK = false;
        }
        if (introString != null && introString.length() > 0 && introString.length() < 201) {
            introOk = true;
        } else {
            introOk = false;
        }
        // The title is checked first, so when both are invalid only the title message shows.
        if (!titleOK) {
            toastShort("标题字数不符合要求");
            return false;
        } else if (!introOk) {
            toastShort("简介字数不符合要求");
            return false;
        } else {
            officeDetailBaseBean.setRoomHeading(titleString);
            officeDetailBaseBean.setRoomDetailed(introString);
            return true;
        }
    }

    /**
     * Messages passed in by the presenter are not shown on this screen.
     */
    @Override
    public void toast(String info) {

    }

    @Override
    public void setOfficeBaseBean(OfficeDetailBaseBean bean) {
        officeDetailBaseBean = bean;
        // A value that is blank after trimming leaves the input and titleString untouched, so text
        // already in the field stays.
        if (officeDetailBaseBean.getRoomHeading() != null && !officeDetailBaseBean.getRoomHeading().trim().equals("")) {
            titleString = officeDetailBaseBean.getRoomHeading();
            title.setText(titleString);
        }
        if (officeDetailBaseBean.getRoomDetailed() != null && !officeDetailBaseBean.getRoomDetailed().trim().equals("")) {
            introString = officeDetailBaseBean.getRoomDetailed();
            intro.setText(introString);
        }
    }


    @Override
    public void setRequestResult(boolean success) {

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void toBasePage() {
        // Closes the earlier editing screens through their static instance fields before closing
        // itself; isDestroyed needs API 17, hence the annotation.
        if (!BizBaseInfoActiviy.instance.isDestroyed()) {
            BizBaseInfoActiviy.instance.finish();
        }
        if (!BizOfficeEquipmentActivity.instance.isDestroyed()) {
            BizOfficeEquipmentActivity.instance.finish();
        }
        if (!BizOfficeLocalActiviy.instance.isDestroyed()) {
            BizOfficeLocalActiviy.instance.finish();
        }
        finish();
    }

    @Override
    public void toNext() {

    }
}
