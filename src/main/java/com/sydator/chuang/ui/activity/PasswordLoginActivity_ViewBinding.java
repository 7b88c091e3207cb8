/*
 * Looks up the login screen's two text fields and its login button in a view tree and stores them
 * on the activity. Every click listener it attaches forwards to the one onClick method, which has
 * to tell the views apart by id. The constructor does all the wiring at once, and unbind undoes
 * it: it clears the activity's fields and detaches each listener it set. The three clickable views
 * are kept in fields only so unbind can reach them later.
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

/**
 * Written by hand in the shape of ButterKnife 8.8.1's generated bindings (no annotation processor
 * runs): binds PasswordLoginActivity's fields and sends back, login and forget-password clicks to
 * its onClick.
 */
public class PasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private PasswordLoginActivity target;

  private View viewBtnLogin;

  private View viewIvBack;

  private View viewTvForgetPassword;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or the required lookups throw.
   */
  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'phoneNum'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditText.class);
    // The login button both fills a field and takes a listener, so it is found once and then cast,
    // not looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.btn_Login, "field 'login'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    viewTvForgetPassword = view;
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
    PasswordLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.password = null;
    target.login = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
