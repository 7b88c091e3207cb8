/*
 * Binds BizSetClassPriceActivity. The icon and list go into its fields, and the icon, back arrow
 * and 添加课程 views all send taps to the single onClick, which switches on the view id. Each
 * clickable view is kept in a field so unbind can detach its listener. unbind then nulls
 * everything and rejects a second call.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

/**
 * Written by hand in the shape of ButterKnife 8.8.1's generated bindings (no annotation processor
 * runs): binds BizSetClassPriceActivity's views and sends its clicks to onClick.
 */
public class BizSetClassPriceActivity_ViewBinding implements Unbinder {
  private BizSetClassPriceActivity target;

  private View viewFaceToFace;

  private View viewIvBack;

  private View viewTvAddClass;

  @UiThread
  public BizSetClassPriceActivity_ViewBinding(BizSetClassPriceActivity target) {
    // The decor view is the search root, so the ids must be in the activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizSetClassPriceActivity_ViewBinding(final BizSetClassPriceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click, because face_to_face is both.
    view = Utils.findRequiredView(source, R.id.face_to_face, "field 'face_to_face' and method 'onClick'");
    // castView fails at bind time if the view is not an ImageView.
    target.face_to_face = Utils.castView(view, R.id.face_to_face, "field 'face_to_face'", ImageView.class);
    viewFaceToFace = view;
    // The debouncing listener drops a tap that follows another too quickly, so a fast double tap
    // on the toggle yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A field only, with no click binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add_class has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_add_class, "method 'onClick'");
    viewTvAddClass = view;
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
    BizSetClassPriceActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face_to_face = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity.
    viewFaceToFace.setOnClickListener(null);
    viewFaceToFace = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAddClass.setOnClickListener(null);
    viewTvAddClass = null;
  }
}
