/*
 * Binds the loading dialog's text view, tv_loading_text, to its textView field from the given view
 * tree; unbind sets the field back to null.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class DialogFragment_Creating_ProgressBar_ViewBinding implements Unbinder {
  private DialogFragment_Creating_ProgressBar target;

  @UiThread
  public DialogFragment_Creating_ProgressBar_ViewBinding(DialogFragment_Creating_ProgressBar target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, using the quoted text in the
    // message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragment_Creating_ProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
