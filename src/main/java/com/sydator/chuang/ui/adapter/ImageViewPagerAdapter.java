/*
 * Backs a view pager with one image fragment per URL, each built on demand from the list given to
 * the constructor; the page count is that list's size.
 */
package com.sydator.chuang.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sydator.chuang.ui.fragment.ImageFragment;

import java.util.List;

public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
    private static final String IMAGE_URL = "image";
    List<String> mDatas;
    public ImageViewPagerAdapter(FragmentManager fm, List datas) {
        super(fm);
        // Keeps a reference to the caller's list, so later changes to that list change the pages.
        this.mDatas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(mDatas.get(position));
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }
}
