/*
 * Fills the eight view fields of BizOrderSuccessActivity_2 from a root view and sends clicks on
 * the back icon to the activity's onClick, which finishes it. unbind detaches that listener and
 * nulls the fields, and it throws if it is called a second time.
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

public class BizOrderSuccessActivity_2_ViewBinding implements Unbinder {
  private BizOrderSuccessActivity_2 target;

  /**
   * Holds the back icon so that unbind can remove its listener after target.back has been cleared.
   */
  private View view2131296589;

  @UiThread
  public BizOrderSuccessActivity_2_ViewBinding(BizOrderSuccessActivity_2 target) {
    // Searches the whole window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOrderSuccessActivity_2_ViewBinding(final BizOrderSuccessActivity_2 target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_back; the description text is only used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296589 = view;
    // The debouncing listener ignores repeat taps until the main thread has run its posted
    // re-enable, so the back icon calls finish once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The other seven widgets only display data and get no listener.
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
    BizOrderSuccessActivity_2 target = this.target;
    // A second unbind fails here because target was cleared by the first call.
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

    // Removing the listener drops the view's reference to the captured activity.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
