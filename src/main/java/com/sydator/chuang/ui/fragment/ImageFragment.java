package com.sydator.chuang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sydator.chuang.util.ImageURLConvertUtil;

/**
 * One page of ImageViewPagerActivity: shows a single image, fitted to the screen. A tap closes the
 * viewer.
 */
public class ImageFragment extends BaseFragment {

    private static final String IMAGE_URL = "image";
    private ImageView imageView;
    private String url;

    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        url = getArguments().getString(IMAGE_URL);
        initView();
        initData();
        initEvent();
        return imageView;
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {
        // 列表里可能是完整地址，也可能只是七牛的key
        String path = url != null && url.startsWith("http") ? url : ImageURLConvertUtil.getriginalImage(url);
        Glide.with(this).load(path).into(imageView);
    }

    @Override
    void initEvent() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }
}
