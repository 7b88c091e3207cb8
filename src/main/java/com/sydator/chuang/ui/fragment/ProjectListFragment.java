/*
 * Shows the projects of the user whose id arrives as the host activity's USER_ID extra, as one
 * unpaged list. toRefresh picks the own-projects query when that id equals the stored USER_ID, and
 * otherwise picks the other-user query. The result arrives in setRefreshResult, which replaces the
 * rows. Load-more and finishLoading only end the loading state on UserHomePageActivity. Each row
 * shows the logo at a fixed height, the project name and the formatted creation time. Tapping a
 * row opens the project detail screen.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.presenter_impl.MyProjectPresenter;
import com.sydator.chuang.presenter.view_interface.View_MyProject;
import com.sydator.chuang.ui.activity.ProjectDetailActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ProjectListFragment extends BaseFragment implements View_MyProject {
    private CommonAdapter mAdapter;
    private List<QueryProjectBaseBean> projectList = new ArrayList<>();
    private MyProjectPresenter presenter;
    MultiTransformation multi;
    private Context context;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Pixel height given to every row's image, computed once in initView.
     */
    private int itemWidth;

    private static final int PAGE_SIZE = 10;

    private String userId;
    private int currentPage = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.fragment_project_list, container, false);

        context = getActivity();
        ButterKnife.bind(this, contentView);
        presenter = new MyProjectPresenter(context, this, mCompositeSubscription);
        // Read from the hosting activity's intent, not from fragment arguments, so the host must
        // carry USER_ID.
        userId = getActivity().getIntent().getStringExtra("USER_ID");
        initView();
        initData();
        initEvent();

        return contentView;
    }

    @Override
    void initView() {
        multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        // Integer division happens before the multiply. For example, a 1080 px screen with
        // dip2px(60) returning 180 gives (1080 - 180) / 3 * 2 = 300 * 2 = 600.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(60)) / 3 * 2;

        mAdapter = new CommonAdapter<QueryProjectBaseBean>(getActivity(), R.layout.item_my_project, projectList) {
            @Override
            protected void convert(ViewHolder holder, QueryProjectBaseBean baseBean, int position) {
                QueryProjectBaseBean bean = projectList.get(position);
                ImageView image = holder.getView(R.id.iv_image);
                TextView projectName = holder.getView(R.id.tv_project_name);
                TextView timeText = holder.getView(R.id.tv_time);
                ImageView moreIcon = holder.getView(R.id.iv_more);
                TextView loadingText = holder.getView(R.id.tv_loading);


                // New params are built on each bind so that every image keeps the full row width
                // and the fixed itemWidth height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemWidth);
                image.setLayoutParams(params);

                ImageView cooperateIcon = holder.getView(R.id.iv_cooperate);

                if (bean.getProjectLogo() != null && !bean.getProjectLogo().equals("")) {
                    Glide.with(ProjectListFragment.this)
                            .load(ImageURLConvertUtil.getriginalImage(bean.getProjectLogo()))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(image);
                } else {
                    // Cancels any pending load and drops the old bitmap so a recycled row shows no
                    // stale logo.
                    Glide.with(ProjectListFragment.this).clear(image);
                    image.setImageDrawable(null);
                }

                projectName.setText(bean.getProjectName());
                // getCreateTime is passed to TimeUtils.getTimeFromMillis and shown as formatted
                // text.
                timeText.setText(TimeUtils.getTimeFromMillis(bean.getCreateTime()));
                // Both icons are hidden for every row in this list.
                cooperateIcon.setVisibility(View.GONE);
                moreIcon.setVisibility(View.GONE);

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // This fragment has no refresh listener of its own, so the only load starts here during
        // onCreateView.
        toRefresh();
    }


    @Override
    public void toRefresh() {
        // A null userId fails this check and goes to queryOtherProjects with null.
        if (userId != null && userId.equals(SPUtils.get(context, "USER_ID", ""))) {
            presenter.queryMyProjects(userId);
        } else {
            presenter.queryOtherProjects(userId);
        }

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void toLoadMore() {
        // Paging is not supported here, so a load-more gesture only ends the host's loading state.
        finishLoading();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<QueryProjectBaseBean> list) {
        // The size check skips empty lists. Only the first item is tested, and it is removed from
        // the caller's list itself when its getNewsVertify is "0".
        if (list.size() != 0) {
            QueryProjectBaseBean bean = list.get(0);
            if (bean.getNewsVertify() != null && bean.getNewsVertify().equals("0")) {
                list.remove(0);
            }
        }
        projectList.clear();
        projectList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<QueryProjectBaseBean> list) {

    }

    @Override
    public void postFinish(String msg) {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void finishLoading() {
        // isDestroyed needs API 17, which is why this method and toLoadMore carry RequiresApi. It
        // relies on the static UserHomePageActivity.instance.
        if (!UserHomePageActivity.instance.isDestroyed()) {
            UserHomePageActivity.instance.finishLoading();
        }
    }
}
