/*
 * Connects M1_Discover_SeedFragment's three view fields to the views with ids refresh_layout,
 * recyclerView and first_image, and clears them on unbind. findRequiredViewAsType throws if any of
 * them is missing or of the wrong type, so the layout must contain all three.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class M1_Discover_SeedFragment_ViewBinding implements Unbinder {
  private M1_Discover_SeedFragment target;

  @UiThread
  public M1_Discover_SeedFragment_ViewBinding(M1_Discover_SeedFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'firstImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M1_Discover_SeedFragment target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.firstImage = null;
  }
}
