/*
 * Binds ten views of BizOfficeBuyPaySuccessActivity's layout to the activity's fields and sends a
 * click on any of them to the one method target.onViewClicked, which has to tell them apart by the
 * view it receives. The one-argument constructor searches the activity's window decor view; the
 * two-argument constructor does the lookups against any root view and keeps each clicked view in a
 * field of its own. unbind undoes all of this once: it clears the activity's fields, removes every
 * listener and drops the kept views, and a second call throws.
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

public class BizOfficeBuyPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its marker that the bindings were
   * already cleared.
   */
  private BizOfficeBuyPaySuccessActivity target;

  /**
   * Each of these fields keeps one bound view so that unbind can remove that view's click listener
   * later, after the activity's own fields have been cleared.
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

  @UiThread
  public BizOfficeBuyPaySuccessActivity_ViewBinding(BizOfficeBuyPaySuccessActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOfficeBuyPaySuccessActivity_ViewBinding(final BizOfficeBuyPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the id is missing under source, and its message
    // names both the field and the click method. That way one missing view stops the binding
    // instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.office_name, "field 'officeName' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView and raises an error naming the
    // field if it is not.
    target.officeName = Utils.castView(view, R.id.office_name, "field 'officeName'", TextView.class);
    view2131296847 = view;
    // The debouncing listener ignores further taps until its reset has run, so a quick double tap
    // calls onViewClicked only once. Every listener in this constructor forwards the clicked view
    // to that same method.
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
    // The view is stored without a cast, so a view of any type with this id is accepted here.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    BizOfficeBuyPaySuccessActivity target = this.target;
    // A second unbind ends here with an exception, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views of a layout it is no longer
    // bound to.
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

    // The listener is taken off the view itself before the reference is dropped. The listener
    // refers back to the activity, so leaving it on the view would keep the activity reachable
    // through it.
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
  }
}
