/*
 * Connects InfomationDetailActivity's back arrow, three header text views and recycler view to
 * their ids, and routes back-arrow clicks to the activity's onClick. unbind nulls those fields and
 * removes the click listener, and may be called only once.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class InfomationDetailActivity_ViewBinding implements Unbinder {
  private InfomationDetailActivity target;
  /**
   * Kept so unbind can still detach the click listener after the target's back field is cleared.
   */
  private View backView;

  @UiThread
  public InfomationDetailActivity_ViewBinding(InfomationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfomationDetailActivity_ViewBinding(final InfomationDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back field and the click binding; the view is then cast to
    // ImageView, and either step throws if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'projectName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'time'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'readNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfomationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.projectName = null;
    target.time = null;
    target.readNum = null;
    target.recyclerView = null;

    // Removing the listener drops the listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
