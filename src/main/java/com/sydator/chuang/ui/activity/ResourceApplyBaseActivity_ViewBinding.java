/*
 * Binds the first step of the resource application form: four TextViews (name, position, phone,
 * email) and six clickable views. Every click listener forwards to the activity's single onClick,
 * which must tell the views apart by id. The six clickable views are kept in fields only so that
 * unbind can detach their listeners and drop the references, after it first clears the four
 * TextView fields on the activity.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class ResourceApplyBaseActivity_ViewBinding implements Unbinder {
  private ResourceApplyBaseActivity target;

  /**
   * Each of these got a listener in the constructor, and unbind calls setOnClickListener(null) on
   * each, so all six stay non-null until then.
   */
  private View ivBackView;
  private View ivNextView;
  private View llNameView;
  private View llPositionView;
  private View llPhoneNumView;
  private View llEmailView;

  /**
   * Searches the window's decor view, which only holds these ids once the activity has set its
   * content view.
   */
  @UiThread
  public ResourceApplyBaseActivity_ViewBinding(ResourceApplyBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceApplyBaseActivity_ViewBinding(final ResourceApplyBaseActivity target, View source) {
    this.target = target;

    View view;
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameView'", TextView.class);
    target.positionView = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'positionView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'phoneView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'emailView'", TextView.class);
    // The back arrow, the next arrow and the four ll_ rows are click targets only; none of them is
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread re-enables clicks
    // after the previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_position, "method 'onClick'");
    llPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "method 'onClick'");
    llPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onClick'");
    llEmailView = view;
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
    // Reads the target into a local before clearing it, so a second unbind finds null and throws
    // instead of nulling the fields twice.
    ResourceApplyBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.positionView = null;
    target.phoneView = null;
    target.emailView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    llPositionView.setOnClickListener(null);
    llPositionView = null;
    llPhoneNumView.setOnClickListener(null);
    llPhoneNumView = null;
    llEmailView.setOnClickListener(null);
    llEmailView = null;
  }
}
