/*
 * Displays one resource item passed in the "PROJECT" intent extra: its owner name, read count,
 * creation time and a body split into text and image rows. onCreate binds views, makes a
 * ProjectDetailPresenter, reads the extra and the IS_LOGIN preference, then initView fills the
 * screen through setResult. setImageAndText turns the bean into TextAndImageBean rows, and its
 * adapter shows or hides each row's text and image and opens ImageViewPagerActivity on an image
 * tap. showDataSync and showEditData split an HTML string by image tags on an IO thread while a
 * progress dialog is shown.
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
import com.sydator.chuang.util.TimeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.codeboy.android.aligntextview.AlignTextView;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfomationDetailActivity extends BaseActivity implements View_ProjectDetail {
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_project_name)
    TextView projectName;
    @BindView(R.id.tv_project_time)
    TextView time;
    @BindView(R.id.tv_read_num)
    TextView readNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseResourceBean project;
    MultiTransformation multi;
    private ProjectDetailPresenter presenter;
    private String userName;
    private boolean isshowBottom = true;
    private CommonAdapter adapter;
    private List<TextAndImageBean> list = new ArrayList<>();
    private PostProjectBean projectBean;
    private String toUserId;
    private ObjectAnimator animator;
    private Subscription subsLoading;
    private boolean isLogin;
    private DialogFragment_progressBar progressBar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        // context is an inherited field read by the adapter built in setImageAndText, so it has to
        // be set before initView.
        context = this;
        // Views are bound before initView, since setResult writes to projectName, readNum and
        // time.
        ButterKnife.bind(this);
        presenter = new ProjectDetailPresenter(this, this, mCompositeSubscription);
        // The extra goes straight to setResult, which calls methods on it, so a missing extra
        // makes initView throw.
        project = (BaseResourceBean) getIntent().getSerializableExtra("PROJECT");
        isLogin = (boolean) SPUtils.get(this, "IS_LOGIN", false);
        initView();
        initData();
        initEvent();

    }

    @OnClick(R.id.iv_back)
    void onClick(View v){
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    void initView() {
        setResult(project);
        // Assigned after setResult has built the adapter; it is read only inside convert, which
        // runs when rows are laid out after onCreate.
        multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    private void showDataSync(final String htmlStr) {
        // The dialog reference is kept so both onCompleted and onError can dismiss it.
        progressBar = showDialogProgress();
        // The split runs on an IO thread and its results are delivered on the main thread; the
        // subscription is kept in subsLoading.
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, htmlStr);
            }

        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        if (progressBar!=null){
                            progressBar.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressBar!=null){
                            progressBar.dismiss();
                        }
                        // Shows "Parse error: image missing or damaged" for any failure during the
                        // split.
                        toastShort("解析错误：图片不存在或已损坏");
                        Log.e("", "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onNext(String string) {
                    }
                });
    }
    public void setImageAndText(BaseResourceBean bean) {
        // The adapter wraps the list field itself, so the later clear and addAll on that list are
        // what it displays.
        adapter = new CommonAdapter<TextAndImageBean>(context, R.layout.item_rich_text, list) {
            @Override
            protected void convert(ViewHolder holder, final TextAndImageBean item, int position) {
                AlignTextView tvText = holder.getView(R.id.tv_text);
                ImageView ivImage = holder.getView(R.id.iv_image);
                // Null or empty text hides the text view; setting VISIBLE again in the else branch
                // matters because a recycled holder may still carry GONE from an earlier row.
                if (item.getText() == null || item.getText().equals("")) {
                    tvText.setVisibility(View.GONE);
                } else {
                    tvText.setVisibility(View.VISIBLE);
                    tvText.setText(item.getText());
                }
                if (item.getImageUrl() == null || item.getImageUrl().equals("")){
                    ivImage.setVisibility(View.GONE);
                }else {
                    ivImage.setVisibility(View.VISIBLE);
                    // Loads a width-limited form of the URL (limit 1000) with the center-crop and
                    // rounded-corner transform.
                    Glide.with(InfomationDetailActivity.this)
                            .load(ImageURLConvertUtil.limitwidthEdge(item.getImageUrl(),1000))
                            .apply(RequestOptions.bitmapTransform(multi))
                            .into(ivImage);
                    ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer gets a one-item list holding the original URL, not the
                            // width-limited one, and starts at index 0.
                            ArrayList<String> ivImages = new ArrayList<>();
                            ivImages.add(item.getImageUrl());
                            Intent intent = new Intent(context, ImageViewPagerActivity.class);
                            intent.putExtra("banner", ivImages);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);

        // This layout manager never scrolls vertically, so the list does not scroll on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Rows are rebuilt from the bean on each call; clearing first keeps a repeat call from
        // duplicating them.
        List<TextAndImageBean> list1 = BeanConvertUtil.convertResource2TextAndImage(bean);
        list.clear();
        list.addAll(list1);
        adapter.notifyDataSetChanged();
    }

    private void showEditData(Subscriber<? super String> subscriber, String txt) {
        try {
            // Each piece is emitted in order, then completion; any exception goes to onError
            // instead of completion.
            List<String> textList = StringUtils.cutStringByImgTag(txt);
            for (int i = 0; i < textList.size(); i++) {
                subscriber.onNext(textList.get(i));
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * Like the other presenter callbacks except toast, this one has an empty body in this
     * activity.
     */
    @Override
    public void setProjectDetail(QueryProjectBaseBean bean) {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void praiseSuccess() {

    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setUserImage(QueryUserDetailBaseBean bean) {

    }

    @Override
    public void setResBean(BaseResourceBean bean) {

    }

    /**
     * Overload taking a bean, so it sets no activity result code; it stores the bean, builds the
     * body rows, then fills the header text views.
     */
    public void setResult(BaseResourceBean bean) {
        project = bean;
        BeanConvertUtil.convertResource2RichText(bean);
        setImageAndText(bean);
        projectName.setText(bean.getOwnName());
        // For example, a read count of 25 shows as "25阅读".
        readNum.setText(bean.getReadNum() + "阅读");
        time.setText(TimeUtils.getTrueTimeFromMillis(bean.getCreateTime()));
    }
}
