/*
 * Connects PostForumActivity to its layout. The constructor finds the text box, grid and root
 * layout by id, stores them in the activity's fields, and forwards clicks on the commit button to
 * onClick through a debouncing listener. unbind reverses this by clearing those fields and
 * removing the listener, and throws if called a second time.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class PostForumActivity_ViewBinding implements Unbinder {

        private PostForumActivity target;

        /**
         * Keeps the commit button so unbind can detach its click listener.
         */
        private View view2131296349;

        @UiThread
        public PostForumActivity_ViewBinding(PostForumActivity target) {
            // Without an explicit root view, lookups start from the window's decor view, so
            // setContentView must already have run.
            this(target, target.getWindow().getDecorView());
        }

        @UiThread
        public PostForumActivity_ViewBinding(final PostForumActivity target, View source) {
            this.target = target;

            View view;
            target.textContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'textContent'", EditText.class);
            target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
            target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
            view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
            view2131296349 = view;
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
            PostForumActivity target = this.target;
            // A null target marks bindings that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.textContent = null;
            target.mRecyclerView = null;
            target.main_layout = null;

            view2131296349.setOnClickListener(null);
            view2131296349 = null;
        }

}
