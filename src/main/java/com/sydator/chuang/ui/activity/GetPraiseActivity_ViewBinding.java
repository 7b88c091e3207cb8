/*
 * Connects GetPraiseActivity's recycler view field to the view with id get_parise_recycler_view
 * and clears it again on unbind; the one-argument constructor searches the activity's window decor
 * view.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class GetPraiseActivity_ViewBinding implements Unbinder {
  private GetPraiseActivity target;

  @UiThread
  public GetPraiseActivity_ViewBinding(GetPraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPraiseActivity_ViewBinding(GetPraiseActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view found is not a RecyclerView.
    target.get_parise_recycler_view = Utils.findRequiredViewAsType(source, R.id.get_parise_recycler_view, "field 'get_parise_recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPraiseActivity target = this.target;
    // A second unbind fails, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.get_parise_recycler_view = null;
  }
}
