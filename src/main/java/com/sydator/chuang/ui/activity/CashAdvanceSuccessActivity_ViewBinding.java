/*
 * Binds CashAdvanceSuccessActivity. It finds the back icon, which must exist, and routes taps on
 * it through a debouncing listener to the activity's onClick. Nothing else in that layout is
 * bound.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class CashAdvanceSuccessActivity_ViewBinding implements Unbinder {
  private CashAdvanceSuccessActivity target;

  private View view2131296589;

  @UiThread
  public CashAdvanceSuccessActivity_ViewBinding(CashAdvanceSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashAdvanceSuccessActivity_ViewBinding(final CashAdvanceSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The view is kept only so that unbind can remove its listener.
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
    CashAdvanceSuccessActivity target = this.target;
    // Clearing target first makes any later unbind call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
