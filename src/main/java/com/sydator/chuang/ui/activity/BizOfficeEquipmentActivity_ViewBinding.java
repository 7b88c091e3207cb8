/*
 * Attaches a BizOfficeEquipmentActivity's view fields and its click handler to views found under a
 * layout root, and detaches them again. The constructor looks up each required view by id and
 * assigns three EditTexts and eleven Switches onto the activity. It then routes clicks from six
 * views to the activity's single onClick through debouncing listeners, keeping each of those views
 * in a field. unbind reverses this exactly once: it clears the activity's fields, removes the six
 * listeners and marks the binding as cleared.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizOfficeEquipmentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which is also how a second unbind call is
   * detected.
   */
  private BizOfficeEquipmentActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the five fields below do the same for
   * the other clickable views.
   */
  private View view7f090057;

  private View view7f090101;

  private View view7f0900f8;

  private View view7f0900fc;

  private View view7f0900f6;

  private View view7f090068;

  @UiThread
  public BizOfficeEquipmentActivity_ViewBinding(BizOfficeEquipmentActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOfficeEquipmentActivity_ViewBinding(final BizOfficeEquipmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // text names the field in the exception raised when the view is missing or of another type.
    target.officeS = Utils.findRequiredViewAsType(source, R.id.tv_biz_office_s, "field 'officeS'", EditText.class);
    target.officeNet = Utils.findRequiredViewAsType(source, R.id.tv_office_net, "field 'officeNet'", EditText.class);
    target.officeCount = Utils.findRequiredViewAsType(source, R.id.tv_biz_office_count, "field 'officeCount'", EditText.class);
    target.carPark = Utils.findRequiredViewAsType(source, R.id.sw_car_park, "field 'carPark'", Switch.class);
    target.door = Utils.findRequiredViewAsType(source, R.id.sw_door, "field 'door'", Switch.class);
    target.desk = Utils.findRequiredViewAsType(source, R.id.sw_office_desk, "field 'desk'", Switch.class);
    target.bus = Utils.findRequiredViewAsType(source, R.id.sw_near_bus, "field 'bus'", Switch.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.sw_near_shop, "field 'shop'", Switch.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.sw_wifi, "field 'wifi'", Switch.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.sw_register, "field 'register'", Switch.class);
    target.security = Utils.findRequiredViewAsType(source, R.id.sw_security, "field 'security'", Switch.class);
    target.independent_office_desk = Utils.findRequiredViewAsType(source, R.id.independent_office_desk, "field 'independent_office_desk'", Switch.class);
    target.rest_office_desk = Utils.findRequiredViewAsType(source, R.id.rest_office_desk, "field 'rest_office_desk'", Switch.class);
    target.air_conditioner_office_desk = Utils.findRequiredViewAsType(source, R.id.air_conditioner_office_desk, "field 'air_conditioner_office_desk'", Switch.class);
    // The same local is reused for each clickable view; it is copied into a field before its
    // listener is attached so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090057 = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All six listeners forward to the same target.onClick, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biz_office_s, "method 'onClick'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biz_office_net, "method 'onClick'");
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biz_office_count, "method 'onClick'");
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    view7f090068 = view;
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
    BizOfficeEquipmentActivity target = this.target;
    // Reading target into a local first makes a second unbind fail at once instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views, so stale views are not
    // used after unbinding.
    target.officeS = null;
    target.officeNet = null;
    target.officeCount = null;
    target.carPark = null;
    target.door = null;
    target.desk = null;
    target.bus = null;
    target.shop = null;
    target.wifi = null;
    target.register = null;
    target.security = null;
    target.independent_office_desk = null;
    target.rest_office_desk = null;
    target.air_conditioner_office_desk = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // field itself is cleared.
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
