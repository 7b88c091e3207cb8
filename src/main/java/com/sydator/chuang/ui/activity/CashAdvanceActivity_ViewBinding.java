/*
 * Connects CashAdvanceActivity to its layout. The constructor finds the two account inputs, the
 * amount input and the balance label and stores them in the activity's fields. It also routes taps
 * on iv_back and tv_comment to the activity's onClick. The two clickable views are kept so that
 * unbind can detach their listeners and clear every field.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class CashAdvanceActivity_ViewBinding implements Unbinder {
  private CashAdvanceActivity target;

  private View view2131296589;

  private View view2131297335;

  @UiThread
  public CashAdvanceActivity_ViewBinding(CashAdvanceActivity target) {
    // Uses the activity window's decor view as the search root, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashAdvanceActivity_ViewBinding(final CashAdvanceActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, this throws, and the quoted text names the
    // field in the message.
    target.numView = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'numView'", EditText.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'nameView'", EditText.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'moneyView'", EditText.class);
    target.purseView = Utils.findRequiredViewAsType(source, R.id.tv_purse_money, "field 'purseView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a double tap on submit runs onClick once.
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
    CashAdvanceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numView = null;
    target.nameView = null;
    target.moneyView = null;
    target.purseView = null;

    // Removing the listeners means the views no longer reference the activity once it is unbound.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
  }
}
