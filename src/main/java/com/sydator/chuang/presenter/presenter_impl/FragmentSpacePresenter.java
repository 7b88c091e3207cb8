package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;

import com.sydator.chuang.presenter.view_interface.View_Fragment_Space;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view, the context and the caller's CompositeSubscription, and declares no request
 * methods.
 */
public class FragmentSpacePresenter {

    private CompositeSubscription mCompositeSubscription;
    private View_Fragment_Space view;
    private Context context;

    public FragmentSpacePresenter(Context context, View_Fragment_Space v, CompositeSubscription mCompositeSubscription) {
        this.view = v;
        this.mCompositeSubscription = mCompositeSubscription;
        this.context = context;
    }

}
