/*
 * Connects the five menu rows of BusinessFunctionActivity to its onClick through debounced click
 * listeners and keeps each view so unbind can detach it. No fields are bound, only click handlers,
 * and unbind may run only once.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BusinessFunctionActivity_ViewBinding implements Unbinder {
  private BusinessFunctionActivity target;

  /**
   * Each of the five views is kept only so unbind can remove its listener.
   */
  private View view2131296731;

  private View view2131296763;

  private View view2131296767;

  private View view2131296748;

  private View view2131296782;

  @UiThread
  public BusinessFunctionActivity_ViewBinding(BusinessFunctionActivity target) {
    // Lookups start from the decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessFunctionActivity_ViewBinding(final BusinessFunctionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ll_business_message view; the quoted text names onClick in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_business_message, "method 'onClick'");
    view2131296731 = view;
    // Debounced: a second tap before the next main-thread frame is dropped, so a double tap does
    // not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_management_model, "method 'onClick'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_account, "method 'onClick'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_help, "method 'onClick'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rush_to_buy_setting, "method 'onClick'");
    view2131296782 = view;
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
    BusinessFunctionActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the reference to the activity that each anonymous listener
    // holds.
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
  }
}
