/*
 * Finds the activity's RecyclerView in a view tree and stores it on the activity's recyclerView
 * field. unbind sets that field back to null and may run only once; a second call throws
 * IllegalStateException.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class PostSpaceMessageActivity_ViewBinding implements Unbinder {
  private PostSpaceMessageActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public PostSpaceMessageActivity_ViewBinding(PostSpaceMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSpaceMessageActivity_ViewBinding(PostSpaceMessageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSpaceMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
