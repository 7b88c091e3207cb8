/*
 * Shows a paged list of projects, with the first project of each refresh pulled out as a large
 * header image above the list. onCreateView binds the views, builds a FragmentDiscoverPresenter
 * around this fragment, wires the refresh layout and starts one refresh. The presenter is handed
 * this fragment as its View_Fragment_Discover, and results come back through setRefreshResult,
 * setLoadMoreResult and finishLoading. A refresh fetches page 1 and replaces the list, while
 * load-more fetches currentPage+1 and appends it; both share currentPage, isHasNextPage and
 * projectList.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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

public class M1_Discover_FreshFragment extends BaseFragment implements View_Fragment_Discover {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.first_image)
    ImageView firstImage;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    private static final int PAGE_SIZE = 10;
    /**
     * Last page merged into the list. setRefreshResult resets it to 1 and setLoadMoreResult raises
     * it by one, and sending a request never changes it, so it only moves once a page has arrived.
     */
    private int currentPage=1;
    /**
     * Backing list handed to the adapter and changed in place before each notifyDataSetChanged, so
     * the reference must not be replaced. It holds every loaded project except the header one.
     */
    private List<QueryProjectBaseBean> projectList=new ArrayList<>();
    /**
     * The header click listener reads this field when tapped, so it opens the first item of the
     * latest non-empty refresh.
     */
    private QueryProjectBaseBean firstProject;
    private CommonAdapter adapter;

    private FragmentDiscoverPresenter presenter;
    private Context context;
    /**
     * Shared by the row thumbnails and the header image, so both get the same crop and rounded
     * corners.
     */
    MultiTransformation multi;

    @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            View view=inflater.inflate(R.layout.fragment_dis_fresh, container, false);
            // Binding must happen before initView, which uses recyclerView and the other bound
            // views.
            ButterKnife.bind(this,view);
            context=getActivity();
            // The presenter has to exist before initEvent, because initEvent ends with toRefresh,
            // which calls it.
            presenter=new FragmentDiscoverPresenter(context,this,mCompositeSubscription);
            initView();
            initData();
            initEvent();

            return view;
        }

        @Override
        void initView() {
            // Center-crops first, then rounds all four corners with radius 10 and margin 0.
            multi = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

            // Reads each bean from projectList every time a row is bound, so rows show whatever
            // the list holds when the adapter is notified.
            adapter=new CommonAdapter<QueryProjectBaseBean>(getActivity(),R.layout.item_project_by_progress,projectList) {
                @Override
                protected void convert(ViewHolder holder, final QueryProjectBaseBean baseBean, int position) {
                    ImageView imageView=holder.getView(R.id.iv_image);
                    TextView projectNameView=holder.getView(R.id.tv_project_name);
                    TextView readNumView=holder.getView(R.id.tv_read_num);
                    TextView contentView=holder.getView(R.id.tv_content);

                    // Row thumbnails go through limitwidthEdge with 200, while the header image
                    // uses getriginalImage.
                    Glide.with(context)
                            .load(ImageURLConvertUtil.limitwidthEdge(baseBean.getProjectLogo(),200))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(imageView);

                    projectNameView.setText(baseBean.getProjectName());
                    readNumView.setText(baseBean.getReadNum()+"阅读");
                    // The description falls back in order: textA if non-null and non-empty, else
                    // textB under the same test, else the fixed placeholder; e.g. textA "" and
                    // textB "abc" shows "abc".
                    if (baseBean.getTextA()!=null&&!baseBean.getTextA().equals(""))
                        contentView.setText(baseBean.getTextA());
                    else if (baseBean.getTextB()!=null&&!baseBean.getTextB().equals(""))
                        contentView.setText(baseBean.getTextB());
                    else contentView.setText("暂无文字描述");

                    //点击条目跳转到详情页面
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures the baseBean of this bind, so a recycled row
                            // view opens the project it was last bound to.
                            Intent intent=new Intent(getActivity(), ProjectDetailActivity.class);
                            intent.putExtra("PROJECT",baseBean);
                            startActivity(intent);
                        }
                    });
                }
            };
            // Vertical scrolling is turned off so the list moves with nestedScrollView, together
            // with the header, instead of scrolling on its own.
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
                    // toLoadMore asks for currentPage+1 only while isHasNextPage is true and
                    // currentPage is below 5; otherwise it just closes the load animation. For
                    // example, currentPage 4 requests page 5, the result raises it to 5, and the
                    // next pull stops. With full pages that is at most 50 projects, 49 of them as
                    // rows.
                    toLoadMore();
                }
            });
            //初始化默认刷新一次
            toRefresh();
        }

    //刷新
    public void toRefresh(){
        // Scrolls both the list and the outer scroll view to the top, starts the refresh
        // animation, then asks for page 1 with PAGE_SIZE and the refresh flag set.
        recyclerView.smoothScrollToPosition(0);
        nestedScrollView.fullScroll(View.FOCUS_UP);
        mRefreshLayout.autoRefresh();
        //加载第一页
        presenter.queryRefreshProject(1,PAGE_SIZE,true);
    }
    //加载
    public void toLoadMore(){
        //有下一页，并且总页数没有达到5页   加载更多
        if (isHasNextPage&&currentPage<5){
            //当前页在结果返回后再递增
            presenter.queryRefreshProject(currentPage+1,PAGE_SIZE,false);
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
            //获取集合中的第一个对象作为首图展示
        if (result.size()!=0) {
            // With a non-empty result the first item becomes the header. An empty result leaves
            // the previous header image and listener in place while the rows are cleared.
            firstProject = result.get(0);
            Glide.with(context)
                    .load(ImageURLConvertUtil.getriginalImage(firstProject.getProjectLogo()))
                    .apply(RequestOptions.bitmapTransform(multi)).into(firstImage);
            // Removed from the result list itself so the header project is not repeated as the
            // first row; e.g. 10 results give one header and 9 rows.
            result.remove(0);

            //点击首图跳转到详情页面
            firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(), ProjectDetailActivity.class);
                    intent.putExtra("PROJECT",firstProject);
                    startActivity(intent);
                }
            });
        }

        // A refresh replaces the rows rather than appending, and resets paging so the next
        // load-more asks for page 2.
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
        // currentPage advances only here, after the page has arrived.
        isHasNextPage=isHasNext;
        currentPage++;
        projectList.addAll(result);
        adapter.notifyDataSetChanged();
    }

    //加载动画结束
    @Override
    public void finishLoading() {
        // Closes both animations, so the same callback ends either a refresh or a load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

}
