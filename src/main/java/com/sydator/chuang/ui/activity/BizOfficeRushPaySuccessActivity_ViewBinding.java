/*
 * Connects the views of the BizOfficeRushPaySuccessActivity layout to that activity's fields and
 * sends their clicks to its onViewClicked method. The two-argument constructor finds each view by
 * resource id in the given root and casts it to the field's type. It stores the view on the target
 * and, for every view except sumRushPeople, also keeps a private reference and installs a
 * debouncing click listener. unbind undoes all of this once: it clears the target's fields,
 * detaches each listener and drops the references, so it must follow the constructor and may run
 * only one time.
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

public class BizOfficeRushPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private BizOfficeRushPaySuccessActivity target;

  /**
   * These private view fields hold the nine views that got a click listener, so unbind can still
   * reach them to remove the listeners after the target's own fields have been nulled.
   */
  private View view2131296847;

  private View view2131296842;

  private View view2131296845;

  private View view2131296844;

  private View view2131297168;

  private View view2131296781;

  private View view2131296699;

  private View view2131296667;

  private View view2131297174;

  @UiThread
  public BizOfficeRushPaySuccessActivity_ViewBinding(BizOfficeRushPaySuccessActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOfficeRushPaySuccessActivity_ViewBinding(BizOfficeRushPaySuccessActivity target,
      View source) {
    this.target = target;

    // Reused for each lookup; the description string passed with each id only feeds the exception
    // message when a view is missing or has the wrong type.
    View view;
    view = Utils.findRequiredView(source, R.id.office_name, "field 'officeName' and method 'onViewClicked'");
    target.officeName = Utils.castView(view, R.id.office_name, "field 'officeName'", TextView.class);
    view2131296847 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sumRushPeople is bound with no click method, so it gets no private field and unbind has no
    // listener to remove for it.
    target.sumRushPeople = Utils.findRequiredViewAsType(source, R.id.sum_rush_people, "field 'sumRushPeople'", TextView.class);
    view = Utils.findRequiredView(source, R.id.office_class_img, "field 'officeClassImg' and method 'onViewClicked'");
    target.officeClassImg = Utils.castView(view, R.id.office_class_img, "field 'officeClassImg'", ImageView.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rush_to_buy_tip, "field 'rushToBuyTip' and method 'onViewClicked'");
    target.rushToBuyTip = Utils.castView(view, R.id.rush_to_buy_tip, "field 'rushToBuyTip'", ImageView.class);
    view2131297174 = view;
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
    view = Utils.findRequiredView(source, R.id.line, "field 'line' and method 'onViewClicked'");
    // line is kept as a plain View, so it needs no cast.
    target.line = view;
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post, "field 'ivPost' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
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
    BizOfficeRushPaySuccessActivity target = this.target;
    // A second call fails here, before any field is touched, instead of calling setOnClickListener
    // on references that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeName = null;
    target.sumRushPeople = null;
    target.officeClassImg = null;
    target.rushToBuyTip = null;
    target.officeClassPayTime = null;
    target.officeClassPayPrice = null;
    target.rushPrice = null;
    target.llRushDiscount = null;
    target.line = null;
    target.ivPost = null;

    // Each listener captured the activity when it was created, so it is detached; otherwise the
    // views would keep the activity reachable after unbind.
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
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
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
  }
}
