/*
 * Collects a phone number and a real name and hands them back to the launching screen as an
 * activity result. onCreate sets the layout, binds the views and then calls three init hooks that
 * are empty here. Tapping complete runs checkInfo, and the values are returned with RESULT_OK only
 * when every check passes. Back finishes without setting a result, so the caller receives the
 * platform's default cancelled result.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.ValidatorUtil;

public class BizOrderAddPersonalActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.et_phoneNum)
    EditText vPhoneNum;
    @BindView(R.id.et_real_name)
    EditText vRealName;

    /**
     * Filled by checkInfo with trimmed text; onClick reads these only after checkInfo has returned
     * true.
     */
    private String phoneNum;
    private String realName;
    private DialogFragment_progressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_personal);
        this.context = this;
        // Binding must come after setContentView, because the lookups search the view tree the
        // layout has just created.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.iv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.iv_complete:     //完成
                if (checkInfo()) {
                    // Reuses the intent that started this screen as the result data, so any extras
                    // it arrived with are sent back along with the two new ones.
                    Intent intent = getIntent();
                    intent.putExtra("phoneNum", phoneNum);
                    intent.putExtra("realName", realName);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;

        }
    }

    /**
     * Runs three checks in order (phone empty, phone format via ValidatorUtil.isMobile, name
     * empty); the first one that fails shows its toast and returns false. For example, a phone
     * field holding only spaces trims to "" and stops at the first check.
     */
    public boolean checkInfo() {
        phoneNum = vPhoneNum.getText().toString().trim();
        realName = vRealName.getText().toString().trim();

        // Comparing after the trim also rejects input made up only of whitespace.
        if (phoneNum.equals("")) {
            toastShort("请先填写手机号");
            return false;
        }
        if (!ValidatorUtil.isMobile(phoneNum)) {
            toastShort("手机号格式不正确");
            return false;
        }
        if (realName.equals("")) {
            toastShort("请先填写真实姓名");
            return false;
        }
        return true;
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


}
