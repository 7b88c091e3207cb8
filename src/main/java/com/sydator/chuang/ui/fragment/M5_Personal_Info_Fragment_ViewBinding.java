/*
 * Connects M5_Personal_Info_Fragment to its inflated layout in the ButterKnife way. The
 * constructor looks up the count and label TextViews and the clickable rows, stores them in the
 * fragment's fields, and sends taps on seven rows to the fragment's onClick through
 * DebouncingOnClickListener. Each clickable view is also kept here so that unbind can detach its
 * listener. unbind clears the fragment's fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class M5_Personal_Info_Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private M5_Personal_Info_Fragment target;

  private View llContactUsView;

  private View llMyAccountView;

  private View llEditView;

  private View llCertifyView;

  private View llWatchView;

  private View llFansView;

  private View llSetupView;

  @UiThread
  public M5_Personal_Info_Fragment_ViewBinding(final M5_Personal_Info_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description given, when the id is missing or the
    // view is of the wrong type.
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'fansNum'", TextView.class);
    target.concernNum = Utils.findRequiredViewAsType(source, R.id.tv_concern_num, "field 'concernNum'", TextView.class);
    target.ifCertify = Utils.findRequiredViewAsType(source, R.id.tv_if_certify, "field 'ifCertify'", TextView.class);
    // Rows that are both fields and click targets are found once and then cast, so the same view
    // serves both uses.
    view = Utils.findRequiredView(source, R.id.ll_contact_us, "field 'll_contact_us' and method 'onClick'");
    target.ll_contact_us = Utils.castView(view, R.id.ll_contact_us, "field 'll_contact_us'", LinearLayout.class);
    llContactUsView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_account, "field 'll_my_account' and method 'onClick'");
    target.ll_my_account = Utils.castView(view, R.id.ll_my_account, "field 'll_my_account'", LinearLayout.class);
    llMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Rows with only a click handler get no fragment field; the reference kept here is used only
    // by unbind.
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certify, "method 'onClick'");
    llCertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_watch, "method 'onClick'");
    llWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setup, "method 'onClick'");
    llSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    M5_Personal_Info_Fragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding the old view hierarchy after its view
    // is destroyed.
    target.fansNum = null;
    target.concernNum = null;
    target.ifCertify = null;
    target.ll_contact_us = null;
    target.ll_my_account = null;

    // Each listener captures target, so removing it keeps the views from holding on to the
    // fragment.
    llContactUsView.setOnClickListener(null);
    llContactUsView = null;
    llMyAccountView.setOnClickListener(null);
    llMyAccountView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llCertifyView.setOnClickListener(null);
    llCertifyView = null;
    llWatchView.setOnClickListener(null);
    llWatchView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llSetupView.setOnClickListener(null);
    llSetupView = null;
  }
}
