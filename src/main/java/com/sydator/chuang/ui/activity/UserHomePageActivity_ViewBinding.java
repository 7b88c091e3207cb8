/*
 * Wires UserHomePageActivity's view fields and click handling to a layout. The constructor looks
 * up each required view in the source tree and stores it in the activity's fields. It routes five
 * clickable views to the activity's single onClick, which must branch on the clicked view's id.
 * Those five views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind is meant to run once; afterwards the activity's view fields are null and
 * clicks no longer reach it.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private UserHomePageActivity target;

  /**
   * Holds the concern button so unbind can remove its listener; the numbered fields below do the
   * same for the message, attention count, fan count and back views.
   */
  private View view2131296350;

  private View view2131296359;

  private View view2131296321;

  private View view2131296502;

  private View view2131296589;

  @UiThread
  public UserHomePageActivity_ViewBinding(UserHomePageActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's full view hierarchy; findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomePageActivity_ViewBinding(final UserHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.concernNum = Utils.findRequiredViewAsType(source, R.id.tv_concern_num, "field 'concernNum'", TextView.class);
    // The description string only appears in the exception message raised when the view is missing
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_concern, "field 'concern' and method 'onClick'");
    target.concern = Utils.castView(view, R.id.btn_concern, "field 'concern'", TextView.class);
    view2131296350 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before it resets,
    // so a double tap reaches onClick once; each listener passes the view itself so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'userName'", TextView.class);
    target.userTittle = Utils.findRequiredViewAsType(source, R.id.tv_user_tittle, "field 'userTittle'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ImageView.class);
    target.userCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'userCompany'", TextView.class);
    target.userIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'userIntro'", TextView.class);
    target.userIntroBG = Utils.findRequiredViewAsType(source, R.id.rl_user_intro_bg, "field 'userIntroBG'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'message' and method 'onClick'");
    target.message = Utils.castView(view, R.id.btn_message, "field 'message'", ImageView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipTag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field 'vipTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.attention_num, "field 'attention_num' and method 'onClick'");
    target.attention_num = Utils.castView(view, R.id.attention_num, "field 'attention_num'", TextView.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_num, "field 'fans_num' and method 'onClick'");
    target.fans_num = Utils.castView(view, R.id.fans_num, "field 'fans_num'", TextView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view gets a listener but no activity field, so the activity reacts to it without
    // holding it; this object still keeps a reference for unbind.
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
    UserHomePageActivity target = this.target;
    // A second unbind throws instead of silently passing, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.concernNum = null;
    target.concern = null;
    target.refreshLayout = null;
    target.userName = null;
    target.userTittle = null;
    target.userImage = null;
    target.userCompany = null;
    target.userIntro = null;
    target.userIntroBG = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.message = null;
    target.vipTag = null;
    target.attention_num = null;
    target.fans_num = null;

    // Clearing the listeners removes the views' references to the anonymous listeners, which
    // capture the activity.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
