/*
 * Binds BizOfficeCommentActivity's four view fields and routes clicks on the back button and on
 * the comment entry to the activity's onClick, which switches on the view id. Only the two clicked
 * views are kept in fields here, because unbind needs them to remove their listeners. It then
 * clears the activity's fields, and calling it a second time throws.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BizOfficeCommentActivity_ViewBinding implements Unbinder {
  private BizOfficeCommentActivity target;

  private View view2131296589;

  private View view2131297336;

  @UiThread
  public BizOfficeCommentActivity_ViewBinding(BizOfficeCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOfficeCommentActivity_ViewBinding(final BizOfficeCommentActivity target, View source) {
    this.target = target;

    View view;
    // These views are only assigned to the activity's fields; each lookup fails with an exception
    // naming the field if the id is missing or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'title'", TextView.class);
    // The back button has no field in the activity. It is looked up only so that a listener can be
    // attached, and kept here so that unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_2, "method 'onClick'");
    view2131297336 = view;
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
    BizOfficeCommentActivity target = this.target;
    // target becomes null on the first unbind, so a repeated call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.coordinatorLayout = null;
    target.title = null;

    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
  }
}
