/*
 * Connects an M4_ForumFragment to its layout by finding the refresh layout and the forum
 * RecyclerView by id in the source view and storing them in the fragment's fields; unbind clears
 * those fields again.
 */
package com.sydator.chuang.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class M4_ForumFragment_ViewBinding implements Unbinder {
    private M4_ForumFragment target;

    @UiThread
    public M4_ForumFragment_ViewBinding(M4_ForumFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.forum_recycler_view = Utils.findRequiredViewAsType(source, R.id.forum_recycler_view, "field 'forum_recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        M4_ForumFragment target = this.target;
        // Because target is cleared just below, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.forum_recycler_view = null;
    }
}
