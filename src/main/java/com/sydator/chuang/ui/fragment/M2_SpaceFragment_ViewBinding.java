/*
 * Connects an M2_SpaceFragment to its inflated view: the constructor looks up the tab layout, view
 * pager, location icon and manage button by id and stores them in the fragment's fields, and
 * unbind clears those fields again. Create it after the layout is inflated and call unbind only
 * once.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class M2_SpaceFragment_ViewBinding implements Unbinder {
  private M2_SpaceFragment target;

  @UiThread
  public M2_SpaceFragment_ViewBinding(M2_SpaceFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'location'", ImageView.class);
    target.manage = Utils.findRequiredViewAsType(source, R.id.fab_manage, "field 'manage'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M2_SpaceFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here. Target is cleared
    // before the fields so that any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.location = null;
    target.manage = null;
  }
}
