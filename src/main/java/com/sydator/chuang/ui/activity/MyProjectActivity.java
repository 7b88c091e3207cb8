/*
 * Shows the signed-in user's project screen: a pull-to-refresh list whose RecyclerView is given
 * the banner adapter, plus a project adapter over projectList. onCreate binds views, builds
 * MyProjectPresenter on the shared mCompositeSubscription, then runs initView, initData and
 * initEvent in that order, because each relies on the previous step. The presenter reports back
 * through the View_MyProject callbacks: setRefreshResult refills projectList, finishLoading stops
 * the indicators, and postFinish closes the snackbar and queries again. A project posted in
 * PostProjectActivity and returned with RESULT_OK is converted and put at the top of projectList.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.MyBannerBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.presenter.presenter_impl.MyProjectPresenter;
import com.sydator.chuang.presenter.view_interface.View_MyProject;
import com.sydator.chuang.ui.adapter.MyBannerAdapter;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Observer;

public class MyProjectActivity extends BaseActivity implements View_MyProject {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bar_back)
    public ImageView bar_back;

    @BindView(R.id.bar_menu_right_2)
    public ImageView bar_menu_right_2;
    private MyProjectPresenter presenter;

    private MyBannerAdapter mMyBannerAdapter;
    private List<MyBannerBean> mMyBannerBeanList = new ArrayList<>();

    /**
     * Static handle to the latest instance, set in initView; it is never cleared in this class.
     */
    public static MyProjectActivity instance;
    private CommonAdapter adapter;
    private List<QueryProjectBaseBean> projectList = new ArrayList<>();
    private Snackbar snackbar;
    /**
     * Request code passed to startActivityForResult for PostProjectActivity and matched again in
     * onActivityResult.
     */
    public static final int STARTPOSTPROJECT = 123;
    private int itemWidth;
    /**
     * Shared by every project row: CenterCrop runs first, then all four corners are rounded with a
     * radius of 10 and a margin of 0.
     */
    MultiTransformation multi;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        context = this;
        ButterKnife.bind(this);
        // The presenter gets the base class's mCompositeSubscription, so its requests are
        // collected in the same composite as this activity's.
        presenter = new MyProjectPresenter(this, this, mCompositeSubscription);
        setTitle("");
        bar_back.setVisibility(View.GONE);
        bar_menu_right_2.setBackgroundResource(R.mipmap.return_);

        // Created before initView because initView attaches this adapter to the RecyclerView.
        mMyBannerAdapter = new MyBannerAdapter(this, mMyBannerBeanList);
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.btn_create, R.id.bar_menu_right_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                // A missing "IS_LOGIN" key reads as false, so a user who never logged in gets the
                // dialog instead of the post screen.
                if ((boolean) SPUtils.get(this, "IS_LOGIN", false)) {
                    startActivityForResult(new Intent(this, PostProjectActivity.class), STARTPOSTPROJECT);
                } else {
                    showDialogAlert("请先前往登录",
                            "取消", "登录",
                            new AlertDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Login is started without a request code, so after logging in
                                    // the user must tap create again to reach PostProjectActivity.
                                    Intent intent = new Intent(MyProjectActivity.this, QuickLoginActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;
            case R.id.bar_menu_right_2:
                // The right-hand menu icon is given the return_ drawable and finishes the screen,
                // because bar_back is hidden in onCreate.
                finish();
                break;
        }
    }


    @Override
    void initView() {
        // Integer arithmetic truncates at the division. For example, a 1080px screen at density 3
        // gives 1080 - 180 = 900, then 900 / 3 * 2 = 600px.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(60)) / 3 * 2;
        instance = this;
        multi = new MultiTransformation<Bitmap>(
                new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        adapter = new CommonAdapter<QueryProjectBaseBean>(this, R.layout.item_my_project_view, projectList) {

            @Override
            protected void convert(ViewHolder holder, QueryProjectBaseBean baseBean, int position) {
                QueryProjectBaseBean projectBean = projectList.get(position);
                ImageView banner_img = holder.getView(R.id.banner_img);
                TextView banner_title = holder.getView(R.id.banner_title);
                TextView up_time = holder.getView(R.id.banner_up_time);
                TextView deleteText = holder.getView(R.id.banner_delete);
                TextView upText = holder.getView(R.id.banner_up);
                // Every row image fills the row's width and has the fixed height itemWidth,
                // whatever size the logo is.
                RelativeLayout.LayoutParams imgParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth);
                banner_img.setLayoutParams(imgParam);
                // A logo is loaded only when present. A null or empty logo never reaches
                // getriginalImage; any earlier load on this row is cleared instead.
                if (projectBean.getProjectLogo() != null && !projectBean.getProjectLogo().equals("")) {
                    Glide.with(MyProjectActivity.this)
                            .load(ImageURLConvertUtil.getriginalImage(projectBean.getProjectLogo()))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(banner_img);
                } else {
                    Glide.with(MyProjectActivity.this).clear(banner_img);
                    banner_img.setImageDrawable(null);
                }
                banner_title.setText(projectBean.getProjectName());
                // createTime is rendered through TimeUtils.getTimeFromMillis.
                up_time.setText(TimeUtils.getTimeFromMillis(projectBean.getCreateTime()));

                switch (baseBean.getNewsVertify()) {
                    case "1":
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                    default:

                        break;
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyProjectActivity.this, ProjectDetailActivity.class);
                        // The row's bean goes to ProjectDetailActivity under the "PROJECT" key.
                        intent.putExtra("PROJECT", baseBean);
                        startActivity(intent);
                    }
                });

                deleteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogAlert("确认删除 " + baseBean.getProjectName() + "?"
                                , "取消", "删除"
                                , new AlertDialogCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // Only the confirm button deletes, by the bean's id.
                                        // projectList is not changed here, so the row stays until
                                        // a later refresh replaces the list.
                                        presenter.deleteMyProjects(baseBean.getId());
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
            }

        };

        // The RecyclerView is given mMyBannerAdapter, so the rows it draws come from the banner
        // data loaded in initData.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mMyBannerAdapter);
        // Load-more is switched off, so toLoadMore only closes the indicator.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    void initData() {
        // A raw Observer is used: errors and completion are ignored, and only onNext changes
        // state.
        presenter.getAdavert(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                Log.i("tag", "onNext: " + o);
                // This clears the list that the adapter was built with before the field is pointed
                // at the newly parsed list.
                mMyBannerBeanList.clear();
                JsonParser parser = new JsonParser();
                // The response object is turned back into JSON with mGson. It must be an object
                // with a "data" array, otherwise getAsJsonObject or getAsJsonArray throws. For
                // example, {"data":[{..},{..}]} gives two MyBannerBean entries.
                JsonElement element = parser.parse(mGson.toJson(o));
                JsonArray array = element.getAsJsonObject().get("data").getAsJsonArray();
                mMyBannerBeanList = mGson.fromJson(array, new TypeToken<List<MyBannerBean>>() {
                }.getType());
                mMyBannerAdapter.setNewData(mMyBannerBeanList);
            }
        });

    }

    @Override
    void initEvent() {
        // The first query runs right away, before the refresh listeners are attached.
        toRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toRefresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                toLoadMore();
            }
        });

    }

    @Override
    public void toast(String content) {
        toastShort(content);
    }

    @Override
    public void setRefreshResult(List<QueryProjectBaseBean> data) {
        //首项的 newsVertify 为 "0" 时将其移除
        if (data.size() != 0) {
            // Only index 0 is checked. For example, newsVertify values ["0","0","2"] become
            // ["0","2"]. The caller's list is changed in place, so it must be mutable.
            QueryProjectBaseBean bean = data.get(0);
            if (bean.getNewsVertify() != null && bean.getNewsVertify().equals("0")) {
                data.remove(0);
            }
        }
        // projectList is refilled rather than replaced, so the adapter keeps the same list
        // reference.
        projectList.clear();
        projectList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<QueryProjectBaseBean> data) {

    }

    @Override
    public void toRefresh() {
        // With no stored "USER_ID", an empty string is sent as the user id.
        presenter.queryMyProjects((String) SPUtils.get(this, "USER_ID", ""));
    }

    @Override
    public void toLoadMore() {
        finishLoading();
    }

    @Override
    public void finishLoading() {
        // Both indicators are finished, so whichever one started (refresh or load-more) stops.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    public void postStart(String content) {
        // The snackbar is anchored on the refresh layout. postFinish closes it and queries again.
        showSnackBar(mRefreshLayout,content);
    }

    @Override
    public void postFinish(String content) {
        closeSnackBar(content);
        toRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == MyProjectActivity.STARTPOSTPROJECT) {
            // A RESULT_OK result must carry an Intent with a "POST_PROJECT" extra; a null data
            // Intent throws here.
            PostProjectBean postBean = (PostProjectBean) data.getSerializableExtra("POST_PROJECT");
            QueryProjectBaseBean bean = BeanConvertUtil.concertProjectPost2Query(postBean);
            // An entry with newsVertify "0", or with none, is left out. This matches
            // setRefreshResult, which drops a leading "0" entry.
            if (bean.getNewsVertify() != null && !bean.getNewsVertify().equals("0")) {
                bean.setTextK("loading");
                // The converted post, marked with textK "loading", is put at index 0 and the whole
                // list is redrawn.
                projectList.add(0, bean);
                adapter.notifyDataSetChanged();
            }
        }

    }
}
