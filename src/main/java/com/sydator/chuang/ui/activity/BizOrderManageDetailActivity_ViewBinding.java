/*
 * Looks up the widgets of BizOrderManageDetailActivity in a root view, checks each against its
 * declared type and stores it in the activity's fields. Eleven of those widgets are given click
 * listeners, and every one of them calls the activity's single onViewClicked(View) handler. All
 * lookups happen at once in the constructor, so the layout must already be inflated; a missing id
 * or a widget of the wrong class makes the constructor throw. unbind detaches the eleven listeners
 * and clears all nineteen fields, and it may run only once per instance.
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

public class BizOrderManageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private BizOrderManageDetailActivity target;

  /**
   * The eleven View fields below hold the clickable widgets so that unbind can still reach them
   * after the activity's own fields have been nulled.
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

  private View view2131296791;

  @UiThread
  public BizOrderManageDetailActivity_ViewBinding(BizOrderManageDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up in the whole activity
    // window; this only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOrderManageDetailActivity_ViewBinding(final BizOrderManageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does lookup and type check in one step; the quoted description only
    // appears in the exception message when the id is absent or the view has another class.
    target.rushToBuyPrice = Utils.findRequiredViewAsType(source, R.id.rush_to_buy_price, "field 'rushToBuyPrice'", TextView.class);
    // Clickable widgets split lookup and cast so that the raw View can be kept in a field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.office_name, "field 'officeName' and method 'onViewClicked'");
    target.officeName = Utils.castView(view, R.id.office_name, "field 'officeName'", TextView.class);
    view2131296847 = view;
    // ButterKnife's debouncing listener ignores further clicks, on any debounced view, until the
    // main thread runs the re-enable it posts, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target, so the view keeps the activity
        // reachable until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_class_name, "field 'officeClassName' and method 'onViewClicked'");
    target.officeClassName = Utils.castView(view, R.id.office_class_name, "field 'officeClassName'", TextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_class_img, "field 'officeClassImg' and method 'onViewClicked'");
    target.officeClassImg = Utils.castView(view, R.id.office_class_img, "field 'officeClassImg'", ImageView.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.office_class_pay_time, "field 'officeClassPayTime' and method 'onViewClicked'");
    target.officeClassPayTime = Utils.castView(view, R.id.office_class_pay_time, "field 'officeClassPayTime'", TextView.class);
    view2131296845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener; only widgets that go through findRequiredView and
    // setOnClickListener here report clicks to onViewClicked.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.office_class_pay_price, "field 'officeClassPayPrice' and method 'onViewClicked'");
    target.officeClassPayPrice = Utils.castView(view, R.id.office_class_pay_price, "field 'officeClassPayPrice'", TextView.class);
    view2131296844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rush_price, "field 'rushPrice' and method 'onViewClicked'");
    target.rushPrice = Utils.castView(view, R.id.rush_price, "field 'rushPrice'", TextView.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rush_discount, "field 'llRushDiscount' and method 'onViewClicked'");
    target.llRushDiscount = Utils.castView(view, R.id.ll_rush_discount, "field 'llRushDiscount'", LinearLayout.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rush_discount, "field 'rushDiscount' and method 'onViewClicked'");
    target.rushDiscount = Utils.castView(view, R.id.rush_discount, "field 'rushDiscount'", TextView.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line, "field 'line' and method 'onViewClicked'");
    // The field is a plain View, so no cast or type check is done; any widget with this id is
    // accepted.
    target.line = view;
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Also a plain View, and not clickable, unlike line.
    target.groupCostLine = Utils.findRequiredView(source, R.id.group_cost_line, "field 'groupCostLine'");
    view = Utils.findRequiredView(source, R.id.pay_price, "field 'payPrice' and method 'onViewClicked'");
    target.payPrice = Utils.castView(view, R.id.pay_price, "field 'payPrice'", TextView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last four widgets are display-only and get no listener.
    target.officeClassPrice = Utils.findRequiredViewAsType(source, R.id.office_class_price, "field 'officeClassPrice'", TextView.class);
    target.dollar = Utils.findRequiredViewAsType(source, R.id.dollar, "field 'dollar'", TextView.class);
    target.groupCost = Utils.findRequiredViewAsType(source, R.id.group_cost, "field 'groupCost'", TextView.class);
    target.llGroupCost = Utils.findRequiredViewAsType(source, R.id.ll_group_cost, "field 'llGroupCost'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizOrderManageDetailActivity target = this.target;
    // A second unbind on the same instance throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be collected even if the activity
    // object itself outlives its window.
    target.rushToBuyPrice = null;
    target.officeName = null;
    target.officeClassName = null;
    target.officeClassImg = null;
    target.officeClassPayTime = null;
    target.userImg = null;
    target.userName = null;
    target.officeClassPayPrice = null;
    target.rushPrice = null;
    target.llRushDiscount = null;
    target.rushDiscount = null;
    target.line = null;
    target.groupCostLine = null;
    target.payPrice = null;
    target.llUser = null;
    target.officeClassPrice = null;
    target.dollar = null;
    target.groupCost = null;
    target.llGroupCost = null;

    // Removing each listener breaks the chain from view to listener to activity; the field is
    // nulled afterwards so this binding no longer holds the view either.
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
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
