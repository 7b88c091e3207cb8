/*
 * Wires BizAllMyOfficesActivity's three view fields and its back-button click to views found under
 * a source view, and undoes that wiring in unbind. The one-argument constructor uses the activity
 * window's decor view as the source. Every lookup is required, so a missing id or a wrong view
 * type throws. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BizAllMyOfficesActivity_ViewBinding implements Unbinder {
  private BizAllMyOfficesActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view7f09014d;

  @UiThread
  public BizAllMyOfficesActivity_ViewBinding(BizAllMyOfficesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizAllMyOfficesActivity_ViewBinding(final BizAllMyOfficesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09014d = view;
    // Forwards clicks to the activity's onClick, which finishes the activity for iv_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BizAllMyOfficesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.title = null;

    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
  }
}
