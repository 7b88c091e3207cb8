/*
 * Connects ResourceDetailActivity's view fields and click handler to views under a given root. The
 * constructor looks up each required view by id, casts it and stores it in the matching activity
 * field. For the nine clickable views it keeps its own reference and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this by clearing
 * every activity field and detaching every listener. It may run only once, and a second call
 * throws.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ResourceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. Set to null by unbind, which then serves as the "already cleared" marker.
   */
  private ResourceDetailActivity target;

  /**
   * The nine view fields such as view2131296589 exist only so unbind can remove the click
   * listeners it installed.
   */
  private View view2131296589;

  private View view2131297334;

  private View view2131296775;

  private View view2131297346;

  private View view2131297347;

  private View view2131297412;

  private View view2131296676;

  private View view2131296655;

  private View view2131297326;

  @UiThread
  public ResourceDetailActivity_ViewBinding(ResourceDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceDetailActivity_ViewBinding(final ResourceDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // description string names the field in that error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'topView'", RelativeLayout.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296589 = view;
    // All listeners forward to the same onClick, which switches on the view id. The debouncing
    // listener suppresses a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomView'", LinearLayout.class);
    target.praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'praiseNum'", TextView.class);
    target.praiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'praiseIcon'", ImageView.class);
    // Collect is wired to onClick even though onClick has no case for it.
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
    // The avatar click reaches onClick, which opens the publisher's home page when toUserId
    // allows.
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
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'praiseClick' and method 'onClick'");
    target.praiseClick = Utils.castView(view, R.id.ll_praise, "field 'praiseClick'", LinearLayout.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'contact' and method 'onClick'");
    target.contact = Utils.castView(view, R.id.tv_contact, "field 'contact'", TextView.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view has no click binding. Row and image taps are set per row in
    // setImageAndText.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_new, "field 'contactNew' and method 'onClick'");
    target.contactNew = Utils.castView(view, R.id.tv_contact_new, "field 'contactNew'", ImageView.class);
    view2131297347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    // iv_more and tv_buy_new have no activity field, so only a listener and the local reference
    // are kept.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_new, "method 'onClick'");
    view2131297326 = view;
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
    // The target is copied, then the field is nulled, so a second unbind hits the null check and
    // throws IllegalStateException.
    ResourceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity no longer holds these views.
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
    target.praiseClick = null;
    target.contact = null;
    target.recyclerView = null;
    target.contactNew = null;
    target.price = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity after unbind.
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
    view2131297347.setOnClickListener(null);
    view2131297347 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131297326.setOnClickListener(null);
    view2131297326 = null;
  }
}
