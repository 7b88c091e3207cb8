/*
 * Shows a resource-management screen whose ViewPager pages three fragments under a TabLayout, with
 * the tab strip built from the adapter's page titles. onCreate inflates the layout, binds views,
 * creates a discover presenter with this activity as its view, then runs initView, initData and
 * initEvent in that order. initView uses the bound views, so binding must come first. The
 * presenter view callbacks are empty here, and toRefresh forwards a refresh to the first two
 * fragments while they are resumed.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentDiscoverPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Discover;
import com.sydator.chuang.ui.fragment.Manage_M2_Office_Area_Fragment;
import com.sydator.chuang.ui.fragment.Manage_M2_Office_City_Fragment;
import com.sydator.chuang.ui.fragment.Manage_M2_UIFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源管理 Activity
 *
 */


public class ResourceManageActivity extends BaseActivity implements View_Fragment_Discover {

    private FragmentPagerAdapter adapter;
    private FragmentDiscoverPresenter presenter;
    private Manage_M2_UIFragment fragment1;
    private Manage_M2_Office_City_Fragment fragment2;
    private Manage_M2_Office_Area_Fragment fragment3;
    /**
     * Holds the pages in tab order; its size is the adapter's page count.
     */
    private List<Fragment> fragmentList = new ArrayList<>(2);
    private Context context;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;

    /**
     * Pages come straight from the outer fragmentList, so titles and fragments must stay in the
     * same order, and tittles must have at least as many entries as the list has fragments, or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {

        String[] tittles = new String[]{"UI创意(弃用)", "办公(市)","办公(区)"};

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tittles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_manage);
        context = this;
        ButterKnife.bind(this);
        // The presenter gets this activity both as its context and as its view, together with the
        // inherited subscription holder.
        presenter = new FragmentDiscoverPresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        title.setText("资源管理");
        // The null and empty checks make initView repeatable without creating new fragments or
        // adding them to the list a second time.
        if (fragment1 == null) {
            fragment1 = new Manage_M2_UIFragment();
        }
        if (fragment2 == null) {
            fragment2 = new Manage_M2_Office_City_Fragment();
        }

        if (fragment3 == null) {
            fragment3 = new Manage_M2_Office_Area_Fragment();
        }

        if (fragmentList.size() == 0) {
            fragmentList.add(fragment1);
            fragmentList.add(fragment2);
            fragmentList.add(fragment3);
        }

        if (adapter == null) {
            adapter = new MyFragmentAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tab layout reads the three titles from the adapter it is
        // linked to.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finishLoading() {
    }

    @Override
    public void toast(String s) {
    }

    @Override
    public void setRefreshResult(List<QueryProjectBaseBean> dataList, boolean isFinish) {

    }

    @Override
    public void setLoadMoreResult(List<QueryProjectBaseBean> dataList, boolean isFinish) {

    }

    /**
     * Only fragments that are currently resumed are told to refresh; fragment3 is not refreshed by
     * this method.
     */
    public void toRefresh() {
        if (fragment1 != null && fragment1.isResumed()) {
            fragment1.toRefresh();
        }

        if (fragment2 != null && fragment2.isResumed()) {
            fragment2.toRefresh();
        }
    }
}
