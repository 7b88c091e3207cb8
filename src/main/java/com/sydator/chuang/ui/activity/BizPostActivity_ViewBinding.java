/*
 * Connects BizPostActivity's back field and six clickable views to its single onClick handler, and
 * undoes this on unbind. Each id is looked up as a required view from the decor view or the given
 * root, so a layout lacking any of them fails during construction. Only back is stored on the
 * activity. The other views are held here only so unbind can remove their listeners. unbind works
 * once, and a second call throws.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizPostActivity_ViewBinding implements Unbinder {
  private BizPostActivity target;

  /**
   * Each of the six view fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131296589;

  private View view2131296604;

  private View view2131296675;

  private View view2131296674;

  private View view2131296667;

  private View view2131296594;

  @UiThread
  public BizPostActivity_ViewBinding(BizPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizPostActivity_ViewBinding(final BizPostActivity target, View source) {
    this.target = target;

    View view;
    // back is both a bound field and a click target, so one lookup is cast and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_on_base_info, "method 'onClick'");
    view2131296604 = view;
    // Each listener forwards to the same onClick, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "method 'onClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onClick'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_post, "method 'onClick'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_class_start, "method 'onClick'");
    view2131296594 = view;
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
    BizPostActivity target = this.target;
    // A null target means unbind already ran, and repeating it would dereference nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's field first, then detaches each listener so the views no longer call
    // into the activity.
    target.back = null;

    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
  }
}
