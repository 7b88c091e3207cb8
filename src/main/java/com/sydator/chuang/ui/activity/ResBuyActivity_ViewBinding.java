/*
 * Connects ResBuyActivity's view fields and click handler to the views under a root, and undoes
 * this in unbind. Each field is found with findRequiredViewAsType, which fails with the quoted
 * field description if the id is missing or the view has the wrong type. iv_back and tv_comment
 * each get a debouncing listener that forwards to target.onClick. Both views are kept so that
 * unbind can detach those listeners.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class ResBuyActivity_ViewBinding implements Unbinder {
  private ResBuyActivity target;

  /**
   * Holds the iv_back view so that unbind can clear its listener.
   */
  private View view2131296589;

  /**
   * Holds the tv_comment view so that unbind can clear its listener.
   */
  private View view2131297335;

  @UiThread
  public ResBuyActivity_ViewBinding(ResBuyActivity target) {
    // The decor view is used as the root, so setContentView must already have run. onCreate calls
    // it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResBuyActivity_ViewBinding(final ResBuyActivity target, View source) {
    this.target = target;

    View view;
    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'officeName'", TextView.class);
    target.officeIntro = Utils.findRequiredViewAsType(source, R.id.tv_office_intro, "field 'officeIntro'", TextView.class);
    target.officePic = Utils.findRequiredViewAsType(source, R.id.iv_office_pic, "field 'officePic'", ImageView.class);
    target.leaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'leaveMessage'", EditText.class);
    target.monneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'monneyTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296589 = view;
    // The debouncing listener ignores a second click until the first has been handled. A double
    // tap on tv_comment therefore does not start two checkPurse calls at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    view2131297335 = view;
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
    ResBuyActivity target = this.target;
    // A second unbind throws. Nulling target first marks the binding as cleared even while the
    // fields below are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.officeName = null;
    target.officeIntro = null;
    target.officePic = null;
    target.leaveMessage = null;
    target.monneyTotal = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
  }
}
