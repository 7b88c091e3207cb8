/*
 * Connects an M5_PersonalFragment to the views under a given root view. The constructor looks up
 * each required view by resource id, casts it and stores it in the fragment's fields, and sends
 * clicks on the add_space image to the fragment's onClick. unbind undoes this by nulling those
 * fields and removing the click listener, and it can run only once for each binding.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class M5_PersonalFragment_ViewBinding implements Unbinder {
    private M5_PersonalFragment target;

    /**
     * Holds the add_space view so unbind can remove its click listener. The fragment's own
     * add_space field is nulled first, so this is the only handle left at that point.
     */
    private View view2131230857;

    @UiThread
    public M5_PersonalFragment_ViewBinding(final M5_PersonalFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if source has no view with that id or the view
        // is not of the given class. The message names the field, so a layout missing any of these
        // views fails here rather than at first use.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field \'refreshLayout\'", SmartRefreshLayout.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field \'userName\'", TextView.class);
        target.userTittle = Utils.findRequiredViewAsType(source, R.id.tv_user_tittle, "field \'userTittle\'", TextView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field \'userImage\'", ImageView.class);
        target.userCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field \'userCompany\'", TextView.class);
        target.userIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field \'userIntro\'", TextView.class);
        target.userIntroBG = Utils.findRequiredViewAsType(source, R.id.rl_user_intro_bg, "field \'userIntroBG\'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.add_space, "field \'add_space\' and method \'onClick\'");
        target.add_space = Utils.castView(view, R.id.add_space, "field \'add_space\'", ImageView.class);
        view2131230857 = view;
        // The debouncing listener ignores a tap that arrives before the main thread has re-enabled
        // clicks after the previous tap, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field \'tabLayout\'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field \'viewPager\'", ViewPager.class);
        target.vipTag = Utils.findRequiredViewAsType(source, R.id.iv_vip_tag, "field \'vipTag\'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        M5_PersonalFragment target = this.target;
        // Clearing target before nulling the fields means a second unbind throws
        // IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.userName = null;
        target.userTittle = null;
        target.userImage = null;
        target.userCompany = null;
        target.userIntro = null;
        target.userIntroBG = null;
        target.add_space = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.vipTag = null;

        view2131230857.setOnClickListener(null);
        view2131230857 = null;
    }
}
