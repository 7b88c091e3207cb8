/*
 * Connects QuickLoginInputVerificationCodeActivity's views to its fields and its Onclick method.
 * The constructor finds each required view under a root view and casts it to the declared type. It
 * stores the view in the activity and, for three views, attaches a debouncing listener that
 * forwards clicks. Those three views are also kept here so unbind can remove their listeners.
 * unbind nulls all references and works once only.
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

public class QuickLoginInputVerificationCodeActivity_ViewBinding implements Unbinder {
  private QuickLoginInputVerificationCodeActivity target;

  private View view2131296529;

  private View view2131296589;

  private View view2131296805;

  @UiThread
  public QuickLoginInputVerificationCodeActivity_ViewBinding(
      QuickLoginInputVerificationCodeActivity target) {
    // The window's decor view is the default root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginInputVerificationCodeActivity_ViewBinding(
      final QuickLoginInputVerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or one of another type, raises an error that names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'get_verification_code' and method 'Onclick'");
    target.get_verification_code = Utils.castView(view, R.id.get_verification_code, "field 'get_verification_code'", TextView.class);
    view2131296529 = view;
    // The debouncing listener ignores a click that arrives before the previous one's handling
    // resets, so one tap yields one Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // iv_back is cast to TextView here, so the layout must declare a TextView with that id, or
    // binding fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'Onclick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", TextView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'Onclick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // These two views have no click handlers, so they are bound after the clickable ones with a
    // single typed lookup.
    target.phone_tip = Utils.findRequiredViewAsType(source, R.id.phone_tip, "field 'phone_tip'", TextView.class);
    target.et_verification_num = Utils.findRequiredViewAsType(source, R.id.et_verification_num, "field 'et_verification_num'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLoginInputVerificationCodeActivity target = this.target;
    // Once target is cleared, any further unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.get_verification_code = null;
    target.iv_back = null;
    target.login = null;
    target.phone_tip = null;
    target.et_verification_num = null;

    // Clearing the listeners drops the link from the views back to the activity.
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
