/*
 * Shows four project fragments in a ViewPager with matching tabs, plus a back button that finishes
 * the activity. The inner pager adapter serves fragments from fragmentList and uses tittles for
 * the tab labels. In instantiateItem it writes back whichever fragment instance the
 * FragmentManager actually attached, so the typed fields and the list stay pointed at live
 * fragments. toRefresh() relies on those fields to reach the fragments. The presenter is created,
 * but the view-interface callbacks here do nothing.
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
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentDiscoverPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Discover;
import com.sydator.chuang.ui.fragment.Manage_M1_FreshFragment;
import com.sydator.chuang.ui.fragment.Manage_M1_OnlineFragment;
import com.sydator.chuang.ui.fragment.Manage_M1_RipeFragment;
import com.sydator.chuang.ui.fragment.Manage_M1_SeedFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectsManageActivity extends BaseActivity implements View_Fragment_Discover {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView back;


    /**
     * Order here is tab order: index 0 to 3 holds the Fresh, Seed, Online and Ripe fragments,
     * which the casts in instantiateItem depend on.
     */
    private List<Fragment> fragmentList = new ArrayList<>(4);
    private Manage_M1_FreshFragment fragment1;
    private Manage_M1_SeedFragment fragment2;
    private Manage_M1_OnlineFragment fragment3;
    private Manage_M1_RipeFragment fragment4;
    private FragmentPagerAdapter adapter;
    private FragmentDiscoverPresenter presenter;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_manage);
        context = this;
        ButterKnife.bind(this);
        presenter = new FragmentDiscoverPresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // The null checks let initView run again without creating duplicate fragments.
        if (fragment1 == null) fragment1 = new Manage_M1_FreshFragment();
        if (fragment2 == null) fragment2 = new Manage_M1_SeedFragment();
        if (fragment3 == null) fragment3 = new Manage_M1_OnlineFragment();
        if (fragment4 == null) fragment4 = new Manage_M1_RipeFragment();

        // Filled only while empty, so repeated calls never grow it past four; getCount returns its
        // size.
        if (fragmentList.size() == 0) {
            fragmentList.add(fragment1);
            fragmentList.add(fragment2);
            fragmentList.add(fragment3);
            fragmentList.add(fragment4);
        }
        if (adapter == null) {
            // Fragments are looked up through the support FragmentManager, which after recreation
            // can hand back restored fragments instead of calling getItem.
            adapter = new MyFragmentAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(adapter);
        // Tabs are built from getPageTitle, so their count and order follow the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void toast(String msg) {

    }


    class MyFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Indexed by pager position and must have as many entries as fragmentList, or getPageTitle
         * throws ArrayIndexOutOfBoundsException.
         */
        String[] tittles = {"新鲜项目", "创意期","已上线", "成熟项目"};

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
        public Object instantiateItem(ViewGroup container, int position) {
            // Keep the fields and list pointing at the fragment the pager really shows, which may
            // be one restored by the FragmentManager.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentList.set(position, fragment);
            // Each case casts to the type that initView put at that index; reordering fragmentList
            // requires changing these cases too.
            switch (position) {
                case 0: fragment1 = (Manage_M1_FreshFragment) fragment; break;
                case 1: fragment2 = (Manage_M1_SeedFragment) fragment; break;
                case 2: fragment3 = (Manage_M1_OnlineFragment) fragment; break;
                case 3: fragment4 = (Manage_M1_RipeFragment) fragment; break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    public void setRefreshResult(List<QueryProjectBaseBean> resultList, boolean isLoadEnd) {

    }

    @Override
    public void setLoadMoreResult(List<QueryProjectBaseBean> resultList, boolean isLoadEnd) {

    }

    @Override
    public void finishLoading() {

    }

    /**
     * Refreshes every fragment that exists and is resumed, not only the one on the selected tab;
     * fragments that are null or not resumed are skipped.
     */
    public void toRefresh(){
        if (fragment1!=null&&fragment1.isResumed()){
            fragment1.toRefresh();
        }
        if (fragment2!=null&&fragment2.isResumed()){
            fragment2.toRefresh();
        }
        if (fragment3!=null&&fragment3.isResumed()){
            fragment3.toRefresh();
        }
        if (fragment4!=null&&fragment4.isResumed()){
            fragment4.toRefresh();
        }
    }
}
