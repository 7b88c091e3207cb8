/*
 * Binds the office detail screen's views by resource id into fields of a BizOfficeDetailActvity
 * and wires its clickable views to one click handler. The constructor looks up every view under a
 * root view, casts it to the field's type and stores it on the target. Each clickable view gets a
 * debounced listener that forwards to target.onClick(View), and is also kept in a private field
 * here. unbind runs once: it nulls the target's fields, detaches every listener it attached, and
 * rejects a second call.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BizOfficeDetailActvity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is set in the constructor and nulled first in unbind, and
   * that null is how a second unbind is detected.
   */
  private BizOfficeDetailActvity target;

  /**
   * One field per attached click listener, so unbind can detach each one. The last four (back,
   * comment2, officeOther, orderNow) have no matching field on the target because those views are
   * bound only for their click.
   */
  private View logoView;
  private View userImageView;
  private View officeMoreView;
  private View phoneNumView;
  private View commentUserImageView;
  private View moreCommentView;
  private View priceView;
  private View oderBtnView;
  private View morePicView;
  private View moreView;
  private View rushToBuyView;
  private View immediatelyBuyView;
  private View backView;
  private View comment2View;
  private View officeOtherView;
  private View orderNowView;

  @UiThread
  public BizOfficeDetailActvity_ViewBinding(BizOfficeDetailActvity target) {
    // Binds against the window's decor view. The activity must already have set its content view,
    // or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BizOfficeDetailActvity_ViewBinding(final BizOfficeDetailActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the id and this description when the
    // view is absent. A layout that lacks any of these ids therefore fails at bind time rather
    // than on first use.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'logo' and method 'onClick'");
    // castView checks the found view against ImageView and throws, using the field description, on
    // a mismatch. The same view object is also kept in logoView for unbinding.
    target.logo = Utils.castView(view, R.id.iv_logo, "field 'logo'", ImageView.class);
    logoView = view;
    // Every listener in this constructor forwards to the single target.onClick(View), so the
    // activity must tell the sources apart by view id. The debouncing base class filters rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so unbind only
    // has to null their target field.
    target.officeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'officeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'userImage' and method 'onClick'");
    target.userImage = Utils.castView(view, R.id.iv_user_image, "field 'userImage'", ImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.officeType = Utils.findRequiredViewAsType(source, R.id.tv_office_type, "field 'officeType'", TextView.class);
    target.officeReadNum = Utils.findRequiredViewAsType(source, R.id.tv_office_read_num, "field 'officeReadNum'", TextView.class);
    target.officeS = Utils.findRequiredViewAsType(source, R.id.tv_office_s, "field 'officeS'", TextView.class);
    target.officeNet = Utils.findRequiredViewAsType(source, R.id.tv_office_net, "field 'officeNet'", TextView.class);
    target.officeDesk = Utils.findRequiredViewAsType(source, R.id.tv_office_desk, "field 'officeDesk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_office_more, "field 'officeMore' and method 'onClick'");
    target.officeMore = Utils.castView(view, R.id.ll_office_more, "field 'officeMore'", LinearLayout.class);
    officeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.officeIntro = Utils.findRequiredViewAsType(source, R.id.tv_office_intro, "field 'officeIntro'", TextView.class);
    // tv_phone_num is both a target field and a click source; phoneNumView holds the same view
    // object.
    view = Utils.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num' and method 'onClick'");
    target.tv_phone_num = Utils.castView(view, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    phoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.officeAddress = Utils.findRequiredViewAsType(source, R.id.tv_office_address, "field 'officeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_user_image, "field 'commentUserImage' and method 'onClick'");
    target.commentUserImage = Utils.castView(view, R.id.iv_comment_user_image, "field 'commentUserImage'", ImageView.class);
    commentUserImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentUserName = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_name, "field 'commentUserName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'commentTime'", TextView.class);
    // The two comment containers and the no-comment label are bound as separate views, each
    // required to exist in the layout even if it is hidden.
    target.commentLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_comment_1, "field 'commentLayout1'", LinearLayout.class);
    target.commentLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_comment_2, "field 'commentLayout2'", LinearLayout.class);
    target.whenNoComment = Utils.findRequiredViewAsType(source, R.id.tv_when_no_comment, "field 'whenNoComment'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'commentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_comment, "field 'moreComment' and method 'onClick'");
    target.moreComment = Utils.castView(view, R.id.tv_more_comment, "field 'moreComment'", TextView.class);
    moreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'price' and method 'onClick'");
    target.price = Utils.castView(view, R.id.tv_price, "field 'price'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relative_layout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relative_layout'", RelativeLayout.class);
    // The field star is bound from R.id.iv_praise, so searching the layout for the field name will
    // not find it.
    target.star = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'star'", ImageView.class);
    // The cast fails at bind time if the layout declares a class other than SmartRefreshLayout
    // under refresh_layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The field oderBtn is bound from R.id.iv_check_book. It is also a click source, with
    // oderBtnView holding the same view.
    view = Utils.findRequiredView(source, R.id.iv_check_book, "field 'oderBtn' and method 'onClick'");
    target.oderBtn = Utils.castView(view, R.id.iv_check_book, "field 'oderBtn'", ImageView.class);
    oderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_pic, "field 'morePic' and method 'onClick'");
    target.morePic = Utils.castView(view, R.id.iv_more_pic, "field 'morePic'", ImageView.class);
    morePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.iv_more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rush_to_buy, "field 'rushToBuy' and method 'onClick'");
    target.rushToBuy = Utils.castView(view, R.id.rush_to_buy, "field 'rushToBuy'", TextView.class);
    rushToBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediately_buy, "field 'immediatelyBuy' and method 'onClick'");
    target.immediatelyBuy = Utils.castView(view, R.id.immediately_buy, "field 'immediatelyBuy'", TextView.class);
    immediatelyBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound only for their click. No target field is assigned, and the
    // description string mentions only the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_2, "method 'onClick'");
    comment2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_office_other, "method 'onClick'");
    officeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_now, "method 'onClick'");
    orderNowView = view;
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
    // target is copied to a local and the field is nulled before any clearing. A second call
    // therefore throws instead of touching already-cleared fields.
    BizOfficeDetailActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every target field drops the activity's references into the view tree, so the views
    // can be collected even while the activity instance lives on.
    target.logo = null;
    target.officeName = null;
    target.userImage = null;
    target.officeType = null;
    target.officeReadNum = null;
    target.officeS = null;
    target.officeNet = null;
    target.officeDesk = null;
    target.officeMore = null;
    target.officeIntro = null;
    target.tv_phone_num = null;
    target.officeAddress = null;
    target.commentUserImage = null;
    target.commentUserName = null;
    target.commentTime = null;
    target.commentLayout1 = null;
    target.commentLayout2 = null;
    target.whenNoComment = null;
    target.commentContent = null;
    target.moreComment = null;
    target.commentNum = null;
    target.price = null;
    target.relative_layout = null;
    target.star = null;
    target.mRefreshLayout = null;
    target.oderBtn = null;
    target.morePic = null;
    target.more = null;
    target.rushToBuy = null;
    target.immediatelyBuy = null;

    // Each anonymous listener captures target, so a view outliving unbind would otherwise keep the
    // activity reachable. Every one of these fields is set in the constructor, and the null check
    // above stops a repeated run from reaching here.
    logoView.setOnClickListener(null);
    logoView = null;
    userImageView.setOnClickListener(null);
    userImageView = null;
    officeMoreView.setOnClickListener(null);
    officeMoreView = null;
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
    commentUserImageView.setOnClickListener(null);
    commentUserImageView = null;
    moreCommentView.setOnClickListener(null);
    moreCommentView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    oderBtnView.setOnClickListener(null);
    oderBtnView = null;
    morePicView.setOnClickListener(null);
    morePicView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    rushToBuyView.setOnClickListener(null);
    rushToBuyView = null;
    immediatelyBuyView.setOnClickListener(null);
    immediatelyBuyView = null;
    backView.setOnClickListener(null);
    backView = null;
    comment2View.setOnClickListener(null);
    comment2View = null;
    officeOtherView.setOnClickListener(null);
    officeOtherView = null;
    orderNowView.setOnClickListener(null);
    orderNowView = null;
  }
}
