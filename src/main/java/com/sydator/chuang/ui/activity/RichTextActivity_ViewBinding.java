/*
 * Wires RichTextActivity's editor field and three click targets (the back icon, the add-image text
 * and the save text) to the activity's single onClick, which tells them apart by view id. Each
 * clicked view is kept in its own field so unbind can detach its listener and release it along
 * with the editor reference.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.my_view.RichTextEditor;

public class RichTextActivity_ViewBinding implements Unbinder {
    private RichTextActivity target;

    private View view2131296589;
    private View view2131297303;
    private View view2131297426;

    @UiThread
    public RichTextActivity_ViewBinding(RichTextActivity target) {
        // Searches the window decor view, so the content layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RichTextActivity_ViewBinding(final RichTextActivity target, View source) {
        this.target = target;

        View view;
        target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'richTextEditor'", RichTextEditor.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296589 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
        // so a quick double tap calls onClick once instead of saving or finishing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_image, "method 'onClick'");
        view2131297303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131297426 = view;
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
        RichTextActivity target = this.target;
        // A second unbind throws; the cleared target marks the bindings as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.richTextEditor = null;

        view2131296589.setOnClickListener(null);
        view2131296589 = null;
        view2131297303.setOnClickListener(null);
        view2131297303 = null;
        view2131297426.setOnClickListener(null);
        view2131297426 = null;
    }
}
