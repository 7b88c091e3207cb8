/*
 * Performs the same lookups for Manage_M1_RipeFragment: the refresh layout, recycler view and rank
 * button are found by id in the inflated view and assigned to the fragment's fields, and unbind
 * sets them back to null. Because each lookup is required, a layout lacking one of these ids fails
 * at construction.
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

public class Manage_M1_RipeFragment_ViewBinding implements Unbinder {
  private Manage_M1_RipeFragment target;

  @UiThread
  public Manage_M1_RipeFragment_ViewBinding(Manage_M1_RipeFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.fab_rank, "field 'rank'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Manage_M1_RipeFragment target = this.target;
    // Clearing target first makes unbind one-shot; calling it again throws instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.rank = null;
  }
}
