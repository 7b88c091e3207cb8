/*
 * Lists the users in a person's space and opens a user's home page when one is tapped. A
 * SpacePresenter fetches the data by user id, and setRefreshResult turns the untyped result into
 * SpaceUserHomeBean objects for the adapter. The static isOther flag decides the first load: when
 * false, initData queries the logged-in user's id from preferences; when true, nothing loads until
 * find(id) is called. Refresh, load-more and finishLoading do nothing here.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.SpaceFragmentBean;
import com.sydator.chuang.data.bean.SpaceUserHomeBean;
import com.sydator.chuang.presenter.presenter_impl.SpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
import com.sydator.chuang.ui.adapter.SpaceUserHomeAdapter;
import com.sydator.chuang.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class UserHomeSpaceFragment extends BaseFragment implements View_Space {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SpaceFragmentBean mSpaceFragmentBean;
    private SpacePresenter mSpacePresenter;
    private SpaceUserHomeAdapter mSpaceUserHomeAdapter;
    /**
     * Replaced by each result, and the click handler reads it by position, so it must stay the
     * same list the adapter shows.
     */
    private List<SpaceUserHomeBean> mSpaceUserHomeBeanList=new ArrayList<>();
    private String id;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_space, container, false);
        ButterKnife.bind(this,view);
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void toRefresh() {
    }

    @Override
    public void toLoadMore() {

    }

    @Override
    public void finishLoading() {
    }

    @Override
    void initView() {
        // The presenter is created before initData, which may call it at once.
        mSpacePresenter=new SpacePresenter(getActivity(),this,mCompositeSubscription);
        mSpaceUserHomeAdapter = new SpaceUserHomeAdapter(R.layout.item_space_activity_view,mSpaceUserHomeBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mSpaceUserHomeAdapter);
    }

    @Override
    void initData() {
        // isOther is static, so the value last set by setIsOther applies to every instance of this
        // fragment.
        if (!isIsOther()){
            String id = (String) SPUtils.get(getActivity(),"USER_ID","");
            mSpacePresenter.selectSpaceByUserId(id);
        }
    }

    @Override
    void initEvent() {
        mSpaceUserHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(getActivity(), UserHomePageActivity.class);
                // The tapped row's user id is sent under "USER_ID", the key the forum fragment
                // reads to pick its profile.
                intent.putExtra("USER_ID",mSpaceUserHomeBeanList.get(position).getUserId());
                startActivity(intent);
            }
        });

    }


    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(Object object) {
        Log.i("tag", "setRefreshResult: " + object);
        // The result arrives as a plain Object, so it is serialized with mGson and parsed back as
        // a JSON array before typed conversion; a result that is not an array makes getAsJsonArray
        // throw.
        JsonArray array = new JsonParser().parse(mGson.toJson(object)).getAsJsonArray();
        mSpaceUserHomeBeanList = mGson.fromJson(array, new TypeToken<List<SpaceUserHomeBean>>() {
        }.getType());
        // setNewData gives the adapter the same list now held in the field, keeping click
        // positions aligned with the rows.
        mSpaceUserHomeAdapter.setNewData(mSpaceUserHomeBeanList);
    }

    public void find(String id) {
        this.id=id;
        // find may run before initView has made a presenter, so one is created on demand here.
        if (mSpacePresenter == null) {
            mSpacePresenter = new SpacePresenter(getActivity(), this, mCompositeSubscription);
        }
        mSpacePresenter.selectSpaceByUserId(id);
    }

    public static boolean isOther;

    public static boolean isIsOther() {
        return isOther;
    }

    public static void setIsOther(boolean isOther) {
        UserHomeSpaceFragment.isOther = isOther;
    }
}
