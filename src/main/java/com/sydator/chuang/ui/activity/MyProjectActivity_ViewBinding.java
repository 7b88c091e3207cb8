/*
 * Looks up MyProjectActivity's views by id, stores them in its fields, and routes clicks on the
 * right menu icon and the create button to its onClick. unbind undoes this, nulling the fields and
 * removing both listeners, and it may run only once.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProjectActivity_ViewBinding implements Unbinder {
  private MyProjectActivity target;

  private View barMenuRight2View;

  private View btnCreateView;

  @UiThread
  public MyProjectActivity_ViewBinding(MyProjectActivity target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectActivity_ViewBinding(final MyProjectActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bar_back = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'bar_back'", ImageView.class);
    // One lookup serves both the bar_menu_right_2 field and its click listener.
    view = Utils.findRequiredView(source, R.id.bar_menu_right_2, "field 'bar_menu_right_2' and method 'onClick'");
    target.bar_menu_right_2 = Utils.castView(view, R.id.bar_menu_right_2, "field 'bar_menu_right_2'", ImageView.class);
    barMenuRight2View = view;
    // DebouncingOnClickListener drops repeat taps that arrive right after a first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_create has no field, so the view is kept in btnCreateView only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onClick'");
    btnCreateView = view;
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
    MyProjectActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.bar_back = null;
    target.bar_menu_right_2 = null;

    // The listeners are removed so the views no longer reach the activity through target.
    barMenuRight2View.setOnClickListener(null);
    barMenuRight2View = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
