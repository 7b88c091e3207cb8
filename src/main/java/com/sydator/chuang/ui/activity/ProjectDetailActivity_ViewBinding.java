/*
 * Wires a ProjectDetailActivity to its layout: the constructor finds each required view under a
 * root view, stores it in the activity's fields, and routes clicks on five of those views to the
 * activity's single onClick(View). The five clickable views are also kept in this object's own
 * fields. unbind() uses them to detach the listeners, and it nulls every activity field it set.
 * The object is usable for exactly one bind and one unbind; the target field is what tracks which
 * of the two has happened.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which is how a second unbind()
   * is detected.
   */
  private ProjectDetailActivity target;

  /**
   * This field and the four after it each hold one clickable view, so unbind() can remove the
   * listener installed on it; they are set only in the two-argument constructor.
   */
  private View view2131296589;

  private View view2131297334;

  private View view2131296676;

  private View view2131297346;

  private View view2131296775;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Searches the window's decor view, so the activity must already have called setContentView or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found first as a plain View so the same reference can be
    // cast into the activity field and also kept for listener removal.
    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'topView'", RelativeLayout.class);
    // A required lookup fails with an exception carrying the quoted description if the id is
    // absent; castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296589 = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.onClick, so the activity has to tell them apart
        // by the View it receives.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomView'", LinearLayout.class);
    target.praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'praiseNum'", TextView.class);
    target.praiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'praiseIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'collect' and method 'onClick'");
    target.collect = Utils.castView(view, R.id.tv_collect, "field 'collect'", TextView.class);
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'projectLogo'", ImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'projectName'", TextView.class);
    target.projectProgress = Utils.findRequiredViewAsType(source, R.id.tv_project_progress, "field 'projectProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'userImage' and method 'onClick'");
    target.userImage = Utils.castView(view, R.id.iv_user_image, "field 'userImage'", ImageView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'readNum'", TextView.class);
    target.projectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'projectType'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'detailView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'contact' and method 'onClick'");
    target.contact = Utils.castView(view, R.id.tv_contact, "field 'contact'", TextView.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.downLoadLayout = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'downLoadLayout'", LinearLayout.class);
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'downloadText'", TextView.class);
    target.downloadLogo = Utils.findRequiredViewAsType(source, R.id.iv_down_logo, "field 'downloadLogo'", ImageView.class);
    // This view is bound only for its click: the activity gets no field for it, so this object's
    // field is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_praise, "method 'onClick'");
    view2131296775 = view;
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
    ProjectDetailActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets below, so any later unbind() fails at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the inflated views.
    target.topView = null;
    target.back = null;
    target.title = null;
    target.bottomView = null;
    target.praiseNum = null;
    target.praiseIcon = null;
    target.collect = null;
    target.projectLogo = null;
    target.projectName = null;
    target.projectProgress = null;
    target.userImage = null;
    target.company = null;
    target.readNum = null;
    target.projectType = null;
    target.detailView = null;
    target.scrollView = null;
    target.contact = null;
    target.recyclerView = null;
    target.downLoadLayout = null;
    target.downloadText = null;
    target.downloadLogo = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references back to the activity before the stored views are released.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
  }
}
