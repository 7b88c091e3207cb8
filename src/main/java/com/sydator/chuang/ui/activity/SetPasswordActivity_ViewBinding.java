/*
 * Connects SetPasswordActivity's annotated fields and click handler to the views in its layout,
 * and undoes that in unbind. The constructor looks up both EditTexts and the login ImageView by
 * id. It routes clicks from btn_Login and iv_back to the activity's single onClick, which tells
 * them apart by id. The two view fields keep those views so that unbind can detach their
 * listeners.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view2131296347;

  private View view2131296589;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // With only the activity given, views are searched from the window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.password1 = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password1'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'password2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.btn_Login, "field 'login'", ImageView.class);
    view2131296347 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // submit the password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SetPasswordActivity target = this.target;
    // A second call fails with this exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password1 = null;
    target.password2 = null;
    target.login = null;

    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
