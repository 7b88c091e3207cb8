/*
 * Connects the fragment's five annotated view fields to the views with matching ids in its
 * inflated layout, and clears them again. The constructor throws if a view is missing or has
 * another type; unbind nulls the fields and succeeds only once.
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

public class Manage_M2_Office_City_Fragment_ViewBinding implements Unbinder {
  private Manage_M2_Office_City_Fragment target;

  @UiThread
  public Manage_M2_Office_City_Fragment_ViewBinding(Manage_M2_Office_City_Fragment target,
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
    Manage_M2_Office_City_Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds references to those views.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.locationView = null;
    target.rank = null;
    target.locationClick = null;
  }
}
