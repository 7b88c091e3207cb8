/*
 * Keeps a View_Fans and a Context and creates its own CompositeSubscription instead of storing the
 * one passed to the constructor. It defines no methods that use these fields.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;

import com.sydator.chuang.presenter.view_interface.View_Fans;

import rx.subscriptions.CompositeSubscription;

public class FansPresenter {

    private View_Fans view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public FansPresenter(Context context, View_Fans view, CompositeSubscription mCompositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = new CompositeSubscription();
        this.context = context;
    }
}
