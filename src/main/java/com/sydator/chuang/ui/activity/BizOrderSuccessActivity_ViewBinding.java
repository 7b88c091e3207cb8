/*
 * Wires BizOrderSuccessActivity's view fields to views found in its layout and routes taps on the
 * back image to the activity's onClick, then clears those references on unbind. The one-argument
 * constructor searches from the window's decor view, and the two-argument one looks up each id as
 * a required view of the given type. If any view is missing or has the wrong type, Utils fails
 * during construction. unbind works once, because it nulls target and a second call throws.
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

public class BizOrderSuccessActivity_ViewBinding implements Unbinder {
  private BizOrderSuccessActivity target;

  /**
   * Holds the back view only so unbind can detach the click listener attached below.
   */
  private View view2131296589;

  @UiThread
  public BizOrderSuccessActivity_ViewBinding(BizOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOrderSuccessActivity_ViewBinding(final BizOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296589 = view;
    // Forwards each tap to target.onClick through ButterKnife's debouncing listener, so the
    // activity sees the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'projectName'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'intro'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'userName'", TextView.class);
    target.userContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'userContact'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'userAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizOrderSuccessActivity target = this.target;
    // A null target marks bindings that are already cleared, so a repeated unbind fails at once
    // instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.imageView = null;
    target.projectName = null;
    target.intro = null;
    target.userImage = null;
    target.userName = null;
    target.userContact = null;
    target.userAddress = null;

    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
