/*
 * Binds BizAddClassPhotoActivity's RecyclerView and attaches a debouncing click listener to each
 * of the back, complete and save buttons. All three forward to the activity's onClick, which tells
 * them apart by view id. unbind clears the field and removes all three listeners.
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

public class BizAddClassPhotoActivity_ViewBinding implements Unbinder {
  private BizAddClassPhotoActivity target;

  /**
   * One field per clicked view, kept so that unbind can remove its listener.
   */
  private View view2131296589;

  private View view2131296598;

  private View view2131297426;

  @UiThread
  public BizAddClassPhotoActivity_ViewBinding(BizAddClassPhotoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizAddClassPhotoActivity_ViewBinding(final BizAddClassPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    // DebouncingOnClickListener drops a tap that arrives right after another one, so a quick
    // double tap on complete or save runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complete, "method 'onClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297426 = view;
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
    BizAddClassPhotoActivity target = this.target;
    // A second unbind throws here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
  }
}
