/*
 * Shows project and office favourites as two tabs in a ViewPager, backed by CollectProjectFragment
 * and CollectOfficeFragment, with a back button that closes the screen. initView fills
 * fragmentList once, and MyFragmentAdapter serves both the pages and the tab titles from that
 * list.
 */
package com.sydator.chuang.ui.activity;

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
import com.sydator.chuang.ui.fragment.CollectOfficeFragment;
import com.sydator.chuang.ui.fragment.CollectProjectFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private FragmentPagerAdapter adapter;
    private List<Fragment> fragmentList=new ArrayList<>();
    private CollectProjectFragment collectProjectFragment;
    private CollectOfficeFragment collectOfficeFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        context=this;
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // The null and size checks stop a repeated initView call from creating new fragments or
        // adding duplicates to fragmentList.
        if (collectProjectFragment==null){
            collectProjectFragment=new CollectProjectFragment();
        }
        if (collectOfficeFragment==null){
            collectOfficeFragment =new CollectOfficeFragment();
        }
        if (fragmentList.size()==0){
            fragmentList.add(collectProjectFragment);
            fragmentList.add(collectOfficeFragment);
        }
        if (adapter==null){
            adapter=new MyFragmentAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the tab order
        // follows fragmentList.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    /**
     * Reads the activity's fragmentList directly. Titles are indexed by the same position, so
     * comTittles needs at least as many entries as fragmentList; each has two.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter{
        String[] comTittles = new String[] {"项目收藏", "办公收藏"};
        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return comTittles[position];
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
}
