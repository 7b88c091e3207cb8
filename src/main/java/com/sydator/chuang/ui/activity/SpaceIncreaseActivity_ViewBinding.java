/*
 * Attaches SpaceIncreaseActivity's six bound fields to the views with matching ids and clears them
 * again in unbind. No click listeners are set here, since the activity registers its own in
 * initEvent.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpaceIncreaseActivity_ViewBinding implements Unbinder {
  private SpaceIncreaseActivity target;

  @UiThread
  public SpaceIncreaseActivity_ViewBinding(SpaceIncreaseActivity target) {
    // Uses the window's decor view as the search root, which holds the layout's views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceIncreaseActivity_ViewBinding(SpaceIncreaseActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, so the layout must
    // contain all six views.
    target.space_add = Utils.findRequiredViewAsType(source, R.id.space_add, "field 'space_add'", TextView.class);
    target.album_add = Utils.findRequiredViewAsType(source, R.id.album_add, "field 'album_add'", TextView.class);
    target.add_space_tip = Utils.findRequiredViewAsType(source, R.id.add_space_tip, "field 'add_space_tip'", TextView.class);
    target.ll_add_space = Utils.findRequiredViewAsType(source, R.id.ll_add_space, "field 'll_add_space'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceIncreaseActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the activity's view fields are null, so any later use of them would fail.
    target.space_add = null;
    target.album_add = null;
    target.add_space_tip = null;
    target.ll_add_space = null;
    target.line1 = null;
    target.refresh_layout = null;
  }
}
