/*
 * Binds ResourceApplyCertifyActivity's views from a view tree. The image view is both stored on
 * the activity's image field and made clickable, while back and commit only get click listeners.
 * The constructor wires everything at once, and unbind clears the field and detaches all three
 * listeners, throwing IllegalStateException if it runs a second time.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

/**
 * Written by hand in the shape of ButterKnife 8.8.1's generated bindings (no annotation processor
 * runs): binds ResourceApplyCertifyActivity's image view and sends its clicks to onClick.
 */
public class ResourceApplyCertifyActivity_ViewBinding implements Unbinder {
  private ResourceApplyCertifyActivity target;

  private View viewIvImage;

  private View viewIvBack;

  private View viewBtnCommit;

  /**
   * Searches the window's decor view, so it can only succeed after setContentView.
   */
  @UiThread
  public ResourceApplyCertifyActivity_ViewBinding(ResourceApplyCertifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceApplyCertifyActivity_ViewBinding(final ResourceApplyCertifyActivity target, View source) {
    this.target = target;

    View view;
    // Found once, then cast to ImageView; castView throws if the view with that id is of another
    // type.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'image' and method 'onClick'");
    target.image = Utils.castView(view, R.id.iv_image, "field 'image'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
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
    ResourceApplyCertifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    // Detaching drops the anonymous listeners, which reference the activity, so the views no
    // longer keep it reachable.
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
