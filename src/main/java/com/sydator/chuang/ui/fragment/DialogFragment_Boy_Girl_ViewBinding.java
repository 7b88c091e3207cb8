/*
 * Looks up the two images, stores them in boy and girl, and sends their clicks through a
 * debouncing listener to DialogFragment_Boy_Girl.onClick. unbind clears the fields and the
 * listeners and may run only once.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class DialogFragment_Boy_Girl_ViewBinding implements Unbinder {
  private DialogFragment_Boy_Girl target;

  private View boyView;

  private View girlView;

  @UiThread
  public DialogFragment_Boy_Girl_ViewBinding(final DialogFragment_Boy_Girl target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_boy is not in the layout, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_boy, "field 'boy' and method 'onClick'");
    target.boy = Utils.castView(view, R.id.iv_boy, "field 'boy'", ImageView.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_girl, "field 'girl' and method 'onClick'");
    target.girl = Utils.castView(view, R.id.iv_girl, "field 'girl'", ImageView.class);
    girlView = view;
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
    DialogFragment_Boy_Girl target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boy = null;
    target.girl = null;

    // Removing the listeners releases their hold on the fragment.
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
  }
}
