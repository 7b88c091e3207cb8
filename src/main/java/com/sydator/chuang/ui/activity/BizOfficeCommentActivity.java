/*
 * Shows the comments on one business room, loaded a page at a time, and lets the user post, delete
 * or report comments. onCreate reads the room id and user id, then initView builds the list
 * adapter over commentList, and initEvent wires pull-to-refresh and load-more before loading the
 * first page. AllOfficeCommentPresenter does the requests and reports back through
 * setRefreshResult, setLoadMoreResult, finishLoading and deleteSuccess. currentPage and
 * isHasNextPage are the paging state that those callbacks and toLoadMore share.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.presenter.presenter_impl.AllOfficeCommentPresenter;
import com.sydator.chuang.presenter.view_interface.View_All_Office_Comment;
import com.sydator.chuang.util.DialogUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.OnProductPopLinster;
import com.sydator.chuang.util.PopWindowHelper;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

//商业房间评论
public class BizOfficeCommentActivity extends BaseActivity implements View_All_Office_Comment {

    @BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;//总布局
    @BindView(R.id.tv_tittle)
    TextView title;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;//刷新布局
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//评论列表
    private CommonAdapter commentAdapter;
    private List<BaseCommentBean> commentList = new ArrayList<>(); //评论集合
    private AllOfficeCommentPresenter presenter;
    /**
     * Holds the last page that was appended successfully. It only moves forward in
     * setLoadMoreResult, so a failed load-more asks for the same page again.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Starts true so that the first load-more request is allowed before any result has arrived.
     */
    private boolean isHasNextPage = true;
    MultiTransformation multi;
    private int itemWidth;//图片大小
    private String myUserId;//我的用户id
    private String roomId;//商业房间id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_comment);
        // context is set before the presenter and SPUtils use it, and ButterKnife.bind must run
        // before setTitleBar and initView, which touch the bound views.
        context = this;
        ButterKnife.bind(this);
        presenter = new AllOfficeCommentPresenter(this, this, mCompositeSubscription);
        setTitleBar();
        myUserId = (String) SPUtils.get(context, "USER_ID", "");
        // roomId has to be read before initEvent, because initEvent runs toRefresh at once and the
        // query needs the room id.
        roomId = getIntent().getStringExtra("roomId");
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        title.setText("评论");
        // Two columns with 70 dp of margin in total. If getScreenWidth returns 1080 and dip2px(70)
        // returns 210, then itemWidth is (1080 - 210) / 2 = 435.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;
        multi = new MultiTransformation<>(
                //居中裁剪
                new CenterCrop(),
                //四周圆角
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)
        );
        // The adapter is built over the commentList instance itself. The result callbacks
        // therefore change that list in place and then notify the adapter; they never replace it.
        commentAdapter = new CommonAdapter<BaseCommentBean>(context, R.layout.item_comment, commentList) {
            @Override
            protected void convert(ViewHolder holder, final BaseCommentBean commentBean, final int position) {
                ImageView user_image = holder.getView(R.id.iv_user_image);
                TextView userName = holder.getView(R.id.tv_userName);
                TextView time = holder.getView(R.id.tv_time);
                TextView comment = holder.getView(R.id.tv_comment);
                ImageView iv_more = holder.getView(R.id.iv_more); //更多按钮
                LinearLayout ll_main = holder.getView(R.id.ll_main);
                //加载图片
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(commentBean.getUserImg(), 200))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation())) // 圆形变形
                        .into(user_image);
                userName.setText(commentBean.getUserName());
                // getCreatTime is treated as milliseconds and turned into display text by
                // TimeUtils.
                String timeStr = TimeUtils.getTrueTimeFromMillis(commentBean.getCreatTime());
                time.setText(timeStr);
                comment.setText(commentBean.getCommentText());
                OnItemSelectedListener onItemSelectedListener = new OnItemSelectedListener() {
                    @Override
                    public void getSelectedItem(String select) {
                        // The labels compared here are the same strings passed to
                        // showItemSelectDialog below. Delete sends the comment id to the
                        // presenter, which answers through deleteSuccess; report only shows a
                        // toast.
                        if (select.equals("删除")) {
                            presenter.deleteOfficeComment(commentBean.getId());
                        } else if (select.equals("举报")) {
                            toastShort("举报成功");
                        }
                    }
                };
                iv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The author of the comment gets the delete option and everyone else gets
                        // report, which is decided by comparing the comment's user id with the id
                        // stored at login.
                        if (null != commentBean && commentBean.getUserId().equals(myUserId)) {
                            // The dialog width divides before it multiplies, so integer rounding
                            // happens first. For a screen width of 1080 this gives 1080 / 25 = 43,
                            // then 43 * 24 = 1032, not 1036.8.
                            DialogUtil.showItemSelectDialog(context, UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, "删除");
                        } else {
                            DialogUtil.showItemSelectDialog(context, UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, "举报");
                        }
                    }
                });
                ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BizOfficeCommentActivity.this, UserHomePageActivity.class);
                        // The item is looked up by position in commentList when the tap happens,
                        // and that author's user id is passed to the profile page.
                        intent.putExtra("USER_ID", commentList.get(position).getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(commentAdapter);
    }

    @Override
    void initData() {
    }

    @Override
    void initEvent() {
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toRefresh();
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                toLoadMore();
            }
        });
        // The first page is requested only after both listeners are in place.
        toRefresh();
    }

    @Override
    public void setRefreshResult(List<BaseCommentBean> list, boolean hasNextPage) {
        // A refresh replaces everything in the list and resets paging to page 1, so any pages
        // loaded earlier are thrown away.
        commentList.clear();
        commentList.addAll(list);
        currentPage = 1;
        isHasNextPage = hasNextPage;
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<BaseCommentBean> list, boolean hasNextPage) {
        isHasNextPage = hasNextPage;
        // currentPage advances only when a page has actually arrived, which keeps it equal to the
        // number of pages now in commentList.
        currentPage++;
        commentList.addAll(list);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void toRefresh() {
        presenter.queryComment(1, PAGE_SIZE, roomId, true);
    }

    @Override
    public void toLoadMore() {
        if (isHasNextPage) {
            // Asks for the page after the last one received. For example, after pages 1 and 2 have
            // loaded, currentPage is 2 and this asks for page 3.
            presenter.queryComment((currentPage + 1), PAGE_SIZE, roomId, false);
        } else {
            // When there is no next page, no request is made, but the load-more indicator is still
            // closed so that it does not stay spinning.
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void finishLoading() {
        // Both indicators are closed whichever one started the request, so one callback serves
        // refresh and load-more alike.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_comment_2})
    public void onClick(View v) {
        // The login flag is read on every click, so a login made in QuickLoginActivity counts when
        // the user comes back and taps again.
        boolean isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comment_2:
                if (isLogin) {
                    showPopupWindow();
                } else {
                    Intent intent = new Intent(context, QuickLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void showPopupWindow() {
        // The popup is anchored to the root layout. Its onSelect receives the text the user typed
        // and posts it as a comment on this room.
        PopWindowHelper.popWindow(this, coordinatorLayout, new OnProductPopLinster() {
            @Override
            public void onSelect(String str) {
                //发表评论的回调
                presenter.commentOffice(roomId, str);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void deleteSuccess() {
        // Reloads from page 1 so that the deleted comment disappears, at the cost of pages loaded
        // by scrolling.
        toRefresh();
    }

    public void postStart(String str) {
        showSnackBar(mRefreshLayout, str);
    }

    public void postFinish(String str) {
        closeSnackBar(str);
        // After a post has finished, the snack bar is closed and the list reloaded from page 1 so
        // that the new comment is shown.
        toRefresh();
    }

    @Override
    public void toast(String msg) {

    }
}
