/*
 * Looks up the pager and the page counter views of ImageViewPagerActivity by id and stores them in
 * its fields, then nulls those fields on unbind. With the one-argument constructor the lookups
 * search the window's decor view, so the layout must already be set when binding happens.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.my_view.HackyViewPager;

public class ImageViewPagerActivity_ViewBinding implements Unbinder {
  private ImageViewPagerActivity target;

  @UiThread
  public ImageViewPagerActivity_ViewBinding(ImageViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewPagerActivity_ViewBinding(ImageViewPagerActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view has a different type,
    // so all four views are required.
    target.hvpForumPicPhoto = Utils.findRequiredViewAsType(source, R.id.hvp_forum_pic_photo, "field 'hvpForumPicPhoto'", HackyViewPager.class);
    target.imageCurrent = Utils.findRequiredViewAsType(source, R.id.image_current, "field 'imageCurrent'", TextView.class);
    target.imageCount = Utils.findRequiredViewAsType(source, R.id.image_count, "field 'imageCount'", TextView.class);
    target.countLayout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'countLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewPagerActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hvpForumPicPhoto = null;
    target.imageCurrent = null;
    target.imageCount = null;
    target.countLayout = null;
  }
}
