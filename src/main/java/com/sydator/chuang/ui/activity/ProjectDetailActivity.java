/*
 * Shows one project's detail page. On creation it reads the project from the intent and asks the
 * presenter for the full detail, the owner's profile and a read-count increment. The presenter
 * answers through setProjectDetail, setUserImage, praiseSuccess and collectSuccess, which fill and
 * update the views. The detail becomes text and image items in a RecyclerView that doesn't scroll
 * itself, inside a NestedScrollView whose scroll direction slides a bottom action bar and a
 * download bar in opposite directions. Praise, collect and chat need the stored login flag, and
 * they use toUserId and userName, which are set only once the profile callback has run.
 */
package com.sydator.chuang.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.TextAndImageBean;
import com.sydator.chuang.presenter.presenter_impl.ProjectDetailPresenter;
import com.sydator.chuang.presenter.view_interface.View_ProjectDetail;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.StringUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util.ValidatorUtil;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.codeboy.android.aligntextview.AlignTextView;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * project_detail page
 */
public class ProjectDetailActivity extends BaseActivity implements View_ProjectDetail {

    @BindView(R.id.tv_title) TextView title;
    @BindView(R.id.iv_back) ImageView back;
    @BindView(R.id.tv_project_name) TextView projectName;
    @BindView(R.id.tv_project_type) TextView projectType;
    @BindView(R.id.tv_read_num) TextView readNum;
    @BindView(R.id.tv_project_detail)TextView detailView;
    @BindView(R.id.tv_project_progress) TextView projectProgress;
    @BindView(R.id.iv_praise) ImageView praiseIcon;
    @BindView(R.id.tv_praise) TextView praiseNum;
    @BindView(R.id.tv_collect) TextView collect;
    @BindView(R.id.tv_contact) TextView contact;
    @BindView(R.id.iv_user_image) ImageView userImage;
    @BindView(R.id.tv_company) TextView company;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.iv_logo) ImageView projectLogo;
    @BindView(R.id.iv_down_logo) ImageView downloadLogo;
    @BindView(R.id.ll_bottom) LinearLayout bottomView;
    @BindView(R.id.tv_download) TextView downloadText;
    @BindView(R.id.rl_top) RelativeLayout topView;
    @BindView(R.id.ll_download) LinearLayout downLoadLayout;
    @BindView(R.id.nested_scroll_view) NestedScrollView scrollView;

    /**
     * Starts true because the bottom bar is visible at first; the scroll listener flips it so each
     * slide animation runs once per change of direction.
     */
    private boolean isshowBottom = true;
    /**
     * Cached copy of the "IS_LOGIN" preference, read again in onClick so it follows a login made
     * after the page opened.
     */
    private boolean isLogin;
    private ProjectDetailPresenter presenter;
    private PostProjectBean projectBean;
    /**
     * Shared Glide transformation built in initView: center crop, then corners of radius 10 with
     * no margin, used for every rich-text image.
     */
    MultiTransformation multi;
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter; setImageAndText clears and refills this same instance so
     * the adapter sees new items after notifyDataSetChanged.
     */
    private List<TextAndImageBean> list = new ArrayList<>();
    /**
     * Id of the project owner, null until setUserImage runs; praise, collect, chat and the avatar
     * click all pass it on.
     */
    private String toUserId;
    private QueryProjectBaseBean project;
    /**
     * Image URLs of the rich-text items in display order, passed whole to the image viewer so a
     * tapped image can open at its index.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    private DialogFragment_progressBar progressBar;
    private Subscription subsLoading;
    private ObjectAnimator animator;
    private ObjectAnimator downAnimator;
    private String userName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated views can be found.
        setContentView(R.layout.activity_project_detail);
        context = this;

        ButterKnife.bind(this);

        presenter = new ProjectDetailPresenter(this, this, mCompositeSubscription);

        // The caller must put a QueryProjectBaseBean under "PROJECT"; initData reads its ids right
        // away, and setProjectDetail later replaces it with the fetched detail.
        project = (QueryProjectBaseBean) getIntent().getSerializableExtra("PROJECT");

        isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);

        // initView must run before any detail arrives because the adapter's image loading uses
        // multi, which it creates.
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.iv_user_image, R.id.ll_praise, R.id.tv_collect, R.id.tv_contact})
    void onClick(View view) {
        isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            // Opens the owner's home page only once the owner id is known and it differs from the
            // stored "USER_ID", so users never open their own profile from here.
            case R.id.iv_user_image:
                if (toUserId != null && !toUserId.equals((String) SPUtils.get(ProjectDetailActivity.this, "USER_ID", ""))) {
                    Intent intent = new Intent(this, UserHomePageActivity.class);
                    intent.putExtra("USER_ID", toUserId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_praise:
                // isLogin is read again on each tap, so logging in from the dialog is reflected
                // without recreating the activity.
                if (isLogin) {
                    presenter.clickPraise(project.getNewsId(), toUserId);
                } else {
                    // Guest path: the dialog's confirm button opens the quick-login screen and
                    // cancel does nothing; collect and chat below repeat the same pattern.
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(ProjectDetailActivity.this, QuickLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.tv_collect:
                if (isLogin) {
                    presenter.clickCollect(project.getNewsId(), toUserId);
                } else {
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(ProjectDetailActivity.this, QuickLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.tv_contact:
                if (isLogin) {
                    // Starts a private chat with the owner using the display name taken from the
                    // profile callback.
                    RongIM.getInstance().startConversation(this,
                            Conversation.ConversationType.PRIVATE, toUserId, userName);
                } else {
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(ProjectDetailActivity.this, QuickLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
        }
    }

    @Override
    void initView() {
        // Corners are rounded after center-cropping, so the rounding applies to the cropped
        // bitmap.
        multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
    }

    @Override
    void initData() {
        // The stored "USER_ID" (empty when absent) goes with the query, and the reply's reserveC
        // and reserveD strings then drive the praise and collect states in setProjectDetail.
        presenter.queryProjectByID(project.getId(), (String) SPUtils.get(ProjectDetailActivity.this, "USER_ID", ""));
        presenter.queryUserInfo(project.getUserId());
        // Sent on every page open, so each visit asks the presenter to raise the read count.
        presenter.improveProjectReadNum(project.getId());

    }

    @Override
    void initEvent() {
        // Moves the download bar below the screen with a zero-length animation, so it starts
        // hidden while the bottom bar is shown.
        downAnimator = null;
        // The offset is bottomView's current height plus UiUtils.dip2px(50), the same distance
        // bottom_show uses, so both bars trade places exactly.
        downAnimator = ObjectAnimator.ofFloat(downLoadLayout, "translationY",
                new float[] { 0, bottomView.getHeight() + UiUtils.dip2px(50) });
        downAnimator.setDuration(0);
        downAnimator.start();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Positive distance means the content moved up. For example, from scrollY 360 to
                // 400 gives 40, which is at least 30, so the bottom bar hides if it is showing.
                // Moves smaller than 30 either way change nothing.
                int distance = scrollY - oldScrollY;
                if (distance >= 30) {
                    if (isshowBottom) {
                        isshowBottom = false;
                        bottom_show(0);
                    }
                } else if (distance <= -30) {
                    if (!isshowBottom) {
                        isshowBottom = true;
                        bottom_show(1);
                    }
                }

            }
        });
    }

    public void setImageAndText(PostProjectBean bean) {
        // The adapter is bound to the field list, not the local one declared below; each item
        // shows its text, its image, or both, and empty or null parts are hidden.
        adapter = new CommonAdapter<TextAndImageBean>(context, R.layout.item_rich_text, list) {
            @Override
            protected void convert(ViewHolder holder, TextAndImageBean textAndImageBean, int position) {
                AlignTextView textView = holder.getView(R.id.tv_text);
                ImageView imageView = holder.getView(R.id.iv_image);

                if (textAndImageBean.getText() != null && !textAndImageBean.getText().equals("")) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(textAndImageBean.getText());
                } else {
                    textView.setVisibility(View.GONE);
                }

                if (textAndImageBean.getImageUrl() != null && !textAndImageBean.getImageUrl().equals("")) {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(ProjectDetailActivity.this)
                            .load(ImageURLConvertUtil.limitwidthEdge(textAndImageBean.getImageUrl(), 1000))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> list = new ArrayList<>();
                            list.add(textAndImageBean.getImageUrl());
                            Intent intent = new Intent(context, ImageViewPagerActivity.class);
                            intent.putExtra("banner", imageList);
                            // indexOf returns the first match, so a URL that appears more than
                            // once always opens the viewer at its first position.
                            intent.putExtra("position", imageList.indexOf(textAndImageBean.getImageUrl()));
                            startActivity(intent);
                        }
                    });
                } else {
                    imageView.setVisibility(View.GONE);
                }

            }
        };

        recyclerView.setAdapter(adapter);
        // Vertical scrolling is turned off so the NestedScrollView does all the scrolling and its
        // listener sees every move.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        List<TextAndImageBean> list = BeanConvertUtil.convertProject2TextAndImage(bean);

        // Only items with a non-empty image URL are added, keeping imageList in the same order as
        // the images on screen.
        for (TextAndImageBean item : list) {
            if (item.getImageUrl() != null && !item.getImageUrl().equals("")) {
                imageList.add(item.getImageUrl());
            }
        }
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();

    }

    private void showDataSync(final String html) {
        // 创建Observable对象
        progressBar = showDialogProgress();
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 执行在子线程
                showEditData(subscriber, html);
            }
        });
        // 创建Observer对象。
        subsLoading = observable.onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<String>() {

                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onCompleted() {
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                        toastShort("解析错误：图片不存在或已损坏");
                        Log.e("", "onError: "+e.getMessage() );
                    }
                });
    }

    /**
     * 处理content
     */
    private void showEditData(Subscriber<? super String> subscriber, String html) {
        try {
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                subscriber.onNext(text);
            }
            subscriber.onCompleted();
        }catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * Mode 0 slides the bottom bar down out of view and the download bar up into place; any other
     * mode reverses both. Each runs for 500 ms over bottomView's height plus UiUtils.dip2px(50).
     */
    private void bottom_show(int mode) {
        animator = null;
        downAnimator = null;
        if (mode == 0) {
            animator = ObjectAnimator.ofFloat(bottomView, "translationY",
                    new float[] { 0, bottomView.getHeight() + UiUtils.dip2px(50) });
            //规定时间
            animator.setDuration(500);
            //开始动画
            animator.start();

            downAnimator = ObjectAnimator.ofFloat(downLoadLayout, "translationY",
                    new float[] {  bottomView.getHeight() + UiUtils.dip2px(50) , 0});
            //规定时间
            downAnimator.setDuration(500);
            //开始动画
            downAnimator.start();

        } else {
            animator = ObjectAnimator.ofFloat(bottomView, "translationY",
                    new float[] { bottomView.getHeight() + UiUtils.dip2px(50) , 0});
            animator.setDuration(500);
            animator.start();

            downAnimator = ObjectAnimator.ofFloat(downLoadLayout, "translationY",
                    new float[] { 0, bottomView.getHeight() + UiUtils.dip2px(50)});
            //规定时间
            downAnimator.setDuration(500);
            //开始动画
            downAnimator.start();
        }

    }

    @Override
    public void toast(String hint) {
        toastShort(hint);
    }

    @Override
    public void setProjectDetail(final QueryProjectBaseBean projectDetail) {

        // The fetched detail replaces the intent's project, so later praise and collect calls use
        // its newsId.
        project = projectDetail;

        projectBean = BeanConvertUtil.concertProjectBean2Post(project);
        // Called only for its effect on projectBean; any return value is not kept before
        // setImageAndText reads the bean.
        BeanConvertUtil.convertPostProject2RichText(projectBean);
        setImageAndText(projectBean);

        if (projectDetail.getProjectDetail() != null && !projectDetail.getProjectDetail().equals("")) {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(projectDetail.getProjectDetail());
        } else {
            detailView.setVisibility(View.GONE);
        }

        // The download bar is made visible and clickable only when an Android URL exists. Whether
        // it is on screen still depends on the scroll-driven slide.
        if (projectDetail.getAndroidUrl() != null && !projectDetail.getAndroidUrl().equals("")) {
            downLoadLayout.setVisibility(View.VISIBLE);
            downloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is checked at tap time; an invalid one shows a toast instead of
                    // starting the view intent.
                    if (ValidatorUtil.isUrl(projectDetail.getAndroidUrl())) {
                        Uri uri = Uri.parse(projectDetail.getAndroidUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                    } else {
                        toastShort("下载链接异常");
                    }
                }
            });
        }

        title.setText(projectDetail.getProjectName());
        praiseNum.setText(projectDetail.getPraiseNum());
        // The praise icon's selected state holds whether the project is praised, set only when
        // reserveC is exactly "true"; praiseSuccess later toggles it from this state.
        praiseIcon.setSelected(projectDetail.getReserveC() != null && projectDetail.getReserveC().equals("true"));
        // reserveD, compared the same way, sets both the collect label and its selected state,
        // which collectSuccess flips together.
        collect.setText(projectDetail.getReserveD() != null && projectDetail.getReserveD().equals("true") ? "已收藏" : "收藏");
        collect.setSelected(projectDetail.getReserveD() != null && projectDetail.getReserveD().equals("true"));
        // The same logo is loaded twice, limited to 1080 for the header and 80 for the small icon
        // in the download bar.
        Glide.with(this)
                .load(ImageURLConvertUtil.limitwidthEdge(projectDetail.getProjectLogo(), 1080))
                .into(projectLogo);

        Glide.with(this)
                .load(ImageURLConvertUtil.limitwidthEdge(projectDetail.getProjectLogo(), 80))
                .into(downloadLogo);

        /* 查看原图 */
        projectLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-size viewer gets a one-item list holding the raw logo URL, opened at
                // index 0.
                final ArrayList<String> list = new ArrayList<>();
                list.add(projectDetail.getProjectLogo());
                Intent intent = new Intent(ProjectDetailActivity.this.context, ImageViewPagerActivity.class);
                intent.putExtra("banner", list);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });

        projectName.setText(projectDetail.getProjectName());
        projectType.setText("项目类型: "+projectDetail.getProjectType());
        readNum.setText(projectDetail.getReadNum()+"阅读");
        projectProgress.setText(projectDetail.getProjectProgress());

    }

    @Override
    public void setUserImage(QueryUserDetailBaseBean bean) {
        // Setting toUserId here is what lets the praise, collect and chat actions name the owner;
        // before this runs they pass null.
        toUserId = bean.getUserId();
        userName = BeanConvertUtil.getUserName(bean);
        company.setText(bean.getCorporatName());
        Glide.with(this)
                .load(ImageURLConvertUtil.limitShortEdge(bean.getHeadImg(), 200))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(userImage);
        // When the viewed owner is the logged-in user, collect and chat are hidden because acting
        // on one's own project makes no sense here.
        if (toUserId.equals((String) SPUtils.get(ProjectDetailActivity.this, "USER_ID", ""))) {
            collect.setVisibility(View.GONE);
            contact.setVisibility(View.GONE);
        }
    }

    @Override
    public void praiseSuccess() {

        // The count is read back from the label, so its text must be a plain integer as set from
        // getPraiseNum. For example, "12" with the icon selected becomes "11" and the icon clears.
        int praiseNumber = Integer.parseInt(praiseNum.getText().toString());
        if (praiseIcon.isSelected()) {
            praiseIcon.setSelected(false);
            praiseNum.setText(""+(praiseNumber-1));
        } else {
            praiseIcon.setSelected(true);
            praiseNum.setText(""+(praiseNumber+1));
        }
    }

    @Override
    public void collectSuccess() {
        // Toggles from the current selected state rather than from server data, keeping the label
        // and selection in step with each successful call.
        if (collect.isSelected()) {
            collect.setSelected(false);
            collect.setText("收藏");
        } else {
            collect.setSelected(true);
            collect.setText("已收藏");
        }
    }

    @Override
    public void setResBean(BaseResourceBean projectDetail) {
    }

    @Override
    public void deleteSuccess() {

    }
}
