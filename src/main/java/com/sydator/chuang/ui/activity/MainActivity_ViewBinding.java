/*
 * Binds MainActivity's view fields to views found by id under a root view, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and its message names
 * the field.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.my_view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null before clearing the fields.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.btnDiscover = Utils.findRequiredViewAsType(source, R.id.btn_discover, "field 'btnDiscover'", RadioButton.class);
    target.btnSpace = Utils.findRequiredViewAsType(source, R.id.btn_space, "field 'btnSpace'", RadioButton.class);
    target.btnInfo = Utils.findRequiredViewAsType(source, R.id.btn_info, "field 'btnInfo'", RadioButton.class);
    target.btnForum = Utils.findRequiredViewAsType(source, R.id.btn_forum, "field 'btnForum'", RadioButton.class);
    target.btnPersonal = Utils.findRequiredViewAsType(source, R.id.btn_personal, "field 'btnPersonal'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind works once only: a second call finds target null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnDiscover = null;
    target.btnSpace = null;
    target.btnInfo = null;
    target.btnForum = null;
    target.btnPersonal = null;
    target.radioGroup = null;
  }
}
