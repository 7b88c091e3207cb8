/*
 * Finds each view that ForumDetailActivity binds in the given view tree and writes it into the
 * activity's fields. It then routes taps on the avatar, the back icon and the comment entry to the
 * activity's onClick, which switches on the view id. Every lookup is required, so the layout must
 * already be set when the constructor runs. unbind clears the fields and the listeners and may run
 * only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Written by hand in the shape of ButterKnife 8.8.1's generated bindings (no annotation processor
 * runs): binds ForumDetailActivity's views and sends its clicks to onClick.
 */
public class ForumDetailActivity_ViewBinding implements Unbinder {
  private ForumDetailActivity target;

  private View viewIvUserImage;

  private View viewIvBack;

  private View viewTvComment2;

  @UiThread
  public ForumDetailActivity_ViewBinding(ForumDetailActivity target) {
    // The window's decor view is the search root, so every view in the activity's layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumDetailActivity_ViewBinding(final ForumDetailActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once, cast, and kept in
    // viewIvUserImage for unbind.
    view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'userImage' and method 'onClick'");
    target.userImage = Utils.castView(view, R.id.iv_user_image, "field 'userImage'", ImageView.class);
    viewIvUserImage = view;
    // The debouncing listener drops rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'textContent'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_forum_images, "field 'imageRecyclerView'", RecyclerView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNum'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back icon and the comment entry are only click targets; neither has a field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_2, "method 'onClick'");
    viewTvComment2 = view;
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
    ForumDetailActivity target = this.target;
    // A second unbind fails here, before it can reach the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.userName = null;
    target.time = null;
    target.textContent = null;
    target.imageRecyclerView = null;
    target.commentNum = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;

    // Each listener is detached so the view stops holding an anonymous listener that references
    // the activity.
    viewIvUserImage.setOnClickListener(null);
    viewIvUserImage = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvComment2.setOnClickListener(null);
    viewTvComment2 = null;
  }
}
