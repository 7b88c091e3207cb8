/*
 * Shows one banner or forum message as a detail page: a cover image, a name and time, a list of
 * text and image rows, the poster's avatar and company, and a contact button that opens a private
 * chat. onCreate reads the banner bean and a message number from the intent, then calls
 * setImageAndText, setTitleBar, the office query, initView, initData and initEvent in that order.
 * Content comes straight from the banner bean, or from findMessageAlone when a nonzero "num" extra
 * arrives; that callback fills mMyMessageBean and reruns setUI and setImageAndText. setUserImage
 * supplies the chat target and name, and scrolling slides the bottom bar out or back.
 */
package com.sydator.chuang.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseResourceBean;
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.MyBannerBean;
import com.sydator.chuang.data.bean.MyMessageBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.TextAndImageBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentSpaceResourcesPresenter;
import com.sydator.chuang.presenter.presenter_impl.ProjectDetailPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_Resource;
import com.sydator.chuang.presenter.view_interface.View_ProjectDetail;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.StringUtils;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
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
 * Implements two view interfaces, but only toast, office, user and delete results change the
 * screen; the other callbacks are left empty.
 */
public class ForumBannerDetailActivity extends BaseActivity implements View_ProjectDetail, View_Fragment_Space_Resource {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_project_detail)
    TextView detailView;
    @BindView(R.id.tv_read_num)
    TextView readNum;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_praise)
    LinearLayout praiseClick;
    @BindView(R.id.iv_praise)
    ImageView praiseIcon;
    @BindView(R.id.tv_praise)
    TextView praiseNum;
    @BindView(R.id.tv_collect)
    TextView collect;
    @BindView(R.id.iv_logo)
    ImageView projectLogo;
    @BindView(R.id.tv_project_name)
    TextView projectName;
    @BindView(R.id.tv_project_type)
    TextView projectType;
    @BindView(R.id.tv_project_progress)
    TextView projectProgress;
    @BindView(R.id.ll_bottom)
    LinearLayout bottomView;
    @BindView(R.id.tv_contact)
    TextView contact;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.iv_more)
    ImageView more;
    @BindView(R.id.iv_user_image)
    ImageView userImage;
    @BindView(R.id.tv_company)
    TextView company;
    @BindView(R.id.rl_top)
    RelativeLayout topView;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_title)
    TextView title;


    private ProjectDetailPresenter presenter;
    private PostProjectBean projectBean;
    private BaseUIresourceBean project;
    private MyMessageBean mMyMessageBean; //论坛点击的跳转bean
    private MyBannerBean mMyBannerBean; //Banner点击跳转的bean
    /**
     * Set first from the banner bean's projectId, then replaced by setUserImage; it is the chat
     * target, the id passed to queryUser and the extra sent to the office detail screen.
     */
    private String toUserId; //该用户的userId
    private CommonAdapter adapter;
    private List<String> banner = new ArrayList<>();
    /**
     * Tracks whether the bottom bar is currently on screen, so each slide animation starts only
     * once per change of scroll direction.
     */
    private boolean isshowBottom = true;
    /**
     * Backing list of the adapter. setImageAndText clears and refills this same instance, because
     * the adapter keeps a reference to it.
     */
    private List<TextAndImageBean> list = new ArrayList<>();
    private List<OfficeDetailBaseBean> officeList = new ArrayList<>();
    private ObjectAnimator animator;
    /**
     * Built in initView. Adapter rows bind during layout, after onCreate has returned, so it is
     * set before convert uses it.
     */
    MultiTransformation multi;
    private String userName;
    /**
     * Message number from the intent. 0, the default, means there is no message to fetch.
     */
    private int num;
    private boolean isLogin;
    /**
     * Holds the subscription started by showDataSync.
     */
    private Subscription subsLoading;
    private DialogFragment_progressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_project_detail);
        context = this;
        ButterKnife.bind(this);
        presenter = new ProjectDetailPresenter(this, this, mCompositeSubscription);
        // Banner path: the bean is shown directly, and its projectId doubles as the user id to
        // look up.
        mMyBannerBean = (MyBannerBean) getIntent().getSerializableExtra("bannerBean");
        if (mMyBannerBean != null)
            toUserId = mMyBannerBean.getProjectId();
        num = getIntent().getIntExtra("num", 0);
        // Login state is read here and again on each contact tap, so a login finished in another
        // screen is seen by the contact button without recreating this activity.
        isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
        // Attaches the adapter and layout manager before any data arrives. With a banner bean the
        // rows are filled right away, otherwise the list starts empty.
        setImageAndText();
        setTitleBar();
        // Asks for the offices of a fixed city. The result only decides whether tapping the avatar
        // opens the office detail screen.
        new FragmentSpaceResourcesPresenter(context, this, mCompositeSubscription).queryOfficeByCity("台州市");
        initView();
        initData();
        initEvent();

    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_contact, R.id.iv_user_image, R.id.tv_collect, R.id.ll_praise, R.id
            .tv_project_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Asks for confirmation, then deletes by project's id. On success, deleteSuccess
            // closes this screen.
            case R.id.iv_more:
                showDialogAlert("确认删除 ?", "取消", "删除", new AlertDialogCallback() {
                    @Override
                    public void onConfirm() {
                        presenter.deleteUI(project.getId());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.iv_user_image:
                // The avatar tap does nothing until at least one office has come back from the
                // office query.
                if (officeList.size() > 0) {
                    Intent intent = new Intent(this, BizOfficeDetailActvity.class);
                    intent.putExtra("toUserId", toUserId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_contact:
                isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
                if (isLogin)
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, toUserId,
                            userName); //传递用户id和userName
                else
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(ForumBannerDetailActivity.this, QuickLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                break;
        }
    }


    @Override
    void initView() {
        // Praise and collect are hidden on this page. setUI hides them again because it also runs
        // from the message callback.
        praiseClick.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        if (mMyBannerBean != null)
            setUI();
        // Center-crops and rounds every corner with radius 10 and margin 0. It is applied to each
        // image row.
        multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0,
                RoundedCornersTransformation.CornerType.ALL));

    }


    @Override
    void initData() {
        // A message is fetched only when a nonzero number was passed.
        if (num != 0)
            presenter.findMessageAlone(num, new View_Space() {
                @Override
                public void setRefreshResult(Object object) {
                    // The presenter's result is serialized with Gson and parsed back into
                    // MyMessageBean, whatever object type it was handed as.
                    JsonElement jsonElement = new JsonParser().parse(mGson.toJson(object));
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    mMyMessageBean = mGson.fromJson(jsonObject, MyMessageBean.class);
                    // Rebuilds the header first and then the rows. setImageAndText creates a new
                    // adapter on every call.
                    setUI();
                    setImageAndText();
                }

                @Override
                public void toast(String str) {
                }

                @Override
                public void finishLoading() {

                }

                @Override
                public void toRefresh() {
                }

                @Override
                public void toLoadMore() {
                }
            });
        // Without a user id (no banner bean, or an empty projectId) there is no poster to look up,
        // so the avatar is hidden.
        if (toUserId != null && !toUserId.equals(""))
            presenter.queryUser(toUserId);
        else
            userImage.setVisibility(View.GONE);
    }


    @Override
    void initEvent() {//事件监听
        // Makes the logo a square as wide as the screen. For example, a display 1080 px wide gives
        // a 1080×1080 logo.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        projectLogo.setLayoutParams(params);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Difference between the new and old scroll positions. Scrolling down by 30 px or
                // more hides the bar, scrolling up by 30 px or more shows it, and steps from −29
                // to 29 are ignored. For example, scrollY 500 with oldScrollY 460 gives 40, so the
                // bar is hidden.
                int scroll = scrollY - oldScrollY;
                if (scroll >= 30) {
                    // If the bar is already hidden, further fast downward scrolls return early
                    // instead of restarting the animation.
                    if (!isshowBottom)
                        return;
                    isshowBottom = false;
                    bottom_show(0);
                } else if (scroll <= -30) {
                    if (isshowBottom) {
                        return;
                    }
                    isshowBottom = true;
                    bottom_show(1);
                }
            }
        });
    }

    public void setImageAndText() {
        // Each row shows its text only when the text is non-empty, and its image only when the URL
        // is non-empty. A row can show both or neither.
        adapter = new CommonAdapter<TextAndImageBean>(context, R.layout.item_rich_text, list) {
            @Override
            protected void convert(ViewHolder holder, TextAndImageBean images, int position) {
                AlignTextView textView = holder.getView(R.id.tv_text);
                ImageView imageview = holder.getView(R.id.iv_image);
                if (images.getText() != null && !images.getText().equals("")) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(images.getText());
                } else {
                    textView.setVisibility(View.GONE);
                }
                if (images.getImageUrl() != null && !images.getImageUrl().equals("")) {
                    imageview.setVisibility(View.VISIBLE);
                    // The URL is passed through limitwidthEdge with 1000 before loading, and the
                    // rounded crop from multi is applied.
                    Glide.with(ForumBannerDetailActivity.this)
                            .load(ImageURLConvertUtil.limitwidthEdge(images.getImageUrl(), 1000))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(imageview);

                    // Opens the image viewer with a one-item list at position 0. It uses the
                    // unmodified URL, not the width-limited one.
                    imageview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> imgUrls = new ArrayList<>();
                            imgUrls.add(images.getImageUrl());
                            Intent intent = new Intent(context, ImageViewPagerActivity.class);
                            intent.putExtra("banner", imgUrls);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        }
                    });
                } else {
                    imageview.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // Vertical scrolling is turned off so that the outer NestedScrollView does all the
        // scrolling and the rows lay out inline.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The banner bean takes precedence over the message bean. When neither is set, listText
        // stays null and the list ends up empty.
        List<TextAndImageBean> listText = null;
        if (mMyBannerBean != null) {
            listText = BeanConvertUtil.convertUI2TextAndImage(mMyBannerBean);
        } else if (mMyMessageBean != null) {
            listText = BeanConvertUtil.convertUI2TextAndImage(mMyMessageBean);
        }
        list.clear();
        if (listText != null)
            list.addAll(listText);
        adapter.notifyDataSetChanged();

    }


    /**
     * Splits the HTML at image tags on an io thread behind a progress dialog. onNext ignores the
     * pieces; the dialog is dismissed on completion or on error.
     */
    private void showDataSync(final String html) {
        progressBar = showDialogProgress();
        Observable.OnSubscribe<String> onSubscribe = new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, html);
            }
        };
        // subscribeOn moves cutStringByImgTag off the main thread. observeOn brings dismissal and
        // the toast back to the main thread, where views may be touched.
        subsLoading = Observable.create(onSubscribe).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        if (progressBar != null)
                            progressBar.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressBar != null)
                            progressBar.dismiss();
                        toastShort("解析错误：图片不存在或已损坏");
                        Log.e("", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(String result) {

                    }
                });
    }

    /**
     * Emits the pieces in order and then completes. Any exception ends the stream with onError
     * instead, so exactly one terminal event is sent.
     */
    private void showEditData(Subscriber<? super String> subscriber, final String html) {
        try {
            List<String> list = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < list.size(); i++) {
                String data = list.get(i);
                subscriber.onNext(data);
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * which 0 slides the bar down from translationY 0 to its height plus UiUtils.dip2px(50); any
     * other value slides it back to 0, each over 500 ms. For example, a bar 120 px tall with
     * dip2px returning 150 travels 270 px.
     */
    private void bottom_show(int which) {
        animator = null;
        if (which == 0) {
            animator = ObjectAnimator.ofFloat(bottomView, "translationY", 0, bottomView.getHeight() + UiUtils.dip2px(50));

            animator.setDuration(500);
            animator.start();

        } else {
            animator = ObjectAnimator.ofFloat(bottomView, "translationY", bottomView.getHeight() + UiUtils.dip2px(50), 0);
            animator.setDuration(500);
            animator.start();
        }
    }


    @Override
    public void collectSuccess() {

    }

    @Override
    public void setProjectDetail(QueryProjectBaseBean bean) {

    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void toast(String str) {
        toastShort(str);
    }

    @Override
    public void setResBean(BaseResourceBean bean) {

    }

    @Override
    public void praiseSuccess() {

    }

    @Override
    public void setRefreshResourceResult(List<BaseResourceBean> list, boolean hasOrNot) {

    }

    @Override
    public void setLoadMoreResourceResult(List<BaseResourceBean> list, boolean hasOrNot) {

    }

    @Override
    public void toRefresh() {

    }

    @Override
    public void toLoadMore() {

    }

    @Override
    public void setRefreshOfficeResult(List<OfficeDetailBaseBean> list) {
        // Replaces the list rather than appending to it, so the avatar tap depends only on the
        // latest result. An empty result disables the tap.
        officeList.clear();
        officeList.addAll(list);
    }

    /**
     * Fills the header from whichever bean is present, banner first. It hides the detail, praise,
     * collect, type and progress views on every call.
     */
    private void setUI() {
        detailView.setVisibility(View.GONE);
        praiseClick.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        if (mMyBannerBean != null) {
            time.setText(TimeUtils.getTrueTimeFromMillis(mMyBannerBean.getCreatTime()));
            // Loads the logo through limitwidthEdge with 1080. Tapping it opens the viewer on the
            // unmodified URL.
            Glide.with(this)
                    .load(ImageURLConvertUtil.limitwidthEdge(mMyBannerBean.getProjectLogo(), 1080))
                    .into(projectLogo);
            projectLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.add(mMyBannerBean.getProjectLogo());
                    Intent intent = new Intent(context, ImageViewPagerActivity.class);
                    intent.putExtra("banner", imgUrls);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
            });
            projectName.setText(mMyBannerBean.getProjectName());
        } else if (mMyMessageBean != null) {
            time.setText(TimeUtils.getTrueTimeFromMillis(mMyMessageBean.getCreateTime()));
            Glide.with(this)
                    .load(ImageURLConvertUtil.limitwidthEdge(mMyMessageBean.getCoverLogo(), 1080))
                    .into(projectLogo);
            projectLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.add(mMyMessageBean.getCoverLogo());
                    Intent intent = new Intent(context, ImageViewPagerActivity.class);
                    intent.putExtra("banner", imgUrls);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
            });
            projectName.setText(mMyMessageBean.getCoverName());
        }
        projectType.setVisibility(View.GONE);
        projectProgress.setVisibility(View.GONE);
    }


    @Override
    public void setUserImage(QueryUserDetailBaseBean user) {
        // Replaces the banner's projectId with the user's own id, so chat and office detail use
        // the id from the user record.
        toUserId = user.getUserId();
        userName = BeanConvertUtil.getUserName(user);
        company.setText(user.getCorporatName());
        // The avatar is limited by limitShortEdge with 200 and cropped to a circle.
        Glide.with(this)
                .load(ImageURLConvertUtil.limitShortEdge(user.getHeadImg(), 200))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(userImage);
        // When the poster is the logged-in user, collect and contact are hidden so nobody opens a
        // chat with themselves.
        String userId = (String) SPUtils.get(this, "USER_ID", "");
        if (toUserId.equals(userId)) {
            collect.setVisibility(View.GONE);
            contact.setVisibility(View.GONE);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void deleteSuccess() {
        // Closes this screen, then refreshes MyUIActivity through its static instance unless that
        // activity is already destroyed. isDestroyed needs API 17, hence the annotation.
        toastShort("删除UI成功");
        finish();
        if (!MyUIActivity.instance.isDestroyed())
            MyUIActivity.instance.toRefresh();
    }

    @Override
    public void setRefreshUIResult(List<BaseUIresourceBean> list) {

    }

}
