/*
 * Binds the resource fragment's refresh layout, list and floating button to the views with
 * matching ids, throwing if one is missing or of another type; unbind clears those three fields.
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

public class Manage_M2_ResourceFragment_ViewBinding implements Unbinder {
  private Manage_M2_ResourceFragment target;

  @UiThread
  public Manage_M2_ResourceFragment_ViewBinding(Manage_M2_ResourceFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.fab_rank, "field 'rank'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Manage_M2_ResourceFragment target = this.target;
    // Checking and then nulling target means only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.rank = null;
  }
}
