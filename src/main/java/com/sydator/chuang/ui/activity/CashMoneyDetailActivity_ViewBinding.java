/*
 * Connects CashMoneyDetailActivity to its layout. It stores nine TextViews for the income figures
 * in the activity's fields and routes taps on the cash button to onViewClicked through a
 * debouncing listener. The button view is kept so unbind can detach its listener after clearing
 * every field.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class CashMoneyDetailActivity_ViewBinding implements Unbinder {
  private CashMoneyDetailActivity target;

  private View view2131296371;

  @UiThread
  public CashMoneyDetailActivity_ViewBinding(CashMoneyDetailActivity target) {
    // Searches the activity window's decor view, so this needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashMoneyDetailActivity_ViewBinding(final CashMoneyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted text
    // names the field in the message.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.countMoney = Utils.findRequiredViewAsType(source, R.id.count_money, "field 'countMoney'", TextView.class);
    target.groupDivideInto = Utils.findRequiredViewAsType(source, R.id.group_divide_into, "field 'groupDivideInto'", TextView.class);
    target.actualMoney = Utils.findRequiredViewAsType(source, R.id.actual_money, "field 'actualMoney'", TextView.class);
    target.withdrawDeposit = Utils.findRequiredViewAsType(source, R.id.withdraw_deposit, "field 'withdrawDeposit'", TextView.class);
    target.surplusMoney = Utils.findRequiredViewAsType(source, R.id.surplus_money, "field 'surplusMoney'", TextView.class);
    target.companyExtract = Utils.findRequiredViewAsType(source, R.id.company_extract, "field 'companyExtract'", TextView.class);
    target.companyGroupDivideInto = Utils.findRequiredViewAsType(source, R.id.company_group_divide_into, "field 'companyGroupDivideInto'", TextView.class);
    target.companyCurriculumMoney = Utils.findRequiredViewAsType(source, R.id.company_curriculum_money, "field 'companyCurriculumMoney'", TextView.class);
    // The cash button is required too, so a layout without it fails at bind time rather than on
    // click.
    view = Utils.findRequiredView(source, R.id.cash, "method 'onViewClicked'");
    view2131296371 = view;
    // Debouncing stops a double tap from opening CashApplyActivity twice before this screen
    // finishes.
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
    CashMoneyDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.countMoney = null;
    target.groupDivideInto = null;
    target.actualMoney = null;
    target.withdrawDeposit = null;
    target.surplusMoney = null;
    target.companyExtract = null;
    target.companyGroupDivideInto = null;
    target.companyCurriculumMoney = null;

    // Detaching the listener drops the button's reference to the activity.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
