/*
 * Connects the fragment's refresh layout, list and rank button fields to their views in the
 * inflated layout by id, and sets them back to null when unbind is called.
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

public class Manage_M1_SeedFragment_ViewBinding implements Unbinder {
  private Manage_M1_SeedFragment target;

  @UiThread
  public Manage_M1_SeedFragment_ViewBinding(Manage_M1_SeedFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; the text names the field for the error
    // raised when it fails.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.fab_rank, "field 'rank'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Manage_M1_SeedFragment target = this.target;
    // Unbinding works once: the target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.rank = null;
  }
}
