/*
 * Connects SpaceListActivity's three view fields to views in its layout. The one-argument
 * constructor searches from the window's decor view, and the two-argument constructor looks up
 * each id under the given root, casts it to the field's type and assigns it.
 * Utils.findRequiredViewAsType reports the named field when a view is missing. unbind nulls those
 * fields and forgets the activity, so a second unbind throws IllegalStateException.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpaceListActivity_ViewBinding implements Unbinder {
  private SpaceListActivity target;

  @UiThread
  public SpaceListActivity_ViewBinding(SpaceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceListActivity_ViewBinding(SpaceListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.add_user = Utils.findRequiredViewAsType(source, R.id.add_user, "field 'add_user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceListActivity target = this.target;
    // The target is nulled before the fields, so a repeated call fails at this check instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refresh_layout = null;
    target.add_user = null;
  }
}
