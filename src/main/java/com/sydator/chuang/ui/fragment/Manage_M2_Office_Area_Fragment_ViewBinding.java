/*
 * Binds the fragment's five view fields to views found by id in the inflated layout, and clears
 * them again on unbind. Each lookup requires the view to exist with the expected type; unbind
 * nulls the same fields and drops the fragment reference.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Manage_M2_Office_Area_Fragment_ViewBinding implements Unbinder {
  private Manage_M2_Office_Area_Fragment target;

  @UiThread
  public Manage_M2_Office_Area_Fragment_ViewBinding(Manage_M2_Office_Area_Fragment target,
      View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationView'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.fab_rank, "field 'rank'", FloatingActionButton.class);
    target.locationClick = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'locationClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Manage_M2_Office_Area_Fragment target = this.target;
    // The target is cleared on the first unbind, so calling it a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which is what lets a repeated call
    // be detected.
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.locationView = null;
    target.rank = null;
    target.locationClick = null;
  }
}
