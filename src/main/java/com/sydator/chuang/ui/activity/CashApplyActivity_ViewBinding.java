/*
 * Connects CashApplyActivity to its layout. It stores the amount, account and account-name inputs
 * in the activity's fields and routes tv_comment taps to onViewClicked through a debouncing
 * listener. unbind clears those fields and detaches the listener, and it may be called only once.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class CashApplyActivity_ViewBinding implements Unbinder {
  private CashApplyActivity target;

  private View view2131297335;

  @UiThread
  public CashApplyActivity_ViewBinding(CashApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashApplyActivity_ViewBinding(final CashApplyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or is not an EditText, so the layout must contain all three ids.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view2131297335 = view;
    // A quick double tap on submit reaches onViewClicked only once, so only one withdrawal order
    // request is made.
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
    CashApplyActivity target = this.target;
    // Clearing target first means a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.etAccount = null;
    target.etAccountName = null;

    view2131297335.setOnClickListener(null);
    view2131297335 = null;
  }
}
