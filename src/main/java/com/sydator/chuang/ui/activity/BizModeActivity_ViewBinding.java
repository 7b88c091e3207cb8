/*
 * Connects BizModeActivity's bound fields and its onClick handler to the views of a layout. The
 * constructor looks up each id under the source view and fails with an exception if a required
 * view is missing or has the wrong type. It stores each found view in the activity's field and
 * gives each of the six clickable views a debouncing listener that forwards to target.onClick. It
 * keeps those six views in its own fields so unbind can detach their listeners. unbind clears the
 * activity's fields and may run only once.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizModeActivity_ViewBinding implements Unbinder {
  private BizModeActivity target;

  private View ivBackView;
  private View rlNoticeView;
  private View rlOfficeView;
  private View rlResourceView;
  private View ivPostOfficeView;
  private View ivPostResourceView;

  @UiThread
  public BizModeActivity_ViewBinding(BizModeActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizModeActivity_ViewBinding(final BizModeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewOffice = Utils.findRequiredViewAsType(source, R.id.recyclerView_office, "field 'recyclerViewOffice'", RecyclerView.class);
    target.recyclerViewResource = Utils.findRequiredViewAsType(source, R.id.recyclerView_resource, "field 'recyclerViewResource'", RecyclerView.class);
    target.recyclerViewNotice = Utils.findRequiredViewAsType(source, R.id.recyclerView_notice, "field 'recyclerViewNotice'", RecyclerView.class);
    target.noNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice_none, "field 'noNotice'", TextView.class);
    target.noOffice = Utils.findRequiredViewAsType(source, R.id.iv_office_none, "field 'noOffice'", ImageView.class);
    target.noResource = Utils.findRequiredViewAsType(source, R.id.iv_resource_none, "field 'noResource'", ImageView.class);
    target.newOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_office, "field 'newOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's debounce
    // resets, so a fast double tap on one of these views does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onClick'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_office, "method 'onClick'");
    rlOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resource, "method 'onClick'");
    rlResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_office, "method 'onClick'");
    ivPostOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post_resource, "method 'onClick'");
    ivPostResourceView = view;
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
    BizModeActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOffice = null;
    target.recyclerViewResource = null;
    target.recyclerViewNotice = null;
    target.noNotice = null;
    target.noOffice = null;
    target.noResource = null;
    target.newOrder = null;

    // Removing the listeners drops the views' references to the activity, and nulling the fields
    // releases the views from this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlOfficeView.setOnClickListener(null);
    rlOfficeView = null;
    rlResourceView.setOnClickListener(null);
    rlResourceView = null;
    ivPostOfficeView.setOnClickListener(null);
    ivPostOfficeView = null;
    ivPostResourceView.setOnClickListener(null);
    ivPostResourceView = null;
  }
}
