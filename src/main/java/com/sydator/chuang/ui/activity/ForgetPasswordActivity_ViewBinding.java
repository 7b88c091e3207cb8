/*
 * Binds ForgetPasswordActivity. The phone and code inputs go into fields, and four views feed
 * onClick: the send-code button, next, back and password-login. Two of them are also stored as
 * TextView fields. Each clicked view is remembered so unbind can detach its listener and drop the
 * activity.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * These four are held only for unbind. The activity reaches its views through its own fields.
   */
  private View getVerificationCodeView;
  private View onNextView;
  private View ivBackView;
  private View tvPasswordLoginView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'phoneNum'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.et_verification_num, "field 'verifyCode'", EditText.class);
    // The description names both uses, so a missing view's error says which field and method
    // needed it.
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerify' and method 'onClick'");
    // castView fails if the view is not a TextView.
    target.getVerify = Utils.castView(view, R.id.get_verification_code, "field 'getVerify'", TextView.class);
    getVerificationCodeView = view;
    // Taps in quick succession are dropped, so a double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_next, "field 'on_next' and method 'onClick'");
    target.on_next = Utils.castView(view, R.id.on_next, "field 'on_next'", TextView.class);
    onNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow and the password-login link have clicks only, with no fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passwordLogin, "method 'onClick'");
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.verifyCode = null;
    target.getVerify = null;
    target.on_next = null;

    // Listeners are removed before the references are dropped.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    onNextView.setOnClickListener(null);
    onNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
  }
}
