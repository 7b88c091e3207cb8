/*
 * Connects SpaceManageActivity's two toggle labels and its refresh layout to views in its layout.
 * With one argument it searches from the window's decor view, and with two it looks up each id
 * under the given root and casts it to the field's type. Utils.findRequiredViewAsType reports the
 * named field when a view is missing. unbind clears the fields and the stored activity, and a
 * second unbind throws IllegalStateException.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpaceManageActivity_ViewBinding implements Unbinder {
  private SpaceManageActivity target;

  @UiThread
  public SpaceManageActivity_ViewBinding(SpaceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceManageActivity_ViewBinding(SpaceManageActivity target, View source) {
    this.target = target;

    target.list_add = Utils.findRequiredViewAsType(source, R.id.list_add, "field 'list_add'", TextView.class);
    target.img_text_add = Utils.findRequiredViewAsType(source, R.id.img_text_add, "field 'img_text_add'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceManageActivity target = this.target;
    // The target is cleared before the fields, so only the first unbind call passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_add = null;
    target.img_text_add = null;
    target.refresh_layout = null;
  }
}
