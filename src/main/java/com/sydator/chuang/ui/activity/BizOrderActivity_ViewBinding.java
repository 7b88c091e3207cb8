/*
 * Connects BizOrderActivity's view fields and click handling to views found under a root view, and
 * undoes that in unbind. The constructor finds each required view and casts it to the field's
 * type. It attaches a debouncing listener that forwards to target.onClick on four views: order
 * time, add personal, back and next. Those four views are also kept in fields of their own so
 * unbind can detach the listeners later. unbind works once; a second call throws.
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

public class BizOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private BizOrderActivity target;

  /**
   * Holds the iv_next view only so unbind can remove its listener; each of these view fields is
   * filled in the constructor and cleared in unbind.
   */
  private View view2131296348;

  private View view2131296412;

  private View view2131296556;

  private View view2131296563;

  @UiThread
  public BizOrderActivity_ViewBinding(BizOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOrderActivity_ViewBinding(final BizOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found as a plain View first so it can
    // be both cast into a field and given a listener.
    View view;
    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'officeName'", TextView.class);
    target.officeIntro = Utils.findRequiredViewAsType(source, R.id.tv_office_intro, "field 'officeIntro'", TextView.class);
    target.officePic = Utils.findRequiredViewAsType(source, R.id.iv_office_pic, "field 'officePic'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports every
    // binding that needed this view.
    view = Utils.findRequiredView(source, R.id.tv_order_time, "field 'orderTime' and method 'onClick'");
    target.orderTime = Utils.castView(view, R.id.tv_order_time, "field 'orderTime'", TextView.class);
    view2131296563 = view;
    // The debouncing listener guards against repeated rapid taps before passing the view on to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_personal, "field 'addPersonal' and method 'onClick'");
    target.addPersonal = Utils.castView(view, R.id.tv_add_personal, "field 'addPersonal'", TextView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // iv_back and iv_next have no field in the activity; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view2131296348 = view;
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
    // The field is read into a local and then nulled before anything is cleared, so a second call
    // reaches the check with null and throws.
    BizOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released with the activity.
    target.officeName = null;
    target.officeIntro = null;
    target.officePic = null;
    target.orderTime = null;
    target.addPersonal = null;
    target.price = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity.
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
