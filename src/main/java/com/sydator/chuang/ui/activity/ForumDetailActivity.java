/*
 * Shows one post with its media grid and a paged comment list, and drives all loading through
 * FragmentForumPresenter, which calls back into the View_Fragment_Forum methods here. Control runs
 * toRefresh → queryForumById → setForum or setNoForum → queryComment page 1 →
 * setCommentRefreshResult. Load-more asks for currentPage + 1 and lands in
 * setCommentLoadMoreResult, and finishLoading stops both spinners. The fields forum, urlList and
 * commentList are shared between these callbacks and the two adapters, which read the lists by
 * reference. setRefreshResult and setLoadMoreResult are left empty.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.UserAndForumBean;
import com.sydator.chuang.data.source_remote.NoticeTask;
import com.sydator.chuang.presenter.presenter_impl.FragmentForumPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Forum;
import com.sydator.chuang.util.BeanConvertUtil;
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

/**
 * 动态详情: one forum post (extra "id" = BaseForumBean.getId()) with its comments. The post is
 * loaded first; its forumId is the comId its comments are stored under. Commenting also sends the
 * author a type-3 notice and a push, and sets result 102 so the forum list reloads.
 */
public class ForumDetailActivity extends BaseActivity implements View_Fragment_Forum {

    /**
     * Also a click target: it opens the author's home page once the post has loaded.
     */
    @BindView(R.id.iv_user_image)
    ImageView userImage;
    @BindView(R.id.tv_userName)
    TextView userName;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_text_content)
    TextView textContent;
    @BindView(R.id.rv_forum_images)
    RecyclerView imageRecyclerView;//图片
    @BindView(R.id.tv_comment_num)
    TextView commentNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//评论列表

    /**
     * Page size for comments; currentPage and isHasNextPage are inherited and count pages of this
     * size.
     */
    private static final int PAGE_SIZE = 10;
    private FragmentForumPresenter presenter;
    /**
     * Read from the "id" extra, and 0 when the extra is missing.
     */
    private int id;//动态id
    /**
     * Null until setForum runs; onClick and toLoadMore check it, so commenting and paging do
     * nothing before the post arrives.
     */
    private BaseForumBean forum;
    private QueryUserDetailBaseBean user;//发布者
    /**
     * Empty string when nothing is stored under USER_ID. It is compared with each comment's author
     * to offer either 删除 or 举报.
     */
    private String myUserId;
    private List<BaseCommentBean> commentList = new ArrayList<>();
    /**
     * Media URLs of the post, in order. The list is shared by reference with imageAdapter and is
     * also passed whole to ImageViewPagerActivity.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private CommonAdapter commentAdapter;
    private CommonAdapter imageAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_detail);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter = new FragmentForumPresenter(this, this, mCompositeSubscription);
        id = getIntent().getIntExtra("id", 0);
        myUserId = (String) SPUtils.get(context, "USER_ID", "");
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // Media grid of three columns.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new CommonAdapter<String>(this, R.layout.item_image_play, urlList) {
            @Override
            protected void convert(ViewHolder holder, final String url, final int position) {
                ImageView imageView = holder.getView(R.id.image_view);
                ImageView play = holder.getView(R.id.iv_play);
                // Any URL containing ".mp4" is treated as a video, wherever that text appears in
                // it.
                if (url.contains(".mp4")) {
                    // 视频的封面是它后面的一张图
                    play.setVisibility(View.VISIBLE);
                    // Example: with urlList [a.mp4, b.jpg], position 0 shows b.jpg as its cover.
                    // When the video is the last item, its own URL is loaded instead.
                    String cover = position + 1 < urlList.size() ? urlList.get(position + 1) : url;
                    Glide.with(context).load(ImageURLConvertUtil.getriginalImage(cover)).into(imageView);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, MyVideoActivity.class);
                            intent.putExtra("video", ImageURLConvertUtil.getriginalImage(url));
                            startActivity(intent);
                        }
                    });
                } else {
                    play.setVisibility(View.GONE);
                    // Grid thumbnails pass 300 to limitwidthEdge; a tap sends the unchanged URLs
                    // to the viewer.
                    Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(url, 300)).into(imageView);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ImageViewPagerActivity.class);
                            // The whole list is passed, videos included, together with the tapped
                            // position, so the viewer opens on this item and can page to the
                            // others.
                            intent.putExtra("banner", urlList);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        imageRecyclerView.setAdapter(imageAdapter);

        commentAdapter = new CommonAdapter<BaseCommentBean>(this, R.layout.item_comment, commentList) {
            @Override
            protected void convert(ViewHolder holder, final BaseCommentBean commentBean, int position) {
                ImageView user_image = holder.getView(R.id.iv_user_image);
                TextView name = holder.getView(R.id.tv_userName);
                TextView commentTime = holder.getView(R.id.tv_time);
                TextView comment = holder.getView(R.id.tv_comment);
                ImageView iv_more = holder.getView(R.id.iv_more);
                LinearLayout ll_main = holder.getView(R.id.ll_main);
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(commentBean.getUserImg(), 200))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(user_image);
                name.setText(commentBean.getUserName());
                commentTime.setText(TimeUtils.getTrueTimeFromMillis(commentBean.getCreatTime()));
                comment.setText(commentBean.getCommentText());
                // The listener is built on each bind, so the chosen action applies to this row's
                // comment.
                final OnItemSelectedListener onItemSelectedListener = new OnItemSelectedListener() {
                    @Override
                    public void getSelectedItem(String select) {
                        if (select.equals("删除")) {
                            // Result 102 is set as soon as the delete is requested, so the caller
                            // reloads when this screen closes.
                            presenter.deleteComment(commentBean.getId());
                            setResult(102);
                        } else if (select.equals("举报")) {
                            toastShort("举报成功");
                        }
                    }
                };
                iv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //自己的评论可以删除，别人的只能举报
                        if (myUserId.equals(commentBean.getUserId())) {
                            // Dialog width is 24/25 of the screen, with the division done first:
                            // 1080 / 25 = 43, and 43 × 24 = 1032 px.
                            DialogUtil.showItemSelectDialog(context, UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, "删除");
                        } else {
                            DialogUtil.showItemSelectDialog(context, UiUtils.getScreenWidth() / 25 * 24, onItemSelectedListener, "举报");
                        }
                    }
                });
                // Tapping the row body opens the commenter's home page.
                ll_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserHomePageActivity.class);
                        intent.putExtra("USER_ID", commentBean.getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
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
        // The first load goes through the same path as pull-to-refresh, so the post is fetched
        // before any comments.
        toRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_comment_2, R.id.iv_user_image})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comment_2:
                // Logged-out users are sent to QuickLoginActivity. Logged-in users get the comment
                // popup only once the post has loaded, because the popup's callback reads forum's
                // ids.
                if (!isLogin()) {
                    startActivity(new Intent(context, QuickLoginActivity.class));
                } else if (forum != null) {
                    showPopupWindow();
                }
                break;
            case R.id.iv_user_image:
                // user is null until setForum sets it, and stays null if the bean has no user; the
                // tap is then ignored.
                if (user != null) {
                    Intent intent = new Intent(context, UserHomePageActivity.class);
                    intent.putExtra("USER_ID", user.getUserId());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 评论弹窗
     */
    private void showPopupWindow() {
        // The popup is anchored to the refresh layout, and onSelect receives the typed comment
        // text.
        PopWindowHelper.popWindow(this, mRefreshLayout, new OnProductPopLinster() {
            @Override
            public void onSelect(String content) {
                // The comment is stored under forumId, the same key queryComment reads, while the
                // comment notice is sent with the post's id.
                presenter.commentForum(forum.getForumId(), content);
                String name = (String) SPUtils.get(context, "USER_NAME", "");
                String userImg = (String) SPUtils.get(context, "USER_IMAGE", "");
                // Sender name and image come from the stored USER_NAME and USER_IMAGE, and are
                // empty strings if absent. Both notices are sent right after the comment request,
                // without waiting for its reply.
                NoticeTask.pushForumCommentNotice(getStoredUserId(), forum.getUserId(), forum.getId(),
                        name, userImg, content, forum.getPhotoA());
                NoticeTask.pushSystemNotice(getStoredUserId(), forum.getUserId(), "", "动态评论", "评论了您的动态");
                setResult(102);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void setForum(UserAndForumBean bean) {
        // forum is replaced on every refresh, so later comment and paging calls use the newest
        // post data.
        forum = bean.getForumBean();
        user = bean.getUserBean();
        if (user != null) {
            Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(user.getHeadImg(), 100))
                    .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                    .into(userImage);
            userName.setText(user.getUserName());
        }
        // When the create time is null, the time view keeps whatever it showed before.
        if (forum.getCteateTime() != null) {
            time.setText(TimeUtils.getTimeFromMillis(forum.getCteateTime()));
        }
        textContent.setText(forum.getForumText());
        commentNum.setText("评论 " + forum.getCommentNum());
        // The list is cleared and refilled in place because imageAdapter holds this same list
        // object. Assigning a new list would leave the grid on the old one.
        urlList.clear();
        urlList.addAll(BeanConvertUtil.convertForumBean2UrlList(forum));
        imageAdapter.notifyDataSetChanged();
        // 评论挂在forumId下，取到动态后再加载评论
        presenter.queryComment(1, PAGE_SIZE, forum.getForumId(), true);
    }

    @Override
    public void setNoForum() {
        // Reached when the post no longer exists: the user is told, and the screen closes.
        toastShort("该动态已删除");
        finish();
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<UserAndForumBean> list, boolean hasNextPage) {

    }

    @Override
    public void setLoadMoreResult(List<UserAndForumBean> list, boolean hasNextPage) {

    }

    @Override
    public void setCommentRefreshResult(List<BaseCommentBean> list, boolean hasNextPage) {
        // Replaces the whole list and resets currentPage to 1, matching the page that setForum
        // requested.
        commentList.clear();
        commentList.addAll(list);
        currentPage = 1;
        isHasNextPage = hasNextPage;
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentLoadMoreResult(List<BaseCommentBean> list, boolean hasNextPage) {
        isHasNextPage = hasNextPage;
        // currentPage advances here, when a page arrives, and not when toLoadMore sends the
        // request.
        currentPage++;
        commentList.addAll(list);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Both spinners are stopped, because this one callback ends either a refresh or a
        // load-more.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Reloads the post (and with it the comment count), then its comments from page 1.
     */
    @Override
    public void toRefresh() {
        presenter.queryForumById(id);
    }

    @Override
    public void toLoadMore() {
        // Example: after pages 1 and 2, currentPage is 2, so page 3 is requested. With no next
        // page, or no post yet, the footer is closed at once so it does not keep spinning.
        if (isHasNextPage && forum != null) {
            presenter.queryComment(currentPage + 1, PAGE_SIZE, forum.getForumId(), false);
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void exitAndRefresh() {
        // Result 102 asks the caller to reload before this screen closes.
        setResult(102);
        finish();
    }
}
