/*
 * Stores the View_Certify view, the context and a CompositeSubscription it creates itself; it
 * sends no requests.
 */
package com.sydator.chuang.presenter.presenter_impl;

import android.content.Context;

import com.sydator.chuang.presenter.view_interface.View_Certify;

import rx.subscriptions.CompositeSubscription;

public class CertifyPresenter {


    private View_Certify view;
    private CompositeSubscription mCompositeSubscription;
    private Context context;

    public CertifyPresenter(Context context, View_Certify view_certify, CompositeSubscription compositeSubscription) {
        this.view = view_certify;
        mCompositeSubscription = new CompositeSubscription();
        this.context = context;
    }


}
