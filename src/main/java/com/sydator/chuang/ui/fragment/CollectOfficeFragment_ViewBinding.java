/*
 * Binds CollectOfficeFragment's list and its SmartRefreshLayout from the given view tree in one
 * constructor call, and unbind sets both fields back to null. Both lookups are required: a missing
 * id or a view of the wrong type throws, naming the field.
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

public class CollectOfficeFragment_ViewBinding implements Unbinder {
  private CollectOfficeFragment target;

  @UiThread
  public CollectOfficeFragment_ViewBinding(CollectOfficeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectOfficeFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
