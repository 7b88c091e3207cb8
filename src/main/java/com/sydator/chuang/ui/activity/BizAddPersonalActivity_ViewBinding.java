/*
 * ButterKnife binding for BizAddPersonalActivity. The constructor finds the two text fields and
 * the four clickable views in the given root and assigns the text fields to the activity. It then
 * routes every click through a debouncing listener to the activity's single onClick, which
 * switches on the view id. unbind reverses this by clearing the fields and listeners, and it works
 * only once.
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

public class BizAddPersonalActivity_ViewBinding implements Unbinder {
  private BizAddPersonalActivity target;

  private View ivBackView;
  private View ivNextView;
  private View llAddIdCardView;
  private View llAddNameView;

  @UiThread
  public BizAddPersonalActivity_ViewBinding(BizAddPersonalActivity target) {
    // The window's decor view is used as the lookup root, so the layout must already be set; in
    // onCreate, setContentView runs before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizAddPersonalActivity_ViewBinding(final BizAddPersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the layout lacks the id or the
    // view is not a TextView, so layout and binding must change together.
    target.idCardView = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'idCardView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, which keeps a double tap on next from
    // sending two verify requests.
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
    view = Utils.findRequiredView(source, R.id.ll_add_idCard, "method 'onClick'");
    llAddIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_name, "method 'onClick'");
    llAddNameView = view;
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
    BizAddPersonalActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCardView = null;
    target.nameView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    llAddIdCardView.setOnClickListener(null);
    llAddIdCardView = null;
    llAddNameView.setOnClickListener(null);
    llAddNameView = null;
  }
}
