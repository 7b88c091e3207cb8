/*
 * Connects QuickLogin2Activity's views to its fields and its onClick method. The constructor finds
 * each required view under a root view, casts it, and writes it into the activity's
 * package-visible fields. It then routes clicks on four views to onClick through debouncing
 * listeners. The clickable views are also kept in this object so unbind can detach their
 * listeners. unbind clears all references and may run only once.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class QuickLogin2Activity_ViewBinding implements Unbinder {
  private QuickLogin2Activity target;

  private View view2131296356;

  private View view2131296347;

  private View view2131297402;

  private View view2131296589;

  @UiThread
  public QuickLogin2Activity_ViewBinding(QuickLogin2Activity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLogin2Activity_ViewBinding(final QuickLogin2Activity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of a different type raises an error; the quoted text names the field
    // in that message.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'phoneNum'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'verifyCode'", EditText.class);
    // A view that is both a field and a click source is looked up once, then cast and wired.
    view = Utils.findRequiredView(source, R.id.btn_getVerify, "field 'getVerify' and method 'onClick'");
    target.getVerify = Utils.castView(view, R.id.btn_getVerify, "field 'getVerify'", Button.class);
    view2131296356 = view;
    // The debouncing listener drops a second click that arrives before handling of the previous
    // one resets, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.btn_Login, "field 'login'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_passwordLogin, "field 'passwordLogin' and method 'onClick'");
    target.passwordLogin = Utils.castView(view, R.id.tv_passwordLogin, "field 'passwordLogin'", TextView.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity, so its reference lives only here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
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
    QuickLogin2Activity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.verifyCode = null;
    target.getVerify = null;
    target.login = null;
    target.passwordLogin = null;

    // Removing the listeners stops the views from holding the activity through this binding.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
