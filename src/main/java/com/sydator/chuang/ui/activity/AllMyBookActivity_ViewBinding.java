/*
 * Binds three views of AllMyBookActivity by id into its fields and routes the back button to its
 * onClick. unbind reverses each step and may run only once.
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

/**
 * Written by hand in the shape of ButterKnife 8.8.1's generated bindings (no annotation processor
 * runs): binds AllMyBookActivity's title and list views and its back-button click.
 */
public class AllMyBookActivity_ViewBinding implements Unbinder {
  private AllMyBookActivity target;

  private View viewIvBack;

  @UiThread
  public AllMyBookActivity_ViewBinding(AllMyBookActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllMyBookActivity_ViewBinding(final AllMyBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous click has been
    // handled.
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
    AllMyBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listener stops the back view from keeping a reference to the activity after
    // unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
