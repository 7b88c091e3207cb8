package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentSpaceTechPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_tech;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Location-filtered list of tech experts with pull-to-refresh and paged load-more of PAGE_SIZE rows.
 */
public class M2_Space_TechFragment extends BaseFragment implements View_Fragment_Space_tech {

    private FragmentSpaceTechPresenter presenter;
    private Context context;

    private CommonAdapter adapter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String location = "";

    MultiTransformation multi;

    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;

    private List<QueryUserDetailBaseBean> userList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.refresh_recycler_view, container, false);

        context = getActivity();
        ButterKnife.bind(this, v);
        presenter = new FragmentSpaceTechPresenter(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();

        return v;
    }

    @Override
    void initData() {
    }

    @Override
    void initView() {
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));// 圆角

        adapter = new CommonAdapter<QueryUserDetailBaseBean>(getActivity(), R.layout.item_certify_user_list, userList) {
            @Override
            protected void convert(ViewHolder holder, final QueryUserDetailBaseBean baseBean, int position) {
                ImageView avatar = ((ImageView) holder.getView(R.id.iv_user_image));
                TextView userName = ((TextView) holder.getView(R.id.tv_userName));
                TextView company = ((TextView) holder.getView(R.id.tv_user_company));
                TextView job = ((TextView) holder.getView(R.id.tv_position));

                Glide.with(context)
                        .load(ImageURLConvertUtil
                                .limitwidthEdge(baseBean.getHeadImg(), 200))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(avatar);
                userName.setText(baseBean.getUserName());
                ImageView iv_vip =((ImageView)holder.getView(R.id.iv_vip_tag));
                if(baseBean.getUsesCertify()!=null && baseBean.getUsesCertify()==1)
                {
                    iv_vip.setVisibility(View.VISIBLE);
                }
                else
                    iv_vip.setVisibility(View.GONE);
                company.setText(baseBean.getCorporatName());
                job.setText(baseBean.getIndustry());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到用户详情
                        Intent intent = new Intent(getActivity(), UserHomePageActivity.class);
                        intent.putExtra("USER_ID", baseBean.getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    void initEvent() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                toRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                toLoadMore();
            }
        });
        toRefresh(); // 进入界面就刷新
    }

    @Override
    public void toRefresh() {
        presenter.queryUserTechByLocation(1, PAGE_SIZE, location, true);
    }

    @Override
    public void toLoadMore() {
        if (isHasNextPage)
            presenter.queryUserTechByLocation(currentPage + 1, PAGE_SIZE, location, false);
        else
            mRefreshLayout.finishLoadMore();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<QueryUserDetailBaseBean> userList, boolean hasNextPage) {
        this.userList.clear();
        currentPage = 1;
        isHasNextPage = hasNextPage;
        this.userList.addAll(userList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<QueryUserDetailBaseBean> userList, boolean hasNextPage) {
        isHasNextPage = hasNextPage;
        currentPage++;
        this.userList.addAll(userList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    // 地点筛选
    public void setLocation(String location) {
        this.location = location;
        toRefresh();
    }
}
