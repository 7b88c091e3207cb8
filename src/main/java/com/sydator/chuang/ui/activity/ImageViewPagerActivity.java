package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;
import com.sydator.chuang.ui.adapter.ImageViewPagerAdapter;
import com.sydator.chuang.ui.my_view.HackyViewPager;

import java.util.ArrayList;

/**
 * Full-screen image viewer. Callers pass the images as "banner" (URLs or image keys) and the page
 * to open first as "position"; the counter shows the current page out of the total.
 */
public class ImageViewPagerActivity extends BaseActivity {

    @BindView(R.id.hvp_forum_pic_photo)
    HackyViewPager hvpForumPicPhoto;
    @BindView(R.id.image_current)
    TextView imageCurrent;
    @BindView(R.id.image_count)
    TextView imageCount;
    @BindView(R.id.count_layout)
    LinearLayout countLayout;

    private ArrayList<String> imageList;
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_pager);
        context = this;
        ButterKnife.bind(this);
        imageList = getIntent().getStringArrayListExtra("banner");
        position = getIntent().getIntExtra("position", 0);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        hvpForumPicPhoto.setAdapter(new ImageViewPagerAdapter(getSupportFragmentManager(), imageList));
        // setCurrentItem keeps the page inside the list, so an out-of-range position opens the
        // nearest page
        hvpForumPicPhoto.setCurrentItem(position);
        imageCount.setText(String.valueOf(imageList.size()));
        imageCurrent.setText(String.valueOf(hvpForumPicPhoto.getCurrentItem() + 1));
        //只有一张图时不显示页码
        countLayout.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        hvpForumPicPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                imageCurrent.setText(String.valueOf(position + 1));
            }
        });
    }
}
