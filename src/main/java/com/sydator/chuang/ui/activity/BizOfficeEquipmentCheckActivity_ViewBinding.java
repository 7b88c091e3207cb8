/*
 * Connects a BizOfficeEquipmentCheckActivity's fields and click handler to the views of its layout
 * and later undoes this. Construction finds three TextViews and eleven Switches by id and stores
 * them on the activity. It also gives six views debouncing listeners that all call the activity's
 * onClick, remembering each view in a field. unbind may run only once: it nulls the activity's
 * fields, detaches the six listeners and drops its own reference to the activity.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizOfficeEquipmentCheckActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private BizOfficeEquipmentCheckActivity target;

  /**
   * Remembered so unbind can detach the back view's listener; the next five fields play the same
   * role for the other clickable views.
   */
  private View view7f090057;

  private View view7f090101;

  private View view7f0900f8;

  private View view7f0900fc;

  private View view7f0900f6;

  private View view7f090068;

  @UiThread
  public BizOfficeEquipmentCheckActivity_ViewBinding(BizOfficeEquipmentCheckActivity target) {
    // Searches from the window's decor view, so this must run after the activity has set its
    // content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOfficeEquipmentCheckActivity_ViewBinding(final BizOfficeEquipmentCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // The cast is to TextView, matching the field types in the activity; an EditText in the layout
    // also passes, since EditText extends TextView.
    target.officeS = Utils.findRequiredViewAsType(source, R.id.tv_biz_office_s, "field 'officeS'", TextView.class);
    target.officeNet = Utils.findRequiredViewAsType(source, R.id.tv_office_net, "field 'officeNet'", TextView.class);
    target.officeCount = Utils.findRequiredViewAsType(source, R.id.tv_biz_office_count, "field 'officeCount'", TextView.class);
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
    // A missing clickable view raises an exception naming the handler 'onClick' rather than a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090057 = view;
    // Debouncing drops a click that comes before a previous one has been processed on the main
    // thread, so repeated taps on back or next call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener forwards to the same onClick, which switches on the clicked view's id.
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
    BizOfficeEquipmentCheckActivity target = this.target;
    // The local copy lets a repeated unbind fail fast with a clear message instead of
    // dereferencing already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after the binding is released.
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

    // Each listener is detached before its field is nulled, since the listener holds a reference
    // to the activity.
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
