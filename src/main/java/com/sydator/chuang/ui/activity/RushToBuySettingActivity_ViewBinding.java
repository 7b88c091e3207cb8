/*
 * Binds RushToBuySettingActivity's views with ButterKnife helpers. The constructor looks up the
 * back image, the recycler list and the right-hand menu text by id and stores them in the
 * activity's fields. Taps on the menu text pass through a debouncing listener to the activity's
 * onClick. The clicked view is also kept here so that unbind can detach its listener. unbind
 * clears the target first, so a second call throws instead of running twice.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class RushToBuySettingActivity_ViewBinding implements Unbinder {
  private RushToBuySettingActivity target;

  private View view2131296336;

  @UiThread
  public RushToBuySettingActivity_ViewBinding(RushToBuySettingActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RushToBuySettingActivity_ViewBinding(final RushToBuySettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.barBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'barBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bar_menu_right_2, "field 'barMenuRight2' and method 'onClick'");
    target.barMenuRight2 = Utils.castView(view, R.id.bar_menu_right_2, "field 'barMenuRight2'", TextView.class);
    view2131296336 = view;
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
    RushToBuySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBack = null;
    target.recyclerView = null;
    target.barMenuRight2 = null;

    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
