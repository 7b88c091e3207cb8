/*
 * Binds the rent screen's views into a BizRentActivity and routes four clickable views to its one
 * onClick handler. The constructor looks up each view, writes it into the activity's fields, and
 * keeps its own reference to every view that gets a listener, which unbind later uses. Construct
 * once after the layout is set, then unbind at most once, because a second unbind throws.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizRentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where a null target marks the bindings as cleared.
   */
  private BizRentActivity target;

  private View rentTimeStartView;
  private View rentTimeEndView;
  /**
   * iv_back and tv_comment have no field on the activity, so these references are the only way
   * unbind can reach their listeners.
   */
  private View ivBackView;
  private View tvCommentView;

  @UiThread
  public BizRentActivity_ViewBinding(BizRentActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizRentActivity_ViewBinding(final BizRentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'officeName'", TextView.class);
    target.officeIntro = Utils.findRequiredViewAsType(source, R.id.tv_office_intro, "field 'officeIntro'", TextView.class);
    target.officePic = Utils.findRequiredViewAsType(source, R.id.iv_office_pic, "field 'officePic'", ImageView.class);
    // Looked up as a plain View first because the same view both fills a field and gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_rent_time_start, "field 'rentTimeStart' and method 'onClick'");
    target.rentTimeStart = Utils.castView(view, R.id.tv_rent_time_start, "field 'rentTimeStart'", TextView.class);
    rentTimeStartView = view;
    // Rapid repeat clicks are dropped before reaching onClick, which tells the four sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_time_end, "field 'rentTimeEnd' and method 'onClick'");
    target.rentTimeEnd = Utils.castView(view, R.id.tv_rent_time_end, "field 'rentTimeEnd'", TextView.class);
    rentTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payWay = Utils.findRequiredViewAsType(source, R.id.spinner_pay_way, "field 'payWay'", Spinner.class);
    target.monneyMonth = Utils.findRequiredViewAsType(source, R.id.tv_money_month, "field 'monneyMonth'", TextView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'moneyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    BizRentActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null and using them throws NullPointerException.
    target.officeName = null;
    target.officeIntro = null;
    target.officePic = null;
    target.rentTimeStart = null;
    target.rentTimeEnd = null;
    target.payWay = null;
    target.monneyMonth = null;
    target.moneyTotal = null;

    // Each anonymous listener holds the activity, so the listener is removed before the reference
    // is dropped.
    rentTimeStartView.setOnClickListener(null);
    rentTimeStartView = null;
    rentTimeEndView.setOnClickListener(null);
    rentTimeEndView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
