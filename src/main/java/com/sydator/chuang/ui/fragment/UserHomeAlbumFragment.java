/*
 * Shows a user's album as a vertical list of AlbumBean items. Loading is driven from outside:
 * findBusImage asks SpacePresenter for the user's images, and the presenter calls back
 * setRefreshResult. setRefreshResult parses the JSON array result into AlbumBean objects and hands
 * them to the adapter. initData is empty, so toRefresh loads nothing on its own.
 */
package com.sydator.chuang.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.AlbumBean;
import com.sydator.chuang.presenter.presenter_impl.SpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.ui.adapter.AlbumFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 用户个人空间页面 ，相册
 */

public class UserHomeAlbumFragment extends BaseFragment implements View_Space{
    @BindView(R.id.recyclerView) RecyclerView recyclerView; // 相册列表

    private AlbumFragmentAdapter mAlbumAdapter;
    private SpacePresenter mSpacePresenter;
    private CompositeSubscription mCompositeSubscription;
    private AlbumBean mAlbumBean = new AlbumBean();
    /**
     * First list handed to the adapter. setRefreshResult swaps in a newly parsed list rather than
     * filling this one.
     */
    private List<AlbumBean> mAlbumBeanList = new ArrayList<>();
    private List<String> img = new ArrayList<>();

    /**
     * Static holder set by setUserId and shared by every instance.
     */
    public static String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 连接xml
        View view = inflater.inflate(R.layout.fragment_user_album, container, false);
        // The presenter is created before binding. findBusImage creates one too if it runs before
        // onCreateView.
        mSpacePresenter = new SpacePresenter(getActivity(), this, mCompositeSubscription);
        ButterKnife.bind(this, view);
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    void initView() {
        mAlbumAdapter = new AlbumFragmentAdapter(mAlbumBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAlbumAdapter);

    }

    @Override
    void initData() {
    }
    @Override
    void initEvent() {
    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(Object data) {
        mAlbumBeanList.clear();
        // The result must serialize to a JSON array. Example: three album objects give three
        // AlbumBean rows.
        JsonArray jsonArray = new JsonParser().parse(mGson.toJson(data)).getAsJsonArray();
        mAlbumBeanList = mGson.fromJson(jsonArray, new TypeToken<List<AlbumBean>>(){}.getType());

        mAlbumAdapter.setNewData(mAlbumBeanList);
    }

    @Override
    public void toLoadMore() {

    }

    @Override
    public void toRefresh() {
        initData();
    }

    /**
     * Needs no bound views; the images arrive later through setRefreshResult.
     */
    public void findBusImage(String userId) {
        if (mSpacePresenter == null) {
            mSpacePresenter = new SpacePresenter(getActivity(), this, mCompositeSubscription);
        }
        mSpacePresenter.findBusImage(userId);
    }

    public static void setUserId(String userId) {
        UserHomeAlbumFragment.userId = userId;
    }
}
