/*
 * Binds CreateListActivity's list and refresh layout into its fields. No click handlers are wired,
 * so unbind only clears the two fields and rejects a second call.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreateListActivity_ViewBinding implements Unbinder {
  private CreateListActivity target;

  @UiThread
  public CreateListActivity_ViewBinding(CreateListActivity target) {
    // The decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateListActivity_ViewBinding(CreateListActivity target, View source) {
    this.target = target;

    // Both lookups throw at bind time if the id is missing or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateListActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh_layout = null;
  }
}
