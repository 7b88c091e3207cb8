/*
 * Connects BizOfficeLocalActiviy's four text fields and its onClick handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each view by id through
 * ButterKnife's Utils, which throws when a required view is missing. Each of the seven clickable
 * views gets a ButterKnife debouncing listener that forwards the clicked view to target.onClick,
 * so repeated quick taps are collapsed and onClick switches on the view's id. The clickable views
 * are kept in fields so unbind can remove their listeners, and unbind may succeed only once.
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

public class BizOfficeLocalActiviy_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks the bindings as already
   * cleared.
   */
  private BizOfficeLocalActiviy target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131296589;

  private View view2131297426;

  private View view2131296776;

  private View view2131296739;

  private View view2131296719;

  private View view2131296718;

  private View view2131296657;

  @UiThread
  public BizOfficeLocalActiviy_ViewBinding(BizOfficeLocalActiviy target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOfficeLocalActiviy_ViewBinding(final BizOfficeLocalActiviy target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView, so the layout must contain all
    // four.
    target.provinceView = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'provinceView'", TextView.class);
    target.cityView = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityView'", TextView.class);
    target.districtView = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'districtView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressView'", TextView.class);
    // The same local variable is reused for each clickable view before being stored in its own
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    // Every listener forwards the view it received, so a single onClick handles all seven ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "method 'onClick'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    view2131296739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view2131296657 = view;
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
    BizOfficeLocalActiviy target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a released layout.
    target.provinceView = null;
    target.cityView = null;
    target.districtView = null;
    target.addressView = null;

    // Listeners are removed before each reference is dropped, so the views stop calling into the
    // activity.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
