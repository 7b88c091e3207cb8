/*
 * Connects BizUnionOfficeActivity to its layout: it fills the refresh layout, RecyclerView and
 * city TextView fields, and sends clicks on the back and location views to onClick through
 * debounced listeners. unbind clears the fields and listeners and may run only once.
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

public class BizUnionOfficeActivity_ViewBinding implements Unbinder {
  private BizUnionOfficeActivity target;

  private View view2131296589;

  private View view2131296761;

  @UiThread
  public BizUnionOfficeActivity_ViewBinding(BizUnionOfficeActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizUnionOfficeActivity_ViewBinding(final BizUnionOfficeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if refresh_layout is missing or is not a SmartRefreshLayout; the quoted field name
    // appears in the error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    // Debounced, so a second tap before the next main-thread frame does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    view2131296761 = view;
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
    BizUnionOfficeActivity target = this.target;
    // Fails on a second call because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.location = null;

    // Removing the listeners drops their references to the activity.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}
