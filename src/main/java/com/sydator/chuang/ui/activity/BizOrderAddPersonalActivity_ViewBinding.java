/*
 * Connects BizOrderAddPersonalActivity's back button, phone and name inputs, and complete button
 * to views under a root view, and undoes that in unbind. Back and complete both send their clicks
 * to target.onClick through debouncing listeners. Their views are kept in fields so unbind can
 * detach those listeners. unbind nulls the three bound fields and throws if it is called a second
 * time.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizOrderAddPersonalActivity_ViewBinding implements Unbinder {
  private BizOrderAddPersonalActivity target;

  /**
   * The iv_back view, kept so unbind can clear its listener.
   */
  private View view2131296412;

  /**
   * The iv_complete view; the activity has no field for it, so this reference exists only for
   * unbind.
   */
  private View view2131296347;

  @UiThread
  public BizOrderAddPersonalActivity_ViewBinding(BizOrderAddPersonalActivity target) {
    // Looks views up from the window's decor view, so this needs the activity's layout already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOrderAddPersonalActivity_ViewBinding(final BizOrderAddPersonalActivity target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View so the same object can be cast into the back field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'vPhoneNum'", EditText.class);
    target.vRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'vRealName'", EditText.class);
    // Click-only binding; the lookup still fails loudly if the layout lacks iv_complete.
    view = Utils.findRequiredView(source, R.id.iv_complete, "method 'onClick'");
    view2131296347 = view;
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
    // target is copied and nulled before the clearing starts, so a repeated call hits the check
    // and throws instead of clearing twice.
    BizOrderAddPersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.vPhoneNum = null;
    target.vRealName = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
