/*
 * Binds the payment success screen's views into a BizRentPaySuccessActivity: eleven display fields
 * are looked up and written into the activity, and the back and comment views are wired to its
 * onClick. Only those two clickable views are remembered here so that unbind can detach their
 * listeners. unbind clears the target first and throws if it is called again.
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

public class BizRentPaySuccessActivity_ViewBinding implements Unbinder {
  private BizRentPaySuccessActivity target;

  private View ivBackView;
  private View tvCommentView;

  @UiThread
  public BizRentPaySuccessActivity_ViewBinding(BizRentPaySuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizRentPaySuccessActivity_ViewBinding(final BizRentPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name appears in that message.
    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'officeName'", TextView.class);
    target.officeIntro = Utils.findRequiredViewAsType(source, R.id.tv_office_intro, "field 'officeIntro'", TextView.class);
    target.officePic = Utils.findRequiredViewAsType(source, R.id.iv_office_pic, "field 'officePic'", ImageView.class);
    target.rentTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_rent_time_start, "field 'rentTimeStart'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'payWay'", TextView.class);
    target.monneyMonth = Utils.findRequiredViewAsType(source, R.id.tv_money_month, "field 'monneyMonth'", TextView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'moneyTotal'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'userName'", TextView.class);
    target.userContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'userContact'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'userAddress'", TextView.class);
    // iv_back gets no field on the activity, so this reference is the only handle unbind has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Rapid repeat clicks are dropped before reaching onClick, which closes the screen for both
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvCommentView = view;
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
    BizRentPaySuccessActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, the activity's view fields are null and must not be used.
    target.officeName = null;
    target.officeIntro = null;
    target.officePic = null;
    target.rentTimeStart = null;
    target.payWay = null;
    target.monneyMonth = null;
    target.moneyTotal = null;
    target.userImage = null;
    target.userName = null;
    target.userContact = null;
    target.userAddress = null;

    // Detaching the listeners drops their hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
