/*
 * Binds BilDetailActivity's image view and five text views from the given root view, and sends
 * taps on the back button to the activity's onClick. unbind undoes both steps. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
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

public class BilDetailActivity_ViewBinding implements Unbinder {
  private BilDetailActivity target;

  /**
   * Holds the back button so that unbind can remove its listener after the target is cleared.
   */
  private View view2131296589;

  @UiThread
  public BilDetailActivity_ViewBinding(BilDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BilDetailActivity_ViewBinding(final BilDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'projectName'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'intro'", TextView.class);
    target.billPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_price, "field 'billPrice'", TextView.class);
    target.billNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'billNo'", TextView.class);
    target.billTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'billTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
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
    BilDetailActivity target = this.target;
    // A second unbind call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.projectName = null;
    target.intro = null;
    target.billPrice = null;
    target.billNo = null;
    target.billTime = null;

    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
