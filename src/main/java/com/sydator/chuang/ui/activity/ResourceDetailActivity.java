/*
 * Shows the detail screen for one resource. It takes the resource id from the launching Intent,
 * asks ProjectDetailPresenter for that resource, and fills the header, the price and a
 * non-scrolling RecyclerView of text and image rows when results come back through
 * View_ProjectDetail. setResBean handles a loaded resource: it stores it, requests the publisher's
 * profile and renders it with setResult. The profile then arrives in setUserImage, which fills
 * toUserId and userName. Those two fields and the IS_LOGIN flag drive the click handler: buy opens
 * ResBuyActivity, and contact opens a private RongIM chat. Both ask the user to log in first when
 * the flag is false.
 */
package com.sydator.chuang.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sydator.chuang.util.DialogUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.StringUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;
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
 * 资源详情页
 * 可点击申请购买按钮 <br/>
 */
public class ResourceDetailActivity extends BaseActivity implements View_ProjectDetail {

    /**
     * Resource id from the "id" extra, or 0 when the extra is absent. It is sent unchanged to
     * queryResById.
     */
    private int id;
    /**
     * Built in onCreate with this activity as both context and view, sharing the base class's
     * mCompositeSubscription.
     */
    private ProjectDetailPresenter presenter;
    @BindView(R.id.rl_top)
    RelativeLayout topView;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.ll_bottom)
    LinearLayout bottomView;
    @BindView(R.id.tv_praise)
    TextView praiseNum;
    @BindView(R.id.iv_praise)
    ImageView praiseIcon;
    @BindView(R.id.tv_collect)
    TextView collect;
    @BindView(R.id.iv_logo)
    ImageView projectLogo;
    @BindView(R.id.tv_project_name)
    TextView projectName;
    @BindView(R.id.tv_project_progress)
    TextView projectProgress;
    @BindView(R.id.iv_user_image)
    ImageView userImage;
    @BindView(R.id.tv_company)
    TextView company;
    @BindView(R.id.tv_read_num)
    TextView readNum;
    @BindView(R.id.tv_project_type)
    TextView projectType;
    @BindView(R.id.tv_project_detail)
    TextView detailView;
    @BindView(R.id.ll_praise)
    LinearLayout praiseClick;
    @BindView(R.id.tv_contact)
    TextView contact;
    /**
     * Replaced by a new adapter each time setImageAndText runs.
     */
    private CommonAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_contact_new)
    ImageView contactNew;
    @BindView(R.id.tv_price)
    TextView price;

    /**
     * Publisher display name from BeanConvertUtil.getUserName, set in setUserImage and used as the
     * RongIM conversation title.
     */
    private String userName;
    private boolean isLogin;
    private boolean isshowBottom = true;
    /**
     * Backing list held by the adapter. setImageAndText clears and refills this same instance so
     * the adapter sees the new rows.
     */
    private List<TextAndImageBean> list = new ArrayList<>();

    /**
     * Current user's id under "USER_ID", or an empty string when none is stored.
     */
    private String myUserId;
    /**
     * Loaded resource, set by setResBean and setResult. Buy passes it as the "resource" extra, and
     * the delete option uses its id.
     */
    private BaseResourceBean project;
    private PostProjectBean projectBean;

    /**
     * 居中裁剪 + 圆角 transformation
     */
    MultiTransformation multi;
    /**
     * Progress dialog shown by showDataSync and dismissed when parsing completes or fails.
     */
    private DialogFragment_progressBar progressBar;
    private Subscription subsLoading;
    /**
     * Publisher's user id, null until setUserImage runs. The avatar click ignores a null value.
     */
    private String toUserId;
    /**
     * Holds the last bottom-bar animator started by bottom_show.
     */
    private ObjectAnimator animator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_detail);
        // context is set before SPUtils reads and before initView and initData, which use it.
        context = this;
        ButterKnife.bind(this);
        presenter = new ProjectDetailPresenter(this, this, mCompositeSubscription);

        //获取资源id
        id = getIntent().getIntExtra("id", 0);

        myUserId = (String) SPUtils.get(context, "USER_ID", "");
        // isLogin is read here and again on each click, so a login finished in QuickLoginActivity
        // is seen by the buy and contact buttons.
        isLogin = (Boolean) SPUtils.get(this, "IS_LOGIN", false);
        // initView runs first so the hidden views and the image transformation multi exist before
        // any data arrives.
        initView();
        initData();
        initEvent();
    }

    /**
     * One handler for every bound clickable view. tv_collect, ll_praise and tv_project_name have
     * no case, so clicks on them do nothing here.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_user_image, R.id.ll_praise, R.id.tv_collect, R.id.tv_contact,
            R.id.tv_project_name, R.id.tv_contact_new, R.id.tv_buy_new})
    void onClick(View view) {
        isLogin = (Boolean) SPUtils.get(this, "IS_LOGIN", false);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // "删除" deletes the loaded resource through the presenter, and deleteSuccess then
                // closes the screen. "举报" only shows a toast, and any other string is ignored.
                OnItemSelectedListener listener = new OnItemSelectedListener() {
                    @Override
                    public void getSelectedItem(String strSelect) {
                        if (strSelect.equals("删除")) {
                            presenter.deleteResource(project.getId());
                        } else if (strSelect.equals("举报")) {
                            toastShort("举报成功");
                        }
                    }
                };
                // Dialog width is computed with integer division first. For example, 1080 / 25 =
                // 43, and 43 * 24 = 1032, not 1036.8. Only "举报" is passed as an item.
                DialogUtil.showItemSelectDialog(context, UiUtils.getScreenWidth() / 25 * 24, listener, "举报");
                break;

            case R.id.iv_user_image: // 点击 头像 进入用户主页
                // Opens the publisher's home page only once toUserId is known and it differs from
                // the stored "USER_ID", so the user's own avatar does nothing.
                if (toUserId != null && !toUserId.equals(SPUtils
                        .get(context, "USER_ID", ""))) {
                    Intent intent = new Intent(this, UserHomePageActivity.class);
                    intent.putExtra("USER_ID", toUserId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_buy_new:
                // Logged-in users go to ResBuyActivity with the whole resource. Otherwise a dialog
                // appears whose confirm button opens QuickLoginActivity and whose cancel button
                // does nothing.
                if (isLogin) {
                    Intent intent = new Intent(context, ResBuyActivity.class);
                    intent.putExtra("resource", project);
                    startActivity(intent);
                } else {
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(ResourceDetailActivity.this, QuickLoginActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                break;

            // Both contact views share this case and open a private conversation keyed by the
            // publisher's id and name.
            case R.id.tv_contact_new:
            case R.id.tv_contact:
                if (isLogin) {
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, toUserId, userName);
                } else {
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(ResourceDetailActivity.this, QuickLoginActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                break;
        }
    }

    @Override
    void initView() {
        // Praise, collect and the old contact view start hidden. Contact stays reachable through
        // contactNew.
        praiseClick.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        contact.setVisibility(View.GONE);

        // Center crop first, then rounded corners of radius 10 with margin 0 on all corners. Used
        // for every rich-text image.
        multi = new MultiTransformation<>(
                new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)
        );
    }

    @Override
    void initData() {
        // Results return asynchronously through setResBean.
        presenter.queryResById(id);
    }

    /**
     * 图文详情 并点击放大图片
     */
    public void setImageAndText(final BaseResourceBean bean) {
        // The adapter binds rows from this.list. Each row shows text, an image, both or neither.
        adapter = new CommonAdapter<TextAndImageBean>(context, R.layout.item_rich_text, list) {
            @Override
            protected void convert(ViewHolder holder, final TextAndImageBean textAndImageBean, int position) {
                AlignTextView tv_text = (AlignTextView) holder.getView(R.id.tv_text);
                ImageView iv_image = (ImageView) holder.getView(R.id.iv_image);
                // Text is shown only when non-null and non-empty. Otherwise the view is set to
                // GONE so a recycled row does not keep old text.
                if (textAndImageBean.getText() != null && !textAndImageBean.getText().equals("")) {
                    tv_text.setVisibility(View.VISIBLE);
                    tv_text.setText(textAndImageBean.getText());
                } else {
                    tv_text.setVisibility(View.GONE);
                }
                // The image is loaded from a URL limited to width 1000 through multi. An empty or
                // null URL hides the view for the same recycling reason.
                if (textAndImageBean.getImageUrl() != null && !textAndImageBean.getImageUrl().equals("")) {
                    iv_image.setVisibility(View.VISIBLE);

                    Glide.with(ResourceDetailActivity.this)
                            .load(ImageURLConvertUtil.limitwidthEdge(textAndImageBean
                                    .getImageUrl(), 1000))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(iv_image);

                    // A tap opens the viewer with the unmodified URL as a one-item list at
                    // position 0, not the width-limited URL.
                    iv_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(textAndImageBean.getImageUrl());
                            Intent intent = new Intent(context, ImageViewPagerActivity.class);
                            intent.putExtra("banner", list);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        }
                    });
                } else {
                    iv_image.setVisibility(View.GONE);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // Vertical scrolling is turned off, so the list never scrolls on its own.
        LinearLayoutManager layout = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layout);


        // Rows come from the resource. The field list is cleared and refilled in place because the
        // adapter keeps a reference to it, and notifyDataSetChanged then redraws.
        List<TextAndImageBean> list = BeanConvertUtil.convertResource2TextAndImage(bean);
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示进度条并在后台按图片标签切分图文内容
     * @param html
     */
    private void showDataSync(final String html) {
        // Parsing runs on the io scheduler, and results are observed on the main thread. onNext
        // ignores each piece, so only completion or error matter, and both dismiss the dialog.
        progressBar = showDialogProgress();
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                showEditData(subscriber, html);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure in showEditData lands here. It dismisses the dialog and
                        // shows a parse error toast.
                        if (progressBar != null) progressBar.dismiss();
                        toastShort("解析错误：图片不存在或已损坏");
                        Log.e("", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        if (progressBar != null) progressBar.dismiss();
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
    }

    /**
     * Splits the HTML with cutStringByImgTag and emits each piece in order. onCompleted follows
     * only after every piece is sent, and any exception is turned into onError.
     */
    private void showEditData(final Subscriber<? super String> subscriber, final String tempData) {
        try {
            List<String> textList = StringUtils.cutStringByImgTag(tempData);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                subscriber.onNext(text);
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * 底部栏滑出/滑入动画
     * @param i 0 隐藏，其他值 显示
     */
    private void bottom_show(int i) {
        // Hiding moves the bar from 0 down to its height plus 50dp. Showing reverses this, and
        // both take 500 ms. For a 150px bar on a density-3 screen, dip2px(50) is 150, so the bar
        // travels 300px.
        animator = null;
        if (i == 0) {
            animator = ObjectAnimator.ofFloat(bottomView, "translationY",
                    0, bottomView.getHeight() + UiUtils.dip2px(50));
            animator.setDuration(500);
            animator.start();
        } else {
            animator = ObjectAnimator.ofFloat(bottomView, "translationY",
                    bottomView.getHeight() + UiUtils.dip2px(50), 0);
            animator.setDuration(500);
            animator.start();
        }
    }

    @Override
    void initEvent() {
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    /**
     * 点赞成功
     */
    @Override
    public void praiseSuccess() {

    }

    /**
     * Fills the screen from the resource: rich-text rows, title and name from getOwnName, the
     * logo, the read count and the price. Detail text, type and progress stay hidden.
     */
    public void setResult(final BaseResourceBean projectDetail) {

        project = projectDetail;
        BeanConvertUtil.convertResource2RichText(projectDetail);
        setImageAndText(projectDetail);


        this.detailView.setVisibility(View.GONE);
        //标题
        title.setText(projectDetail.getOwnName());

        praiseClick.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        // The logo is loaded width-limited to 1080. Tapping it opens the viewer on the unmodified
        // logo URL.
        Glide.with(this).load(ImageURLConvertUtil.limitwidthEdge(projectDetail
                .getOwnLogo(), 1080)).into(projectLogo);
        projectLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(projectDetail.getOwnLogo());
                Intent intent = new Intent(context, ImageViewPagerActivity.class);
                intent.putExtra("banner", list);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
        projectName.setText(projectDetail.getOwnName());
        projectType.setVisibility(View.GONE);
        //阅读量
        readNum.setText(projectDetail.getReadNum() + "阅读");

        projectProgress.setVisibility(View.GONE);
        // Price text is built from getReserveE. For example, 200 gives "价格：200 元".
        price.setText("价格：" + projectDetail.getReserveE() + " 元");
    }

    /**
     * Left empty. This screen receives its data through setResBean instead.
     */
    @Override
    public void setProjectDetail(QueryProjectBaseBean bean) {
    }

    @Override
    public void setUserImage(QueryUserDetailBaseBean bean) {
        // Stores the chat target and name used by onClick, then shows the company and a
        // circle-cropped avatar limited to 200 on its short edge.
        toUserId = bean.getUserId();
        userName = BeanConvertUtil.getUserName(bean);
        company.setText(bean.getCorporatName());
        Glide.with(this).load(ImageURLConvertUtil.limitShortEdge(bean.getHeadImg(), 200))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(userImage);

        // When the publisher is the current user, collect and contactNew are hidden so users
        // cannot message themselves.
        if (toUserId.equals(SPUtils.get(this, "USER_ID", ""))) {
            collect.setVisibility(View.GONE);
            contactNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void setResBean(BaseResourceBean projectBaseBean) {
        // The publisher request is issued before rendering, and its answer arrives later in
        // setUserImage.
        project = projectBaseBean;
        //查询发布者信息
        presenter.queryUserInfo(projectBaseBean.getUserId());
        setResult(projectBaseBean);
    }

    @Override
    public void deleteSuccess() {
        // Closes the screen after a delete succeeds.
        toastShort("删除成功");
        finish();
    }

    // 收藏成功回调
    @Override
    public void collectSuccess() {

    }
}
