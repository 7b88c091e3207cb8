/*
 * Looks up the two password fields and the login view in the given view tree, stores them on
 * ForgetPasswordCompleteActivity's fields, and routes taps on the login view and the back icon to
 * the activity's single onClick, which tells them apart by view id. Every lookup is required, so
 * the constructor must run after the layout is set. unbind reverses all of this and may run only
 * once.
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
 * runs): binds ForgetPasswordCompleteActivity's fields and sends its clicks to onClick.
 */
public class ForgetPasswordCompleteActivity_ViewBinding implements Unbinder {
  private ForgetPasswordCompleteActivity target;

  private View viewBtnLogin;

  private View viewIvBack;

  @UiThread
  public ForgetPasswordCompleteActivity_ViewBinding(ForgetPasswordCompleteActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordCompleteActivity_ViewBinding(final ForgetPasswordCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.password1 = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password1'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'password2'", EditText.class);
    // The login view is fetched once and kept both as the typed field and in viewBtnLogin, so
    // unbind can detach the same listener it attached here.
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.btn_Login, "field 'login'", TextView.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener passes a tap on through doClick but drops rapid repeats, so a
    // double tap does not submit twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordCompleteActivity target = this.target;
    // A second unbind fails here, before it can touch the view fields that were already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password1 = null;
    target.password2 = null;
    target.login = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
