/*
 * Connects BizOfficeStartPayActivity's annotated fields to the views in its layout and routes a
 * click on each of the eleven views to onViewClicked. The constructor looks up every id in the
 * source view, casts it to the field's type, stores it both in the activity and in a private field
 * here, and sets a click listener. unbind reverses this: it clears the activity fields and removes
 * the listeners, and it may only run once.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizOfficeStartPayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind is detected.
   */
  private BizOfficeStartPayActivity target;

  /**
   * Each of these fields keeps one bound view so that unbind can remove its click listener
   * afterwards; the names are used as they stand.
   */
  private View view2131296847;
  private View view2131296843;
  private View view2131296842;
  private View view2131296845;
  private View view2131296844;
  private View view2131297168;
  private View view2131296781;
  private View view2131297166;
  private View view2131296699;
  private View view2131296859;
  private View view2131296667;

  @UiThread
  public BizOfficeStartPayActivity_ViewBinding(BizOfficeStartPayActivity target) {
    // Binding against the window's decor view lets any id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOfficeStartPayActivity_ViewBinding(final BizOfficeStartPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.office_name, "field 'officeName' and method 'onViewClicked'");
    // castView checks the view against TextView and throws with a message if the layout uses
    // another type.
    target.officeName = Utils.castView(view, R.id.office_name, "field 'officeName'", TextView.class);
    view2131296847 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_class_name, "field 'officeClassName' and method 'onViewClicked'");
    target.officeClassName = Utils.castView(view, R.id.office_class_name, "field 'officeClassName'", TextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_class_img, "field 'officeClassImg' and method 'onViewClicked'");
    target.officeClassImg = Utils.castView(view, R.id.office_class_img, "field 'officeClassImg'", ImageView.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_class_pay_time, "field 'officeClassPayTime' and method 'onViewClicked'");
    target.officeClassPayTime = Utils.castView(view, R.id.office_class_pay_time, "field 'officeClassPayTime'", TextView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_class_pay_price, "field 'officeClassPayPrice' and method 'onViewClicked'");
    target.officeClassPayPrice = Utils.castView(view, R.id.office_class_pay_price, "field 'officeClassPayPrice'", TextView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rush_price, "field 'rushPrice' and method 'onViewClicked'");
    target.rushPrice = Utils.castView(view, R.id.rush_price, "field 'rushPrice'", TextView.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rush_discount, "field 'llRushDiscount' and method 'onViewClicked'");
    target.llRushDiscount = Utils.castView(view, R.id.ll_rush_discount, "field 'llRushDiscount'", LinearLayout.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rush_discount, "field 'rushDiscount' and method 'onViewClicked'");
    target.rushDiscount = Utils.castView(view, R.id.rush_discount, "field 'rushDiscount'", TextView.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line, "field 'line' and method 'onViewClicked'");
    // line is declared as a plain View in the activity, so no cast is needed.
    target.line = view;
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_price, "field 'payPrice' and method 'onViewClicked'");
    target.payPrice = Utils.castView(view, R.id.pay_price, "field 'payPrice'", TextView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post, "field 'ivPost' and method 'onViewClicked'");
    target.ivPost = Utils.castView(view, R.id.iv_post, "field 'ivPost'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BizOfficeStartPayActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before anything else, so the check above fails on any later
    // call even if a step below throws.
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds references to the
    // layout's views.
    target.officeName = null;
    target.officeClassName = null;
    target.officeClassImg = null;
    target.officeClassPayTime = null;
    target.officeClassPayPrice = null;
    target.rushPrice = null;
    target.llRushDiscount = null;
    target.rushDiscount = null;
    target.line = null;
    target.payPrice = null;
    target.ivPost = null;

    // Each anonymous listener holds a reference to target, so removing it breaks the link from the
    // view back to the activity.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
