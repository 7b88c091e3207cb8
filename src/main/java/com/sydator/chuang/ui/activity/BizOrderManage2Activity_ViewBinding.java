/*
 * Connects BizOrderManage2Activity's refresh layout, two lists, empty image, money labels, summary
 * panels and divider to views under a root view. Five views send clicks to target.onClick through
 * debouncing listeners: get money, money total, back, book and order. Those five views are kept in
 * fields so unbind can detach their listeners. unbind nulls every bound field and throws if it is
 * called again.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BizOrderManage2Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which marks the bindings as cleared.
   */
  private BizOrderManage2Activity target;

  /**
   * The tv_money_total view, kept only so unbind can clear its listener.
   */
  private View view2131296708;

  /**
   * The tv_get_money view, kept for the same reason.
   */
  private View view2131297104;

  /**
   * This field and the next two hold the iv_back, rl_book and rl_order views, which have no
   * activity fields; they exist only so unbind can reach those listeners.
   */
  private View view2131296412;

  private View view2131296580;

  private View view2131296586;

  @UiThread
  public BizOrderManage2Activity_ViewBinding(BizOrderManage2Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOrderManage2Activity_ViewBinding(final BizOrderManage2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing or the view
    // has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // tv_get_money is found as a plain View first so it can fill the getMoney field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_money, "field 'getMoney' and method 'onClick'");
    target.getMoney = Utils.castView(view, R.id.tv_get_money, "field 'getMoney'", TextView.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_money_total is bound the same way, so taps on the total label also reach the activity's
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_money_total, "field 'toatalMoney' and method 'onClick'");
    target.toatalMoney = Utils.castView(view, R.id.tv_money_total, "field 'toatalMoney'", TextView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSumIncome = Utils.findRequiredViewAsType(source, R.id.ll_sum_income, "field 'llSumIncome'", LinearLayout.class);
    target.llSumMoney = Utils.findRequiredViewAsType(source, R.id.ll_sum_of_money, "field 'llSumMoney'", LinearLayout.class);
    // The divider is bound without a cast, because its field is declared as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // iv_back, rl_book and rl_order are click-only bindings; the activity keeps no references to
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_book, "method 'onClick'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    view2131296586 = view;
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
    // target is copied to a local and then nulled, so a repeated unbind reaches the check and
    // throws.
    BizOrderManage2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the binding set on the activity, which lets the view tree be
    // released.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.empty = null;
    target.recyclerView2 = null;
    target.getMoney = null;
    target.toatalMoney = null;
    target.llSumIncome = null;
    target.llSumMoney = null;
    target.line = null;

    // Each listener captures the activity, so it is detached before the stored view reference is
    // dropped.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
  }
}
