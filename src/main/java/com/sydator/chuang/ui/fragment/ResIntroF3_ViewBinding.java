/*
 * Binds and unbinds ResIntroF3's apply field to the iv_apply view using ButterKnife. The view is
 * required, so the library's lookup fails if the layout lacks it.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class ResIntroF3_ViewBinding implements Unbinder {
  private ResIntroF3 target;

  @UiThread
  public ResIntroF3_ViewBinding(ResIntroF3 target, View source) {
    this.target = target;

    target.apply = Utils.findRequiredViewAsType(source, R.id.iv_apply, "field 'apply'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the field, so a second unbind call throws instead of
    // running twice.
    ResIntroF3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply = null;
  }
}
