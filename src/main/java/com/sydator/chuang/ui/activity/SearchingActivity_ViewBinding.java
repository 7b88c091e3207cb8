/*
 * Binds SearchingActivity's views. Four clickable views (back, search button and the two type
 * toggles) are looked up, cast to ImageView and stored in the activity's fields. Each gets a
 * debouncing listener that calls the activity's single onClick, which tells them apart by id. The
 * edit text, recycler and no-data label are only assigned. Each clickable view is also kept here
 * so that unbind can remove its listener after the activity's fields are nulled.
 */
package com.sydator.chuang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydator.chuang.R;

public class SearchingActivity_ViewBinding implements Unbinder {
  private SearchingActivity target;

  private View view2131296334;

  private View view2131297196;

  private View view2131297448;

  private View view2131297450;

  @UiThread
  public SearchingActivity_ViewBinding(SearchingActivity target) {
    // With no explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchingActivity_ViewBinding(final SearchingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with this description, which names both the
    // field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.bar_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.bar_back, "field 'back'", ImageView.class);
    view2131296334 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searching_button, "field 'goSearching' and method 'onClick'");
    target.goSearching = Utils.castView(view, R.id.searching_button, "field 'goSearching'", ImageView.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no click handler, so they are only found, cast and assigned.
    target.editText = Utils.findRequiredViewAsType(source, R.id.searching_text, "field 'editText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.searching_result, "field 'mRecyclerView'", RecyclerView.class);
    target.whenNoData = Utils.findRequiredViewAsType(source, R.id.when_no_data, "field 'whenNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_man, "field 'typeMan' and method 'onClick'");
    target.typeMan = Utils.castView(view, R.id.type_man, "field 'typeMan'", ImageView.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_topic, "field 'typeTopic' and method 'onClick'");
    target.typeTopic = Utils.castView(view, R.id.type_topic, "field 'typeTopic'", ImageView.class);
    view2131297450 = view;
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
    SearchingActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.goSearching = null;
    target.editText = null;
    target.mRecyclerView = null;
    target.whenNoData = null;
    target.typeMan = null;
    target.typeTopic = null;

    // Removing the listeners stops each view from keeping the activity reachable through its
    // anonymous listener.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
  }
}
