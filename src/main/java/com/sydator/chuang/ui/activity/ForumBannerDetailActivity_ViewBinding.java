/*
 * Binds the views of ForumBannerDetailActivity's layout to its fields and sends clicks on seven of
 * them to its single onClick method, then undoes both on unbind. The constructors look up each
 * view by resource id under a source view and cast it to the field's widget type. For each
 * clickable view they also keep a private reference, so the listener can be removed later. Call
 * unbind at most once after construction; it nulls the activity's fields and detaches the
 * listeners, so the views stop calling back into the activity.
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

public class ForumBannerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private ForumBannerDetailActivity target;

  /**
   * The clickable views are kept here only so unbind can clear their listeners. unbind nulls the
   * activity's matching fields before it reaches these.
   */
  private View view2131296589;

  private View view2131297334;

  private View view2131296676;

  private View view2131296775;

  private View view2131297412;

  private View view2131297346;

  private View view2131296655;

  @UiThread
  public ForumBannerDetailActivity_ViewBinding(ForumBannerDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's content hierarchy can
    // be found. The activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumBannerDetailActivity_ViewBinding(final ForumBannerDetailActivity target, View source) {
    this.target = target;

    // The description strings name the field and method, and they appear in the exception message
    // when a required view is missing or has the wrong type.
    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'topView'", RelativeLayout.class);
    // For a clickable view, the view is fetched once, cast into the field, stored and given a
    // listener, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296589 = view;
    // Forwards the clicked view to the activity's shared onClick, which must tell the seven
    // sources apart by that view. The debouncing base class ignores clicks that arrive before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomView'", LinearLayout.class);
    target.praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'praiseNum'", TextView.class);
    target.praiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'praiseIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'collect' and method 'onClick'");
    target.collect = Utils.castView(view, R.id.tv_collect, "field 'collect'", TextView.class);
    view2131297334 = view;
    // Same forwarding as the back button; every clickable view gets its own listener instance that
    // captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.projectLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'projectLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'projectName' and method 'onClick'");
    target.projectName = Utils.castView(view, R.id.tv_project_name, "field 'projectName'", TextView.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.projectProgress = Utils.findRequiredViewAsType(source, R.id.tv_project_progress, "field 'projectProgress'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'userImage' and method 'onClick'");
    target.userImage = Utils.castView(view, R.id.iv_user_image, "field 'userImage'", ImageView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
    target.readNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'readNum'", TextView.class);
    target.projectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'projectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'praiseClick' and method 'onClick'");
    target.praiseClick = Utils.castView(view, R.id.ll_praise, "field 'praiseClick'", LinearLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.detailView = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'detailView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'contact' and method 'onClick'");
    target.contact = Utils.castView(view, R.id.tv_contact, "field 'contact'", TextView.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.iv_more, "field 'more'", ImageView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumBannerDetailActivity target = this.target;
    // Because target is nulled just after this check, a repeated call fails here instead of
    // running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so the activity no longer
    // holds on to the view hierarchy through these fields.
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
    target.time = null;
    target.userImage = null;
    target.company = null;
    target.readNum = null;
    target.projectType = null;
    target.praiseClick = null;
    target.detailView = null;
    target.scrollView = null;
    target.contact = null;
    target.more = null;
    target.recyclerView = null;

    // Removing each listener breaks the link from the view back to the activity, which each
    // anonymous listener holds through the captured target. These view fields are read here after
    // the activity fields were already nulled, which is why they are kept separately.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
