/*
 * Binds SetActivity's views. The cache label is only assigned. The exit button and six rows get
 * debouncing listeners that call the activity's onClick. Only the exit button is also stored on
 * the activity, since the activity reaches the rows solely through their ids. Each clickable view
 * is kept in a field here so unbind can drop its listener after clearing the activity's fields;
 * unbind throws if the target was already cleared.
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

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131296354;

  private View view2131296589;

  private View view2131296714;

  private View view2131296740;

  private View view2131296779;

  private View view2131296738;

  private View view2131296792;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'cache'", TextView.class);
    // The exit button is both a field and a click source, so it is looked up once, cast to
    // TextView and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'exit' and method 'onClick'");
    target.exit = Utils.castView(view, R.id.btn_exit, "field 'exit'", TextView.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows have no field on the activity, so the description names only the method, and a
    // missing id fails with that text.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resource, "method 'onClick'");
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'onClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_hide, "method 'onClick'");
    view2131296792 = view;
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
    SetActivity target = this.target;
    // target is nulled first, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cache = null;
    target.exit = null;

    // Each of the seven stored views drops its listener and its reference, so none of them keeps
    // the activity reachable.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
  }
}
