/*
 * Connects the alert dialog's four views to its fields and sends clicks on both buttons to
 * DialogFragment_Alert.onClick. ButterKnife.bind in onCreateView runs the constructor, and unbind
 * undoes every step.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class DialogFragment_Alert_ViewBinding implements Unbinder {
  private DialogFragment_Alert target;

  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public DialogFragment_Alert_ViewBinding(final DialogFragment_Alert target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.alertText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'alertText'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // The debouncing listener drops a click that comes too soon after an accepted one, so a quick
    // double tap does not run the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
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
    DialogFragment_Alert target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertText = null;
    target.tv_tip = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Clearing the listeners removes their reference to target, so the fragment is not kept alive
    // through the views.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
