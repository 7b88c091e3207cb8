/*
 * Assigns WelcomeActivity's loading layout, countdown layout and count text from its layout,
 * without any click listeners; unbind nulls those three fields once and throws if called again.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The search starts at the window's decor view, and each lookup throws if its id is absent or
    // the view has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.loadingPage = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'loadingPage'", LinearLayout.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'countLayout'", LinearLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingPage = null;
    target.countLayout = null;
    target.count = null;
  }
}
