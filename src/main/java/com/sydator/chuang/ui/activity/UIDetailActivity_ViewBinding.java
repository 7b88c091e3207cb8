/*
 * Looks up the views of UIDetailActivity's layout by resource id and stores them in the activity's
 * fields. It also wires seven of them (back, collect, project name, user image, praise area,
 * contact and more) to the activity's single onClick method through debouncing listeners. The
 * constructor does every lookup at once and fails if a required id is missing or has the wrong
 * type. unbind undoes all of this by nulling each activity field and detaching each listener, and
 * it may run only once per binding.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class UIDetailActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound marker: it is non-null from construction until the first
     * unbind, which checks it before doing anything.
     */
    private UIDetailActivity target;

    /**
     * The clickable views are kept here as well as in the activity because unbind nulls the
     * activity fields before it detaches the listeners.
     */
    private View backView;
    private View collectView;
    private View projectNameView;
    private View userImageView;
    private View praiseClickView;
    private View contactView;
    private View moreView;

    @UiThread
    public UIDetailActivity_ViewBinding(UIDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UIDetailActivity_ViewBinding(final UIDetailActivity target, View source) {
        this.target = target;

        // The quoted description only names the field in the error raised when the id is absent or
        // the view has another type.
        target.topView = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'topView'", RelativeLayout.class);
        View view;
        // Lookup and cast are split so the uncast view can be kept in backView and given the click
        // listener, while the cast one goes into the activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been re-enabled on the main thread, so rapid repeat taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method with the clicked view, so the
                // activity's onClick must branch on the view's id.
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomView'", LinearLayout.class);
        target.praiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'praiseNum'", TextView.class);
        target.praiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'praiseIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'collect' and method 'onClick'");
        target.collect = Utils.castView(view, R.id.tv_collect, "field 'collect'", TextView.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.projectLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'projectLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_project_name, "field 'projectName' and method 'onClick'");
        target.projectName = Utils.castView(view, R.id.tv_project_name, "field 'projectName'", TextView.class);
        projectNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.projectProgress = Utils.findRequiredViewAsType(source, R.id.tv_project_progress, "field 'projectProgress'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_user_image, "field 'userImage' and method 'onClick'");
        target.userImage = Utils.castView(view, R.id.iv_user_image, "field 'userImage'", ImageView.class);
        userImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
        target.readNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'readNum'", TextView.class);
        target.projectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'projectType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_praise, "field 'praiseClick' and method 'onClick'");
        target.praiseClick = Utils.castView(view, R.id.ll_praise, "field 'praiseClick'", LinearLayout.class);
        praiseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.detailView = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'detailView'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_contact, "field 'contact' and method 'onClick'");
        target.contact = Utils.castView(view, R.id.tv_contact, "field 'contact'", TextView.class);
        contactView = view;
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
        // The recycler view is bound without a listener, so unbind only nulls its field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UIDetailActivity target = this.target;
        // A second unbind, or any call after the first, throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the resets below, so any later call is stopped by the check above.
        this.target = null;

        // After this point the activity's view fields are null, and code in the activity must not
        // use them until it is bound again.
        target.topView = null;
        target.back = null;
        target.title = null;
        target.bottomView = null;
        target.praiseNum = null;
        target.praiseIcon = null;
        target.collect = null;
        target.projectLogo = null;
        target.projectName = null;
        target.projectProgress = null;
        target.time = null;
        target.userImage = null;
        target.company = null;
        target.readNum = null;
        target.projectType = null;
        target.praiseClick = null;
        target.detailView = null;
        target.scrollView = null;
        target.contact = null;
        target.more = null;
        target.recyclerView = null;

        // Each listener captures the activity, so detaching it through the binding's own
        // references breaks the link from the views back to the activity; nulling the fields then
        // drops the binding's hold on the views.
        backView.setOnClickListener(null);
        backView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        projectNameView.setOnClickListener(null);
        projectNameView = null;
        userImageView.setOnClickListener(null);
        userImageView = null;
        praiseClickView.setOnClickListener(null);
        praiseClickView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
