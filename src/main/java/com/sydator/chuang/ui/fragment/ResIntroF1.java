/*
 * Shows one resource-introduction page with an apply button that opens ResourceApplyBaseActivity.
 * The button is hidden when the RES_VERTIFY flag read through SPUtils is true.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.activity.ResourceApplyBaseActivity;
import com.sydator.chuang.util.SPUtils;

public class ResIntroF1 extends BaseFragment {

    @BindView(R.id.iv_apply)
    ImageView apply;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_res_intro1, container, false);
        // Binding must come before initView and initEvent, which both use the apply view.
        ButterKnife.bind(this, rootView);

        initView();
        initData();
        initEvent();

        return rootView;
    }

    @Override
    void initView() {
        // The result is cast to Boolean, with false passed as the default. Only a true value hides
        // the button, and any other value leaves it visible.
        if((Boolean)SPUtils.get(getActivity(), "RES_VERTIFY", false)){
            apply.setVisibility(View.GONE);
        }

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // The listener is set even when the button is hidden, but a view set to GONE cannot be
        // tapped.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ResourceApplyBaseActivity.class);
                startActivity(intent);
            }
        });
    }
}
