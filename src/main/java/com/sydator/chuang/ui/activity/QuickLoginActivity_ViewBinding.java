/*
 * Connects QuickLoginActivity's views to its fields and its onClick method. The constructor looks
 * up each required view under a root view, stores typed references in the activity, and attaches
 * debouncing click listeners that forward to onClick. The three clickable views are also held here
 * so unbind can detach their listeners. unbind clears every reference and throws if it is called a
 * second time.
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

public class QuickLoginActivity_ViewBinding implements Unbinder {
  private QuickLoginActivity target;

  private View view2131296848;

  private View view2131297402;

  private View view2131296589;

  @UiThread
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // The decor view is the search root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    // The phone field gets no listener; it is only looked up, type-checked and stored.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'phoneNum'", EditText.class);
    // on_next serves as both a field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.on_next, "field 'on_next' and method 'onClick'");
    target.on_next = Utils.castView(view, R.id.on_next, "field 'on_next'", TextView.class);
    view2131296848 = view;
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
    // Only the handler is bound for the back view, so the activity keeps no field for it.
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
    QuickLoginActivity target = this.target;
    // target being null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;
    target.on_next = null;
    target.passwordLogin = null;

    // Detaching the listeners ends the views' indirect hold on the activity.
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
