/*
 * Connects a PostResourceActivity to its views. It fills four fields: the add image, the name and
 * price text views, and the intro edit text. It also sends clicks from five views to the
 * activity's single onClick: the add image, the back button, the name row, the price row and the
 * commit button. Each clicked view is kept in a private field so unbind can remove its listener.
 * unbind may run only once, and after it the activity's bound fields are null.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class PostResourceActivity_ViewBinding implements Unbinder {
  private PostResourceActivity target;

  private View addImageView;

  private View backView;

  private View rlProjectNameView;

  private View rlProjectPriceView;

  private View commitView;

  @UiThread
  public PostResourceActivity_ViewBinding(PostResourceActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostResourceActivity_ViewBinding(final PostResourceActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the description in its message, if iv_add is missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'addImage' and method 'onClick'");
    target.addImage = Utils.castView(view, R.id.iv_add, "field 'addImage'", ImageView.class);
    addImageView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. This keeps a double tap on commit from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'projectName'", TextView.class);
    target.projectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'projectPrice'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'intro'", EditText.class);
    // The back button, the two rows and commit are needed only as click sources, so none of them
    // is stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_name, "method 'onClick'");
    rlProjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_price, "method 'onClick'");
    rlProjectPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    commitView = view;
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
    PostResourceActivity target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImage = null;
    target.projectName = null;
    target.projectPrice = null;
    target.intro = null;

    // Each listener is detached before its reference is dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    addImageView.setOnClickListener(null);
    addImageView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlProjectNameView.setOnClickListener(null);
    rlProjectNameView = null;
    rlProjectPriceView.setOnClickListener(null);
    rlProjectPriceView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
