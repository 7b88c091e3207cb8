/*
 * Hosts four child fragments in a ViewPager linked to a TabLayout, plus a location icon that opens
 * CityPickActivity and a manage button wired to ResourceManageActivity. Child fragments, their
 * list and the pager adapter are created once and reused if the view is rebuilt. The location icon
 * shows only on tabs after the first, and a picked city reaches the children through setLocation.
 * All View_Fragment_Space callbacks are empty here.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.FragmentSpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space;
import com.sydator.chuang.ui.activity.CityPickActivity;
import com.sydator.chuang.ui.activity.ResourceManageActivity;

import java.util.ArrayList;
import java.util.List;

public class M2_SpaceFragment extends BaseFragment implements View_Fragment_Space{

    @BindView(R.id.iv_location)
    ImageView location;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.fab_manage)
    FloatingActionButton manage;

    private FragmentSpacePresenter presenter;

    private M2_Space_ResourceFragment fragment1;//保存四个空间的碎片
    private M2_Space_TechFragment fragment2;
    private M2_Space_FounderFragment fragment3;
    private M2_Space_CoopFragment fragment4;
    /**
     * Entry order sets tab order and must line up with the titles array in MyFragmentAdapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>(4);//碎片列表
    private FragmentPagerAdapter adapter;//适配器
    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View rootView = inflater.inflate(R.layout.fragment_space, container, false);
        context = getActivity();
        ButterKnife.bind(this,rootView);
        presenter = new FragmentSpacePresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
        return rootView;
    }

    @Override
    void initView() {
        // Null checks let the fields survive a rebuilt view, so the same child instances are
        // reused instead of replaced.
        if (fragment1 == null)
            fragment1 = new M2_Space_ResourceFragment();
        if (fragment2 == null)
            fragment2 = new M2_Space_TechFragment();
        if (fragment3 == null)
            fragment3 = new M2_Space_FounderFragment();
        if (fragment4 == null)
            fragment4 = new M2_Space_CoopFragment();

        // Filled only when empty, so a second onCreateView does not add the four fragments again
        // and getCount stays 4.
        if (fragmentList.size() == 0) {
            fragmentList.add(fragment1);
            fragmentList.add(fragment2);
            fragmentList.add(fragment3);
            fragmentList.add(fragment4);
        }

        if (adapter == null)
            adapter = new MyFragmentAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);
        // The tabs take their labels from getPageTitle and follow the pager's selection.
        tabLayout.setupWithViewPager(viewPager);

        //选择切换城市
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CityPickActivity.class);
                // 313 is the request code the picked city comes back under, to the activity's
                // onActivityResult, which hands it on through setLocation.
                getActivity().startActivityForResult(intent, 313);
            }
        });
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // Starts hidden because the pager opens on tab 0, and onTabSelected runs only on later
        // selection changes. initEvent runs after initView, so this hiding holds.
        location.setVisibility(View.INVISIBLE);//刚开始隐藏起来
        manage.setVisibility(View.GONE);
        manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ResourceManageActivity.class);
                startActivity(intent);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // INVISIBLE keeps the icon's space in the layout, so the tab bar does not shift
                // when switching between tab 0 and tabs 1 to 3.
                if (tab.getPosition() == 0)
                    location.setVisibility(View.INVISIBLE);
                else
                    location.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Passes the city only to tabs 1 to 3 whose fragment is resumed. The first tab never receives
     * it, and a paused tab skips this update.
     */
    public void setLocation(String city){
        if (fragment2.isResumed())
            fragment2.setLocation(city);
        if (fragment3.isResumed())
            fragment3.setLocation(city);
        if (fragment4.isResumed())
            fragment4.setLocation(city);
    }

    @Override
    public void setRefreshResult(List<Object> result, boolean isHasNext) {

    }

    @Override
    public void setLoadMoreResult(List<Object> result, boolean isHasNext) {

    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void toRefresh() {

    }

    @Override
    public void toLoadMore() {

    }

    @Override
    public void toast(String msg) {

    }


    //tablayout和viewpager的适配器
    class MyFragmentAdapter extends FragmentPagerAdapter {

        /**
         * One title per position, 0 to 3. Its length matches the four-entry fragmentList, so
         * getPageTitle never indexes past the end.
         */
        String[] tittles = {"资源支持", "技术达人", "创业者", "项目合作"};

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
            // Returns the stored instance instead of creating one. FragmentPagerAdapter calls
            // getItem only when it holds no fragment for that position yet.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
