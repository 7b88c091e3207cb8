/*
 * Attaches and detaches the four views that M1_Discover_FreshFragment declares with @BindView. The
 * constructor looks each one up by id in the inflated view and writes it into the fragment's
 * package-visible field, and unbind clears them again.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class M1_Discover_FreshFragment_ViewBinding implements Unbinder {
  private M1_Discover_FreshFragment target;

  @UiThread
  public M1_Discover_FreshFragment_ViewBinding(M1_Discover_FreshFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with that id is missing or has another type, and
    // the quoted field name goes into that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.firstImage = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'firstImage'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M1_Discover_FreshFragment target = this.target;
    // unbind works only once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.firstImage = null;
    target.nestedScrollView = null;
  }
}
