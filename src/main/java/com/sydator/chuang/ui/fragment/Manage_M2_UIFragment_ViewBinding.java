/*
 * Fills the fragment's three bound view fields by looking up their ids in the inflated root, and
 * sets them back to null on unbind. ButterKnife's findRequiredViewAsType throws, naming the field,
 * when a view is missing or has the wrong type.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Manage_M2_UIFragment_ViewBinding implements Unbinder {
  private Manage_M2_UIFragment target;

  @UiThread
  public Manage_M2_UIFragment_ViewBinding(Manage_M2_UIFragment target, View source) {
    this.target = target;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.fab_rank, "field 'rank'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Manage_M2_UIFragment target = this.target;
    // After the first unbind target is null, so a second call throws; each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.rank = null;
  }
}
