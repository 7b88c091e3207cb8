/*
 * Binds four views of the DynamicFragment layout (two LinearLayouts and two ImageViews) to the
 * fragment's fields when built with the fragment and its root view, and nulls them again in
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which uses the quoted field
 * description when a required view is missing or has the wrong type.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  private DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    target.ll_get_parise = Utils.findRequiredViewAsType(source, R.id.ll_get_parise, "field 'll_get_parise'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.unread_get_parise_img = Utils.findRequiredViewAsType(source, R.id.unread_get_parise_img, "field 'unread_get_parise_img'", ImageView.class);
    target.unread_comment_img = Utils.findRequiredViewAsType(source, R.id.unread_comment_img, "field 'unread_comment_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means a second unbind call throws the IllegalStateException
    // above.
    this.target = null;

    target.ll_get_parise = null;
    target.ll_comment = null;
    target.unread_get_parise_img = null;
    target.unread_comment_img = null;
  }
}
