/*
 * Looks up the views that UserInfoActivity declares with @BindView and assigns them to its fields.
 * It attaches a debounced click listener to each of the seven ids in the activity's @OnClick, and
 * every listener forwards to the activity's single onClick. Each clicked view is kept here so
 * unbind can clear its listener. unbind also nulls the activity's view fields and may run only
 * once.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private UserInfoActivity target;

  /**
   * Keeps the portrait view only so unbind can remove its listener; the six numbered fields after
   * it do the same for the save button and the five row layouts.
   */
  private View view2131296666;

  private View view2131296335;

  private View view2131296758;

  private View view2131296732;

  private View view2131296744;

  private View view2131296761;

  private View view2131296796;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so a missing id fails here with an exception rather
    // than later in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The portrait is both a field and a click target, so it is fetched once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait' and method 'onClick'");
    target.iv_portrait = Utils.castView(view, R.id.iv_portrait, "field 'iv_portrait'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.about_me = Utils.findRequiredViewAsType(source, R.id.about_me, "field 'about_me'", TextView.class);
    target.user_sex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'user_sex'", TextView.class);
    target.user_age = Utils.findRequiredViewAsType(source, R.id.user_age, "field 'user_age'", TextView.class);
    target.city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bar_menu_right_1, "field 'bar_menu_right_1' and method 'onClick'");
    target.bar_menu_right_1 = Utils.castView(view, R.id.bar_menu_right_1, "field 'bar_menu_right_1'", TextView.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row layouts get listeners but no activity field; onClick tells them apart only by view
    // id.
    view = Utils.findRequiredView(source, R.id.ll_job, "method 'onClick'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_career, "method 'onClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_exp, "method 'onClick'");
    view2131296796 = view;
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
    UserInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on listener
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_portrait = null;
    target.user_name = null;
    target.about_me = null;
    target.user_sex = null;
    target.user_age = null;
    target.city_name = null;
    target.bar_menu_right_1 = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
  }
}
