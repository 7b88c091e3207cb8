/*
 * Writes the six display views of OrderDetailActivity into its fields from the given view tree,
 * and routes taps on the back icon to its onClick. Every lookup is required, so the constructor
 * must run after the layout is set. unbind clears the fields and the listener and may run only
 * once.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

/**
 * Written by hand in the shape of ButterKnife 8.8.1's generated bindings (no annotation processor
 * runs): binds OrderDetailActivity's views and its back-button click.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View viewIvBack;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The window's decor view is the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'orderName'", TextView.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'orderDetail'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    // The back icon is kept in viewIvBack only so unbind can remove its listener; the activity has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps before calling the activity's onClick.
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
    OrderDetailActivity target = this.target;
    // A second unbind fails here, before it can reach viewIvBack after it was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.orderName = null;
    target.orderDetail = null;
    target.price = null;
    target.status = null;
    target.time = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
