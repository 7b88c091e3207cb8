/*
 * Looks up the discover fragment's RecyclerView and SmartRefreshLayout in the given root view,
 * stores them in its fields, and nulls both fields in unbind. The fragment reference is held only
 * until unbind; a second unbind call finds it null and throws IllegalStateException.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class M1_DiscoverFragment_ViewBinding implements Unbinder {
  private M1_DiscoverFragment target;

  @UiThread
  public M1_DiscoverFragment_ViewBinding(M1_DiscoverFragment target, View source) {
    this.target = target;

    target.home_recycler_view = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'home_recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M1_DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_recycler_view = null;
    target.refresh_layout = null;
  }
}
