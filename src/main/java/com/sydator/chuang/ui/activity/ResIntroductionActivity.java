/*
 * Shows the resource application introduction as tabbed pages: a ViewPager backed by fragmentList,
 * with TabLayout labels taken from the adapter's titles. onCreate sets the layout and binds views,
 * then calls setTitleBar before initView. initView creates fragments and the adapter only when
 * they are missing, so it can run more than once without building duplicates.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.fragment.ResIntroF1;
import com.sydator.chuang.ui.fragment.ResIntroF2;
import com.sydator.chuang.ui.fragment.ResIntroF3;

import java.util.ArrayList;
import java.util.List;

public class ResIntroductionActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private Context context;
    private FragmentPagerAdapter adapter;
    /**
     * getCount returns this list's size, so the pager shows exactly the fragments that initView
     * adds.
     */
    private List<Fragment> fragmentList = new ArrayList<>(3);
    private ResIntroF1 fragment1;
    private ResIntroF2 fragment2;
    private ResIntroF3 fragment3;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_intro);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        initView();
        initData();
        initEvent();

    }

    public void toRefresh(){}

    @Override
    void initView() {

        if (fragment1 == null){ fragment1 = new ResIntroF1(); }
        if (fragment2 == null){ fragment2 = new ResIntroF2(); }
        if (fragment3 == null){ fragment3 = new ResIntroF3(); }

        // The size check keeps a repeated initView call from appending the same fragments again.
        if (fragmentList.size() == 0){
            fragmentList.add(fragment1);
            fragmentList.add(fragment2);
        }

        // The adapter is reused if it already exists. The pager is still given it on every call.
        if (adapter == null){ adapter = new MyFragmentAdapter(getSupportFragmentManager()); }
        viewPager.setAdapter(adapter);

        // This must follow setAdapter, because the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    class MyFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Indexed by page position, so it needs at least as many entries as fragmentList.
         * Positions 0 and 1 map to the two labels.
         */
        String[] tittles = new String[]{"申请流程","申请要求"};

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
            // Returns the stored instance instead of a new one. FragmentPagerAdapter asks for it
            // only when it holds no fragment for that position.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
