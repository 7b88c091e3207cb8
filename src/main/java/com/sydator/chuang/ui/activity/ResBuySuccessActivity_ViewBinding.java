/*
 * Connects ResBuySuccessActivity's five view fields and its click handler to the views under a
 * root, and undoes this in unbind. Fields are found with findRequiredViewAsType, which fails with
 * the quoted description when an id is missing or the view has the wrong type. iv_back and
 * tv_comment each get a debouncing listener that forwards to target.onClick. Both views are kept
 * for unbind.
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

public class ResBuySuccessActivity_ViewBinding implements Unbinder {
  private ResBuySuccessActivity target;

  /**
   * Holds the iv_back view so that its listener can be removed in unbind.
   */
  private View view2131296589;

  /**
   * Holds the tv_comment view so that its listener can be removed in unbind.
   */
  private View view2131297335;

  @UiThread
  public ResBuySuccessActivity_ViewBinding(ResBuySuccessActivity target) {
    // The window decor view is the root, so the layout must be set before binding. onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResBuySuccessActivity_ViewBinding(final ResBuySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'officeName'", TextView.class);
    target.officeIntro = Utils.findRequiredViewAsType(source, R.id.tv_office_intro, "field 'officeIntro'", TextView.class);
    target.officePic = Utils.findRequiredViewAsType(source, R.id.iv_office_pic, "field 'officePic'", ImageView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'payWay'", TextView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'moneyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    // The debouncing listener drops a repeated click until the first has been handled, so finish
    // is not triggered twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    view2131297335 = view;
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
    ResBuySuccessActivity target = this.target;
    // Unbinding twice throws. Clearing target first records that the bindings are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views.
    target.officeName = null;
    target.officeIntro = null;
    target.officePic = null;
    target.payWay = null;
    target.moneyTotal = null;

    // Detaching the listeners stops the views from referencing the activity through the anonymous
    // listeners.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
  }
}
