/*
 * Wires BizSetTimeAndPriceActivity to its layout. The constructor finds each bound view under the
 * given root and stores it in the activity's field, and for every clickable id it attaches a
 * listener that forwards the click to the activity's onClick. Each of the eleven clickable views
 * is also kept in a field here so unbind can detach its listener. unbind clears the activity's
 * view fields and all listeners, and calling it a second time throws.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizSetTimeAndPriceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and used there as the marker that the bindings are still live.
   */
  private BizSetTimeAndPriceActivity target;

  /**
   * Kept only so unbind can detach the listener; text views without click handling aren't held
   * here.
   */
  private View view2131297323;

  private View view2131297322;

  private View view2131296501;

  private View view2131296589;

  private View view2131297426;

  private View view2131296725;

  private View view2131296727;

  private View view2131296728;

  private View view2131296726;

  private View view2131296729;

  private View view2131296720;

  @UiThread
  public BizSetTimeAndPriceActivity_ViewBinding(BizSetTimeAndPriceActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizSetTimeAndPriceActivity_ViewBinding(final BizSetTimeAndPriceActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view has another type, so the
    // layout and these fields must match.
    target.priceView1 = Utils.findRequiredViewAsType(source, R.id.tv_biz_price_1, "field 'priceView1'", TextView.class);
    target.priceView3 = Utils.findRequiredViewAsType(source, R.id.tv_biz_price_3, "field 'priceView3'", TextView.class);
    target.priceView6 = Utils.findRequiredViewAsType(source, R.id.tv_biz_price_6, "field 'priceView6'", TextView.class);
    target.priceView12 = Utils.findRequiredViewAsType(source, R.id.tv_biz_price_12, "field 'priceView12'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_biz_time, "field 'timeView'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type, then
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_biz_time_start, "field 'timeStartView' and method 'onClick'");
    target.timeStartView = Utils.castView(view, R.id.tv_biz_time_start, "field 'timeStartView'", TextView.class);
    view2131297323 = view;
    // The debouncing listener drops clicks on any bound view until a runnable posted after the
    // previous click has run, so a rapid double tap doesn't reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biz_time_end, "field 'timeEndView' and method 'onClick'");
    target.timeEndView = Utils.castView(view, R.id.tv_biz_time_end, "field 'timeEndView'", TextView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.depositView = Utils.findRequiredViewAsType(source, R.id.tv_biz_deposit, "field 'depositView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.face_to_face, "field 'face_to_face' and method 'onClick'");
    target.face_to_face = Utils.castView(view, R.id.face_to_face, "field 'face_to_face'", ImageView.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and the rows below have no field in the activity; they are bound only for their
    // click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_biz_price_1, "method 'onClick'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biz_price_3, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biz_price_6, "method 'onClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biz_price_12, "method 'onClick'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biz_time, "method 'onClick'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biz_deposit, "method 'onClick'");
    view2131296720 = view;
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
    // The target is taken into a local before the field is cleared, so a repeated call sees null
    // and throws.
    BizSetTimeAndPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.priceView1 = null;
    target.priceView3 = null;
    target.priceView6 = null;
    target.priceView12 = null;
    target.timeView = null;
    target.timeStartView = null;
    target.timeEndView = null;
    target.depositView = null;
    target.face_to_face = null;

    // Each listener is removed before its reference is dropped; the listeners capture the
    // activity, so leaving them attached would keep it reachable from the views.
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
