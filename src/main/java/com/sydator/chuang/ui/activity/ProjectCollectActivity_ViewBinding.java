/*
 * Binds ProjectCollectActivity's refresh layout, recycler view and back arrow fields to their
 * views by id, searching the decor view by default. No click listeners are set here; the activity
 * attaches its own in initEvent. unbind clears the three fields and throws if called again.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectCollectActivity_ViewBinding implements Unbinder {
  private ProjectCollectActivity target;

  @UiThread
  public ProjectCollectActivity_ViewBinding(ProjectCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCollectActivity_ViewBinding(ProjectCollectActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.back = null;
  }
}
