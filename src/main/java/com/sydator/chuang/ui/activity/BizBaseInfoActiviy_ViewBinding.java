/*
 * Connects BizBaseInfoActiviy's six TextView fields and its onClick handler to views found under a
 * source view, and reverses all of it in unbind. Six views are both stored in fields and given
 * click listeners, while iv_back, tv_save and iv_next only get listeners. Each wired view is also
 * kept in a view7f… field so that unbind can remove its listener later. Every listener forwards to
 * target.onClick, which switches on the view id.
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

public class BizBaseInfoActiviy_ViewBinding implements Unbinder {
  private BizBaseInfoActiviy target;

  /**
   * One field per wired view, nine in all, kept only so that unbind can clear each listener; they
   * follow the constructor's wiring order.
   */
  private View view7f090474;

  private View view7f090475;

  private View view7f09046b;

  private View view7f09046c;

  private View view7f090418;

  private View view7f090416;

  private View view7f09014d;

  private View view7f090492;

  private View view7f090191;

  @UiThread
  public BizBaseInfoActiviy_ViewBinding(BizBaseInfoActiviy target) {
    // Uses the window's decor view as the source, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizBaseInfoActiviy_ViewBinding(final BizBaseInfoActiviy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and castView throws if the view is
    // not a TextView; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_office_type_1, "field 'officeType1' and method 'onClick'");
    target.officeType1 = Utils.castView(view, R.id.tv_office_type_1, "field 'officeType1'", TextView.class);
    view7f090474 = view;
    // The debouncing listener ignores clicks that follow one another before the main thread
    // re-enables it, then calls doClick, which routes to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_office_type_2, "field 'officeType2' and method 'onClick'");
    target.officeType2 = Utils.castView(view, R.id.tv_office_type_2, "field 'officeType2'", TextView.class);
    view7f090475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_office_environ_1, "field 'officeEnviron1' and method 'onClick'");
    target.officeEnviron1 = Utils.castView(view, R.id.tv_office_environ_1, "field 'officeEnviron1'", TextView.class);
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_office_environ_2, "field 'officeEnviron2' and method 'onClick'");
    target.officeEnviron2 = Utils.castView(view, R.id.tv_office_environ_2, "field 'officeEnviron2'", TextView.class);
    view7f09046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_personal, "field 'addPersonal' and method 'onClick'");
    target.addPersonal = Utils.castView(view, R.id.tv_add_personal, "field 'addPersonal'", TextView.class);
    view7f090418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "field 'addContact' and method 'onClick'");
    target.addContact = Utils.castView(view, R.id.tv_add_contact, "field 'addContact'", TextView.class);
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are looked up only to attach listeners; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09014d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f090492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view7f090191 = view;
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
    BizBaseInfoActiviy target = this.target;
    // unbind works only once: target is cleared before anything else, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its bound views.
    target.officeType1 = null;
    target.officeType2 = null;
    target.officeEnviron1 = null;
    target.officeEnviron2 = null;
    target.addPersonal = null;
    target.addContact = null;

    // Each listener holds target, so removing the listeners stops the views from keeping the
    // activity reachable.
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
    view7f090475.setOnClickListener(null);
    view7f090475 = null;
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f09046c.setOnClickListener(null);
    view7f09046c = null;
    view7f090418.setOnClickListener(null);
    view7f090418 = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
