/*
 * Ties a View_MainActivity to a Context and a CompositeSubscription, all three handed in by its
 * creator and held from construction on.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;

import com.sydator.chuang.presenter.view_interface.View_MainActivity;

import rx.subscriptions.CompositeSubscription;

public class MainActivityPresenter {

    private View_MainActivity view;
    /**
     * The set comes from the caller rather than being created here, so whoever passed it decides
     * when it is unsubscribed.
     */
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    /**
     * Stores the context, view and subscription set it is given.
     */
    public MainActivityPresenter(Context context, View_MainActivity view, CompositeSubscription compositeSubscription) {
        this.view = view;
        this.mCompositeSubscription = compositeSubscription;
        this.context = context;

    }

}
