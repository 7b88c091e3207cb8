/*
 * Shows one UI resource passed in under the "PROJECT" extra and lets a viewer contact its owner
 * or, if they own it, delete it. onCreate reads the bean and the login state and starts an office
 * query. It then fills the header and the text-and-image list through setResult, and asks
 * ProjectDetailPresenter for the owner's profile and to raise the read count. Results come back
 * through the view-interface callbacks: setUserImage records the chat target and decides which
 * buttons show, setRefreshOfficeResult fills officeList for the avatar tap, and deleteSuccess
 * closes the screen. A scroll listener slides the bottom bar out and back as the page scrolls.
 */
package com.sydator.chuang.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.QueryProjectBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.TextAndImageBean;
import com.sydator.chuang.presenter.presenter_impl.FragmentSpaceResourcesPresenter;
import com.sydator.chuang.presenter.presenter_impl.ProjectDetailPresenter;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Space_Resource;
import com.sydator.chuang.presenter.view_interface.View_ProjectDetail;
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

public class UIDetailActivity extends BaseActivity implements View_ProjectDetail, View_Fragment_Space_Resource {

        @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.ll_bottom) LinearLayout bottomView;
    @BindView(R.id.nested_scroll_view) NestedScrollView scrollView;
    @BindView(R.id.rl_top) RelativeLayout topView;
    @BindView(R.id.iv_back) ImageView back;
    @BindView(R.id.iv_user_image) ImageView userImage;
    @BindView(R.id.tv_company) TextView company;
    @BindView(R.id.tv_contact) TextView contact;
    @BindView(R.id.tv_project_detail) TextView detailView;
    @BindView(R.id.tv_collect) TextView collect;
    @BindView(R.id.tv_project_progress) TextView projectProgress;
    @BindView(R.id.tv_project_type) TextView projectType;
    @BindView(R.id.iv_logo) ImageView projectLogo;
    @BindView(R.id.tv_project_name) TextView projectName;
    @BindView(R.id.tv_read_num) TextView readNum;
    @BindView(R.id.iv_praise) ImageView praiseIcon;
    @BindView(R.id.tv_praise) TextView praiseNum;
    @BindView(R.id.ll_praise) LinearLayout praiseClick;
    @BindView(R.id.tv_time) TextView time;
    @BindView(R.id.iv_more) ImageView more;
    @BindView(R.id.tv_title) TextView title;
    /**
     * True while the bottom bar is in its resting position. It starts true because the bar is laid
     * out visible, and it keeps the scroll listener from replaying the same slide.
     */
    private boolean isshowBottom = true;
    private ObjectAnimator animator;
    /**
     * Backing list of the rich-content adapter; setImageAndText refills it in place.
     */
    private List<TextAndImageBean> list = new ArrayList<>();
    private boolean isLogin;
    private String toUserId;
    private String userName;
    /**
     * Center-crop plus rounded corners, applied to every content image in the list.
     */
    MultiTransformation multi;
    private BaseUIresourceBean project;
    /**
     * Filled asynchronously by the office query; only its first entry is used.
     */
    private List<OfficeDetailBaseBean> officeList = new ArrayList<>();
    private PostProjectBean projectBean;
    private ProjectDetailPresenter presenter;


    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        context = this;
        ButterKnife.bind(this);
        presenter = new ProjectDetailPresenter(this,this,mCompositeSubscription);
        // Every later step reads this bean, so the launching intent must carry it under "PROJECT".
        project = (BaseUIresourceBean) getIntent().getSerializableExtra("PROJECT");
        // Login state is read here for the delete check. The contact check reads it again on each
        // tap.
        isLogin = (boolean) SPUtils.get(this,"IS_LOGIN",false);
        // Runs before the views are filled; its result arrives later through
        // setRefreshOfficeResult.
        new FragmentSpaceResourcesPresenter(context,this,mCompositeSubscription).queryOfficeByCity("台州市");

        // initView needs project and the bound views, and initData needs the presenter, so both
        // follow their setup above.
        initView();
        initData();
        initEvent();

    }

    /**
     * Views given by raw id are bound here besides the back button. The switch acts on the clicked
     * view's id and ignores any id without a case.
     */
    @OnClick({R.id.iv_back,2131296676,2131296655,2131296775,2131297334,2131297346,2131297412})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_contact:
                isLogin = (boolean) SPUtils.get(this,"IS_LOGIN",false);
                if (isLogin) {
                    // Opens a private chat with the owner, whose id and name are recorded by
                    // setUserImage.
                    RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                            toUserId,userName);
                } else {
                    // When not logged in, confirming the dialog opens the quick-login screen and
                    // cancelling does nothing.
                    showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(UIDetailActivity.this,QuickLoginActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.iv_more:
                // The delete request is sent only after the user confirms, using the id of the
                // project on screen.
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
                // Opens the first office returned by the query in onCreate; if that query has not
                // returned yet or found none, the tap does nothing.
                if (officeList.size() > 0) {
                    Intent intent = new Intent(this,BizOfficeDetailActvity.class);
                    intent.putExtra("BIZ_EDITING_OFFICE_ID",officeList.get(0).getId());
                    startActivity(intent);
                }
                break;
        }
    }

    void initView() {

        // Praise and collect do not apply to this item type; setResult hides them again whenever
        // it redraws.
        praiseClick.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        setResult(project);
        // Assigned after setResult built the adapter. That is still in time, because rows are
        // bound on a later layout pass, not during notifyDataSetChanged.
        multi=new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(10,0, RoundedCornersTransformation.CornerType.ALL));

    }

    @Override
    void initData() {
        // The owner's profile comes back through setUserImage, which sets the chat target and the
        // visibility of the contact and delete buttons.
        presenter.queryUserInfo(project.getUserId());
        presenter.improveUIReadNum(project.getId());

    }

    @Override
    void initEvent() {

        // Works on the change since the previous callback: a step of 30 px or more down hides the
        // bar, 30 px or more up shows it, and smaller steps are ignored. For example, scrollY
        // going from 100 to 140 gives 40 and hides a visible bar.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY - oldScrollY >= 30) {
                    if (!isshowBottom) {
                        return;
                    }
                    isshowBottom = false;
                    bottom_show(0);
                } else if (scrollY - oldScrollY <= -30) {
                    if (!isshowBottom) {
                        isshowBottom = true;
                        bottom_show(1);
                    }
                }
            }
        });

    }

    private CommonAdapter adapter;
    /**
     * Builds a fresh adapter on each call, then replaces the shared list's contents with the rows
     * converted from the bean.
     */
    public void setImageAndText(BaseUIresourceBean bean){
        adapter = new CommonAdapter<TextAndImageBean>(context, R.layout.item_rich_text,list) {
            @Override
            protected void convert(ViewHolder holder, final TextAndImageBean textAndImageBean, int position) {
                AlignTextView textview = holder.getView(R.id.tv_text);
                ImageView imageView = holder.getView(R.id.iv_image);
                // A row may carry only text, only an image, or both; a null or empty part is
                // hidden so recycled rows do not show leftovers.
                if (textAndImageBean.getText() == null || textAndImageBean.getText().equals("")) {
                    textview.setVisibility(View.GONE);
                } else{
                    textview.setVisibility(View.VISIBLE);
                    textview.setText(textAndImageBean.getText());
                }
                if (textAndImageBean.getImageUrl() == null || textAndImageBean.getImageUrl().equals("")) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(UIDetailActivity.this).load(ImageURLConvertUtil.limitwidthEdge(textAndImageBean.getImageUrl(),1000))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The pager gets a one-item list, so position 0 is the tapped image.
                            ArrayList imageList = new ArrayList<>();
                            imageList.add(textAndImageBean.getImageUrl());
                            Intent intent = new Intent(context,ImageViewPagerActivity.class);
                            intent.putExtra("banner",imageList);
                            intent.putExtra("position",0);
                            startActivity(intent);
                        }
                    });
                }

            }
        };

        recyclerView.setAdapter(adapter);
        // Vertical scrolling is turned off so that the NestedScrollView scrolls the whole page
        // while the list lays out all its rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });   // 再设置布局管理器
        // This local list shadows the field. The field is the one the adapter holds, so it is
        // cleared and refilled rather than replaced.
        List<TextAndImageBean> list = BeanConvertUtil.convertUI2TextAndImage(bean);
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private DialogFragment_progressBar progressBar;
    private Subscription subsLoading;
    /**
     * Shows a progress dialog, then splits the HTML at image tags on an IO thread and observes on
     * the main thread. Completion or error dismisses the dialog, and an error also shows a toast.
     */
    private void showDataSync(final String html) {

        progressBar = showDialogProgress();

        Observable observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber,html);
            }
        });

        subsLoading = observable.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<String>() {

                    @Override
                    public void onCompleted() {
                        if (progressBar != null ) {
                            progressBar.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                        UIDetailActivity.this.toastShort("解析错误：图片不存在或已损坏");
                        Log.e("", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                    }
                });
    }

    /**
     * Emits each segment in order, then completes; any exception while splitting becomes onError,
     * so the dialog is still dismissed.
     */
    private void showEditData(Subscriber<? super String> subscriber,String html) {
        try {
            List<String> list = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < list.size(); i++) {
                subscriber.onNext(list.get(i));
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * Mode 0 slides the bar down by its own height plus 50 dp over 500 ms; any other mode slides
     * it back from that offset to 0. The height is read at call time.
     */
    private void bottom_show(int mode) {
        animator = null;
        if (mode == 0) {    //down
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
    public void toast(String s) {
        toastShort(s);
    }

    /**
     * This and the other empty callbacks below have no work on this screen.
     */
    @Override
    public void toRefresh() {

    }

    @Override
    public void toLoadMore() {

    }

    @Override
    public void setRefreshOfficeResult(List<OfficeDetailBaseBean> list) {
        officeList.clear();
        officeList.addAll(list);
    }

    @Override
    public void setResBean(BaseResourceBean bean) {

    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void setRefreshResourceResult(List<BaseResourceBean> list, boolean shouldLoadMore) {

    }

    @Override
    public void setLoadMoreResourceResult(List<BaseResourceBean> list, boolean shouldLoadMore) {

    }

    @Override
    public void setRefreshUIResult(List<BaseUIresourceBean> list) {

    }

    /**
     * Stores the bean and redraws the header and content from it. Title and name both show uiName,
     * and the time comes from createTime in millis. The logo is limited to width 1080 and opens
     * the image pager when tapped.
     */
    public void setResult(final BaseUIresourceBean projectDetail) {
        this.project = projectDetail;
        BeanConvertUtil.convertUI2RichText(projectDetail);
        setImageAndText(projectDetail);
        detailView.setVisibility(View.GONE);
        title.setText(projectDetail.getUiName());
        praiseClick.setVisibility(View.GONE);
        collect.setVisibility(View.GONE);
        time.setText(TimeUtils.getTrueTimeFromMillis(projectDetail.getCreateTime()));
        Glide.with(this).load(ImageURLConvertUtil.limitwidthEdge(projectDetail.getUiLogo(),1080)).into(projectLogo);
        projectLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList list = new ArrayList<>();
                list.add(projectDetail.getUiLogo());
                Intent intent = new Intent(context,ImageViewPagerActivity.class);
                intent.putExtra("banner",list);
                intent.putExtra("position",0);
                startActivity(intent);
            }
        });
        projectName.setText(projectDetail.getUiName());
        projectType.setVisibility(View.GONE);
        readNum.setText(projectDetail.getReadNum() + "阅读");
        projectProgress.setVisibility(View.GONE);

    }

    @Override
    public void setProjectDetail(QueryProjectBaseBean bean) {

    }

    @Override
    public void setUserImage(QueryUserDetailBaseBean bean) {
        // Recorded here for the contact tap; until this runs, contact has no target.
        toUserId = bean.getUserId();
        userName = BeanConvertUtil.getUserName(bean);
        company.setText(bean.getCorporatName());
        Glide.with(this).load(ImageURLConvertUtil.limitShortEdge(bean.getHeadImg(),200))
                .apply(RequestOptions.bitmapTransform( new CropCircleTransformation()))
                .into(userImage);
        // Viewing your own item hides collect and contact, since there is no one else to message.
        if (toUserId.equals(SPUtils.get(UIDetailActivity.this,"USER_ID",""))) {
            collect.setVisibility(View.GONE);
            contact.setVisibility(View.GONE);
        }
        // The delete menu shows only when the viewer is logged in as the owner; isLogin is the
        // value read in onCreate.
        if (isLogin && toUserId.equals(SPUtils.get(this,"USER_ID",""))) {
            more.setVisibility(View.VISIBLE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void deleteSuccess() {
        // Closes this screen, then refreshes the static MyUIActivity instance unless it has been
        // destroyed. isDestroyed needs API level 17, which is what the RequiresApi annotation
        // states.
        toastShort("删除UI成功");
        UIDetailActivity.this.finish();
        if (!MyUIActivity.instance.isDestroyed()){
            MyUIActivity.instance.toRefresh();
        }
    }

    @Override
    public void collectSuccess(){
    }

    @Override
    public void praiseSuccess(){
    }


}
