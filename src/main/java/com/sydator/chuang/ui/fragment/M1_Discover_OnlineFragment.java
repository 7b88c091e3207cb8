/*
 * Shows the same paged project list with a header image as the fresh tab, but every request goes
 * to queryNewsByProgress with the progress label "已上线". onCreateView binds the views, creates the
 * presenter with this fragment as its View_Fragment_Discover, wires refresh and load-more and
 * starts one refresh. Results return through setRefreshResult, setLoadMoreResult and
 * finishLoading. Refresh replaces the list from page 1 and load-more appends the next page, both
 * sharing currentPage, isHasNextPage and projectList.
 */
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
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentDiscoverPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Discover;
import com.sydator.chuang.ui.activity.ProjectDetailActivity;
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

public class M1_Discover_OnlineFragment extends BaseFragment implements View_Fragment_Discover {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.first_image)
    ImageView firstImage;

    private static final int PAGE_SIZE = 10;
    /**
     * Last page merged into the list. It is reset to 1 on refresh and raised by one only when a
     * load-more result arrives.
     */
    private int currentPage=1;
    /**
     * Backing list of the adapter, changed in place before each notifyDataSetChanged. It holds
     * every loaded project except the header one.
     */
    private List<QueryProjectBaseBean> projectList=new ArrayList<>();
    /**
     * Read by the header click listener at tap time, so it opens the first item of the latest
     * non-empty refresh.
     */
    private QueryProjectBaseBean firstProject;
    private CommonAdapter adapter;
    private FragmentDiscoverPresenter presenter;
    private Context context;
    MultiTransformation multi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the same layout as the fresh tab, but no NestedScrollView is bound here.
        View view=inflater.inflate(R.layout.fragment_dis_fresh, container, false);
        context=getActivity();
        ButterKnife.bind(this,view);
        // The presenter must exist before initEvent, whose final toRefresh calls it; binding above
        // must precede initView, which uses the bound views.
        presenter=new FragmentDiscoverPresenter(context,this,mCompositeSubscription);
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    void initView() {
        // Center-crop followed by corner rounding with radius 10 and margin 0, shared by row
        // thumbnails and the header image.
        multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        adapter=new CommonAdapter<QueryProjectBaseBean>(getActivity(),R.layout.item_project_by_progress,projectList) {
            @Override
            protected void convert(ViewHolder holder, final QueryProjectBaseBean baseBean, int position) {
                ImageView imageView=holder.getView(R.id.iv_image);
                TextView projectNameView=holder.getView(R.id.tv_project_name);
                TextView readNumView=holder.getView(R.id.tv_read_num);
                TextView contentView=holder.getView(R.id.tv_content);

                Glide.with(context)
                        .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getProjectLogo(),200))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(imageView);

                projectNameView.setText(baseBean.getProjectName());
                readNumView.setText(baseBean.getReadNum()+"阅读");
                // The description falls back in order: textA if non-null and non-empty, else textB
                // under the same test, else the placeholder; e.g. textA null and textB "" shows
                // the placeholder.
                if (baseBean.getTextA()!=null&&!baseBean.getTextA().equals(""))
                    contentView.setText(baseBean.getTextA());
                else if (baseBean.getTextB()!=null&&!baseBean.getTextB().equals(""))
                    contentView.setText(baseBean.getTextB());
                else contentView.setText("暂无文字描述");

                //点击条目跳转到详情页面
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures the baseBean of this bind, so a recycled row view opens the
                        // project it was last bound to.
                        Intent intent=new Intent(getActivity(), ProjectDetailActivity.class);
                        intent.putExtra("PROJECT",baseBean);
                        startActivity(intent);
                    }
                });
            }
        };
        // Vertical scrolling is disabled, so the list does not scroll by itself and moves with its
        // containing layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    void initData() {
    }

    @Override
    void initEvent() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                toRefresh();
            }
        });
        //加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // toLoadMore requests currentPage+1 only while isHasNextPage is true and
                // currentPage is below 5, otherwise it closes the load animation. Page 5 is
                // therefore the last fetched: currentPage 4 requests 5, the result raises it to 5,
                // and the next pull stops.
                toLoadMore();
            }
        });
        //初始化默认刷新一次
        toRefresh();
    }

    //刷新
    public void toRefresh(){
        // Starts the refresh animation, returns the list to its first item and requests page 1 of
        // "已上线" projects with the refresh flag set.
        mRefreshLayout.autoRefresh();
        recyclerView.scrollToPosition(0);
        //加载第一页
        presenter.queryNewsByProgress(1,PAGE_SIZE,true,"已上线");
    }
    //加载
    public void toLoadMore(){
        //有下一页，并且总页数没有达到5页   加载更多
        if (isHasNextPage&&currentPage<5){
            //当前页在结果返回后再递增
            presenter.queryNewsByProgress(currentPage+1,PAGE_SIZE,false,"已上线");
        }else {
            //关闭加载动画
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void toast(String text) {
        toastShort(text);
    }

    //刷新结果
    @Override
    public void setRefreshResult(List<QueryProjectBaseBean> result, boolean isHasNext) {
        // An empty result skips the header update, so the previous header image and listener stay
        // while the rows are cleared.
        if (result.size()!=0) {
            //获取集合中的第一个对象作为首图展示
            firstProject = result.get(0);
            Glide.with(context)
                    .load(ImageURLConvertUtil.getriginalImage(firstProject.getProjectLogo()))
                    .apply(RequestOptions.bitmapTransform(multi)).into(firstImage);
            // Removes the first item from the result list itself so it is not repeated as a row;
            // e.g. 10 results give one header and 9 rows.
            result.remove(0);

            //点击首图跳转到详情页面
            firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                    intent.putExtra("PROJECT", firstProject);
                    startActivity(intent);
                }
            });
        }
        // Replaces rather than appends, and resets paging so the next load-more asks for page 2.
        projectList.clear();
        //重置当前页=1
        currentPage=1;
        isHasNextPage=isHasNext;
        projectList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    //加载更多
    @Override
    public void setLoadMoreResult(List<QueryProjectBaseBean> result, boolean isHasNext) {
        // Appends the page and advances currentPage only once that page has arrived.
        isHasNextPage=isHasNext;
        currentPage++;
        projectList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    //加载动画结束
    @Override
    public void finishLoading() {
        // Closes both animations, so this one callback ends either a refresh or a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }
}
