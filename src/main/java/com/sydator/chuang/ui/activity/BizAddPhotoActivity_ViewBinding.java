/*
 * ButterKnife binding for BizAddPhotoActivity. It finds the RecyclerView and three clickable views
 * in the root and assigns the RecyclerView to the activity. Every click goes through a debouncing
 * listener to the activity's onClick. unbind clears the field and the listeners, and a second call
 * throws.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizAddPhotoActivity_ViewBinding implements Unbinder {
  private BizAddPhotoActivity target;

  private View ivBackView;
  private View ivCompleteView;
  private View tvSaveView;

  @UiThread
  public BizAddPhotoActivity_ViewBinding(BizAddPhotoActivity target) {
    // The decor view is the lookup root, so setContentView must run before binding, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizAddPhotoActivity_ViewBinding(final BizAddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The field must be set before initView installs the layout manager and adapter; in onCreate,
    // bind runs before initView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complete, "method 'onClick'");
    ivCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    // Both tv_save and iv_complete reach the same upload branch, and debouncing keeps a quick
    // double tap from starting two uploads.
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
    BizAddPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners releases their references to the activity held by the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCompleteView.setOnClickListener(null);
    ivCompleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
