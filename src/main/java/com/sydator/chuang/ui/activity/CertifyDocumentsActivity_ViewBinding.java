/*
 * Connects CertifyDocumentsActivity's annotated view fields to views found in a root view, and
 * routes clicks on eight views to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. Each clickable view is also kept in a field of its own so that
 * unbind() can detach its listener. unbind() clears the activity's view fields as well and may run
 * only once.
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

public class CertifyDocumentsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() call then throws.
   */
  private CertifyDocumentsActivity target;

  /**
   * These fields exist only so unbind() can remove the click listeners.
   */
  private View userAuthenticationView;
  private View businessAuthenticationView;
  private View idCard1View;
  private View idCard2View;
  private View otherView;
  private View barMenuRight1View;
  private View commitView;
  private View userNameView;

  @UiThread
  public CertifyDocumentsActivity_ViewBinding(CertifyDocumentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifyDocumentsActivity_ViewBinding(final CertifyDocumentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required, and the description string names the field or method in the error
    // raised when the id is missing from source.
    target.user_number = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'user_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_authentication, "field 'user_authentication' and method 'onClick'");
    target.user_authentication = Utils.castView(view, R.id.user_authentication, "field 'user_authentication'", TextView.class);
    userAuthenticationView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onClick once. Every listener passes the clicked view on, and the activity
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_authentiacation, "field 'business_authentiacation' and method 'onClick'");
    target.business_authentiacation = Utils.castView(view, R.id.business_authentiacation, "field 'business_authentiacation'", TextView.class);
    businessAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idCard_1, "field 'addIDCard1' and method 'onClick'");
    target.addIDCard1 = Utils.castView(view, R.id.iv_idCard_1, "field 'addIDCard1'", ImageView.class);
    idCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idCard_2, "field 'addIDCard2' and method 'onClick'");
    target.addIDCard2 = Utils.castView(view, R.id.iv_idCard_2, "field 'addIDCard2'", ImageView.class);
    idCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other, "field 'addOthers' and method 'onClick'");
    target.addOthers = Utils.castView(view, R.id.iv_other, "field 'addOthers'", ImageView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_menu_right_1, "field 'bar_menu_right_1' and method 'onClick'");
    target.bar_menu_right_1 = Utils.castView(view, R.id.bar_menu_right_1, "field 'bar_menu_right_1'", TextView.class);
    barMenuRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_commit and ll_user_name get click listeners only, because the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onClick'");
    userNameView = view;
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
    CertifyDocumentsActivity target = this.target;
    // Reaching here with no target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_number = null;
    target.user_authentication = null;
    target.business_authentiacation = null;
    target.addIDCard1 = null;
    target.addIDCard2 = null;
    target.addOthers = null;
    target.bar_menu_right_1 = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    userAuthenticationView.setOnClickListener(null);
    userAuthenticationView = null;
    businessAuthenticationView.setOnClickListener(null);
    businessAuthenticationView = null;
    idCard1View.setOnClickListener(null);
    idCard1View = null;
    idCard2View.setOnClickListener(null);
    idCard2View = null;
    otherView.setOnClickListener(null);
    otherView = null;
    barMenuRight1View.setOnClickListener(null);
    barMenuRight1View = null;
    commitView.setOnClickListener(null);
    commitView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
  }
}
