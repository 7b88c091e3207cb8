/*
 * Connects PostUIActivity's fields and its click handler to views in its layout. The constructor
 * looks up each view by id, assigns addImage and projectName, and routes clicks on five views to
 * the activity's single onClick, which switches on the view id. It keeps the clickable views so
 * that unbind can remove their listeners and clear the activity's fields. unbind may be called
 * only once.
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

public class PostUIActivity_ViewBinding implements Unbinder {
  private PostUIActivity target;

  private View view2131296587;

  private View view2131296589;

  private View view2131297159;

  private View view2131296349;

  private View view2131297305;

  @UiThread
  public PostUIActivity_ViewBinding(PostUIActivity target) {
    // When no source view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostUIActivity_ViewBinding(final PostUIActivity target, View source) {
    this.target = target;

    View view;
    // The logo image is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'addImage' and method 'onClick'");
    target.addImage = Utils.castView(view, R.id.iv_add, "field 'addImage'", ImageView.class);
    view2131296587 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not, for example, submit the post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // projectName is display only; clicks on the row around it are bound separately.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'projectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_name, "method 'onClick'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_text_pic, "method 'onClick'");
    view2131297305 = view;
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
    PostUIActivity target = this.target;
    // A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImage = null;
    target.projectName = null;

    // Removing the listeners drops the references their callbacks hold to the activity.
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
