/*
 * Binds the views of BannerDetailActivity's layout into the activity's fields and routes clicks on
 * seven of them to the activity's single onClick method. The constructor looks up each view under
 * a root view, casts it to the field's type, and for clickable views also keeps the view and
 * attaches a debouncing listener. unbind reverses this: it clears the activity's fields, detaches
 * every stored listener and drops the stored views, and it may run only once per binding.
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

public class BannerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here marks the binding as already cleared.
   */
  private BannerDetailActivity target;

  /**
   * Each of the seven view fields keeps one view that received a click listener, so that unbind
   * can remove that listener later.
   */
  private View view2131296589;

  private View view2131297334;

  private View view2131297412;

  private View view2131296676;

  private View view2131296775;

  private View view2131297346;

  private View view2131296655;

  @UiThread
  public BannerDetailActivity_ViewBinding(BannerDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole window;
    // setContentView must already have run, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailActivity_ViewBinding(final BannerDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that includes the quoted description when the id
    // is absent under source or the view has another type, so a layout change that drops a view
    // shows up here at bind time.
    target.topView = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'topView'", RelativeLayout.class);
    // Views that need both a field and a click handler are looked up once, cast for the field,
    // stored for unbind, and then given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296589 = view;
    // DebouncingOnClickListener drops rapid repeated taps before doClick runs, so a double tap on
    // back does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click views call the same target.onClick, so that method has to tell them
        // apart by the view it receives.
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
    view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'projectName' and method 'onClick'");
    target.projectName = Utils.castView(view, R.id.tv_project_name, "field 'projectName'", TextView.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.projectProgress = Utils.findRequiredViewAsType(source, R.id.tv_project_progress, "field 'projectProgress'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'praiseClick' and method 'onClick'");
    target.praiseClick = Utils.castView(view, R.id.ll_praise, "field 'praiseClick'", LinearLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.iv_more, "field 'more'", ImageView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerDetailActivity target = this.target;
    // A second call to unbind throws here instead of calling setOnClickListener on views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a failure further down still leaves the binding marked as
    // cleared.
    this.target = null;

    // Nulling every bound field lets the activity release its view hierarchy even if the activity
    // object itself stays referenced.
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

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captured target; the stored view is then dropped as well.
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
