/*
 * Attaches and detaches the three views that M1_Discover_OnlineFragment declares with @BindView.
 * It looks each one up by id in the inflated layout and assigns it to the fragment's
 * package-visible field, and unbind clears them again.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class M1_Discover_OnlineFragment_ViewBinding implements Unbinder {
  private M1_Discover_OnlineFragment target;

  @UiThread
  public M1_Discover_OnlineFragment_ViewBinding(M1_Discover_OnlineFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted field
    // name appears in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'firstImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M1_Discover_OnlineFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.firstImage = null;
  }
}
