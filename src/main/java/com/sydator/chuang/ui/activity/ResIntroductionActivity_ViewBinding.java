/*
 * Connects ResIntroductionActivity's tab layout, pager and back-icon handler to the views under a
 * root, and undoes this in unbind. Missing or mistyped views fail in findRequiredViewAsType with
 * the quoted field description.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class ResIntroductionActivity_ViewBinding implements Unbinder {
  private ResIntroductionActivity target;

  /**
   * Holds the iv_back view so that unbind can clear its listener.
   */
  private View view2131296589;

  @UiThread
  public ResIntroductionActivity_ViewBinding(ResIntroductionActivity target) {
    // The decor view is used as the root, so the content view must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResIntroductionActivity_ViewBinding(final ResIntroductionActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    // Repeated clicks are dropped until the first has been handled.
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
    ResIntroductionActivity target = this.target;
    // A second unbind throws. target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
