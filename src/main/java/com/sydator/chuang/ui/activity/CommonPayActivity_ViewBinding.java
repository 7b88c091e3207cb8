/*
 * Fills CommonPayActivity's annotated view fields from views found by id under a root view, and
 * routes taps on the back and pay views to onClick. unbind undoes each of these steps. The
 * one-argument constructor uses the window's decor view as the root, so setContentView must have
 * run first.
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

public class CommonPayActivity_ViewBinding implements Unbinder {
  private CommonPayActivity target;

  /**
   * Kept so unbind can detach the click listener attached to this view.
   */
  private View view2131296589;

  private View view2131297335;

  @UiThread
  public CommonPayActivity_ViewBinding(CommonPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPayActivity_ViewBinding(final CommonPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'officeName'", TextView.class);
    target.officeIntro = Utils.findRequiredViewAsType(source, R.id.tv_office_intro, "field 'officeIntro'", TextView.class);
    target.officePic = Utils.findRequiredViewAsType(source, R.id.iv_office_pic, "field 'officePic'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonPayActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.officeName = null;
    target.officeIntro = null;
    target.officePic = null;
    target.price = null;

    // Removing the listeners drops their references to the activity along with the field
    // references above.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
  }
}
