/*
 * Connects BizOrderManageActivity's @BindView fields to the views found under a root view, and
 * sends clicks on six of those views to the activity's onClick. The one-argument constructor uses
 * the activity window's decor view as that root. unbind reverses the work: it nulls the activity
 * fields and detaches every listener set here, and it may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BizOrderManageActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards marks the bindings as cleared.
   */
  private BizOrderManageActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener; back, book and order have no
   * matching field on the activity.
   */
  private View getMoneyView;

  private View toatalMoneyView;

  private View billDetailView;

  private View backView;

  private View bookView;

  private View orderView;

  @UiThread
  public BizOrderManageActivity_ViewBinding(BizOrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOrderManageActivity_ViewBinding(final BizOrderManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type, so the layout must contain all of these ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // Views that are both fields and click targets are looked up once, cast for the field, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_money, "field 'getMoney' and method 'onClick'");
    target.getMoney = Utils.castView(view, R.id.tv_get_money, "field 'getMoney'", TextView.class);
    getMoneyView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // forwards the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_total, "field 'toatalMoney' and method 'onClick'");
    target.toatalMoney = Utils.castView(view, R.id.tv_money_total, "field 'toatalMoney'", TextView.class);
    toatalMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill_detail, "field 'billDetail' and method 'onClick'");
    target.billDetail = Utils.castView(view, R.id.tv_bill_detail, "field 'billDetail'", TextView.class);
    billDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, book and order views only receive clicks, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_book, "method 'onClick'");
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    orderView = view;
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
    BizOrderManageActivity target = this.target;
    // A second call to unbind throws here instead of running against nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.empty = null;
    target.recyclerView2 = null;
    target.getMoney = null;
    target.toatalMoney = null;
    target.billDetail = null;

    // Removing the listeners drops the view references to listeners that capture target.
    getMoneyView.setOnClickListener(null);
    getMoneyView = null;
    toatalMoneyView.setOnClickListener(null);
    toatalMoneyView = null;
    billDetailView.setOnClickListener(null);
    billDetailView = null;
    backView.setOnClickListener(null);
    backView = null;
    bookView.setOnClickListener(null);
    bookView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
