/*
 * Connects BizTitleActivity to its layout: it fills the activity's two EditText fields and sends
 * clicks on the back, save and complete views to the activity's onClick. The constructor does all
 * lookups and listener setup at once, and unbind undoes them. unbind may run only once.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class BizTitleActivity_ViewBinding implements Unbinder {
  private BizTitleActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener later.
   */
  private View view2131296589;

  private View view2131297426;

  private View view2131296598;

  @UiThread
  public BizTitleActivity_ViewBinding(BizTitleActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizTitleActivity_ViewBinding(final BizTitleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText; the quoted text names the field
    // in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'title'", EditText.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'intro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    // The debouncing listener drops a second click that arrives before the main thread's next
    // frame, so a fast double tap calls onClick only once.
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
    view = Utils.findRequiredView(source, R.id.iv_complete, "method 'onClick'");
    view2131296598 = view;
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
    BizTitleActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.intro = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
