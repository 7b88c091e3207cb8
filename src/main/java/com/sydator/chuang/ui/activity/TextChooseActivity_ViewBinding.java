/*
 * Connects TextChooseActivity to its layout. The constructor looks up the required RecyclerView
 * and back button in the given root view and routes debounced back-button clicks to the activity's
 * onClick. unbind drops these links.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class TextChooseActivity_ViewBinding implements Unbinder {
  private TextChooseActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131296589;

  @UiThread
  public TextChooseActivity_ViewBinding(TextChooseActivity target) {
    // When only the activity is given, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextChooseActivity_ViewBinding(final TextChooseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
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
    TextChooseActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
