/*
 * Shows received likes in two tabs, one per fragment, with a back arrow that closes the screen.
 * initView builds the fragments once and puts them in fragmentList in tab order. It then hands
 * that list to a pager adapter whose titles array is indexed the same way, and the tab layout
 * takes its tabs from the pager. The screen reuses the collect layout and sets its own title.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.fragment.PraiseOfficeFragment;
import com.sydator.chuang.ui.fragment.PraiseProjectFragment;

import java.util.ArrayList;
import java.util.List;

public class PraiseActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_tittle)
    TextView tittle;
    private FragmentPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();


    private PraiseOfficeFragment praiseOfficeFragment;
    private PraiseProjectFragment praiseProjectFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    void initView() {
        tittle.setText("获赞");
        // The null and size checks let initView run again without creating new fragments or adding
        // duplicates to the list.
        if (praiseProjectFragment == null) {
            praiseProjectFragment = new PraiseProjectFragment();
        }
        if (praiseOfficeFragment == null) {
            praiseOfficeFragment = new PraiseOfficeFragment();
        }
        if (fragmentList.size() == 0) {
            // Order matters: position 0 pairs with the adapter's first title and position 1 with
            // its second.
            fragmentList.add(praiseOfficeFragment);
            fragmentList.add(praiseProjectFragment);
        }
        if (adapter == null) {
            adapter = new MyFragmentAdapter(getSupportFragmentManager());
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    /**
     * Serves pages straight from fragmentList; getCount follows the list size, so the list and the
     * titles array must stay the same length, here 2.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {


        String[] tittles = new String[]{"动态获赞", "项目获赞"};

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

}
