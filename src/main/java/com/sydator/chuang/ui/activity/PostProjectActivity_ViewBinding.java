/*
 * Connects a PostProjectActivity to its views: it fills the activity's bar_menu_right_1, addImage
 * and projectName fields and sends clicks on the right bar button, the add image and the
 * project-name row to the activity's onClick. The constructor does every lookup and listener
 * assignment in one pass and keeps each clicked view in a private field. unbind later uses those
 * fields to detach the listeners. unbind may run only once, and after it the activity's bound
 * fields are null.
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

public class PostProjectActivity_ViewBinding implements Unbinder {
  private PostProjectActivity target;

  private View barMenuRightView;

  private View addView;

  private View rlProjectNameView;

  @UiThread
  public PostProjectActivity_ViewBinding(PostProjectActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostProjectActivity_ViewBinding(final PostProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message includes the description
    // string. castView throws in the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.bar_menu_right_1, "field 'bar_menu_right_1' and method 'onClick'");
    target.bar_menu_right_1 = Utils.castView(view, R.id.bar_menu_right_1, "field 'bar_menu_right_1'", TextView.class);
    barMenuRightView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'addImage' and method 'onClick'");
    target.addImage = Utils.castView(view, R.id.iv_add, "field 'addImage'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'projectName'", TextView.class);
    // The row is looked up only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_project_name, "method 'onClick'");
    rlProjectNameView = view;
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
    PostProjectActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_menu_right_1 = null;
    target.addImage = null;
    target.projectName = null;

    // Removing the listeners stops the views from holding the anonymous classes, which in turn
    // hold the activity.
    barMenuRightView.setOnClickListener(null);
    barMenuRightView = null;
    addView.setOnClickListener(null);
    addView = null;
    rlProjectNameView.setOnClickListener(null);
    rlProjectNameView = null;
  }
}
