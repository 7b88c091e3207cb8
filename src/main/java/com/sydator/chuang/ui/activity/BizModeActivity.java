/*
 * Shows the signed-in user's offices, resources and booking notices as three vertical lists on one
 * screen, and routes taps to the screens that post, list or show them. onCreate binds the views
 * and builds the presenter with this activity as its view. It then calls initView to create the
 * adapters before initData asks the presenter for the three lists, and the set* callbacks later
 * fill the lists the adapters wrap. Each callback replaces its list's contents in place and
 * notifies the adapter, or shows a placeholder when the result is empty. postStart and postFinish
 * put a snackbar around a step and reload all three lists once it finishes.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizModePresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Mode;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.UiUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BizModeActivity extends BaseActivity implements View_Biz_Mode {
    /**
     * Assigned the most recently created activity in onCreate, so code without a reference to this
     * screen can reach its public methods such as postStart and postFinish.
     */
    public static BizModeActivity instance;
    @BindView(R.id.recyclerView_office)
    RecyclerView recyclerViewOffice;
    @BindView(R.id.recyclerView_resource)
    RecyclerView recyclerViewResource;
    @BindView(R.id.recyclerView_notice)
    RecyclerView recyclerViewNotice;
    @BindView(R.id.tv_notice_none)
    TextView noNotice;
    @BindView(R.id.iv_office_none)
    ImageView noOffice;
    @BindView(R.id.iv_resource_none)
    ImageView noResource;
    /**
     * Hidden unless the preference flag checked in onCreate is set when the screen opens.
     */
    @BindView(R.id.tv_order_office)
    TextView newOrder;
    private BizModePresenter presenter;
    /**
     * Always this activity; the anonymous adapters and click listeners below use it because inside
     * them `this` refers to the inner object, not the activity.
     */
    private BizModeActivity context;
    private int itemWidth;
    /**
     * These three lists are the same instances handed to the adapters in initView, so they are
     * changed with clear and addAll, never reassigned; a new list would leave the adapter showing
     * the old one.
     */
    private List<NoticeAndUserBean> noticeList = new ArrayList<>();
    private List<BaseResourceBean> resourceList = new ArrayList<>();
    private List<OfficeDetailBaseBean> officeList = new ArrayList<>();
    private CommonAdapter noticeAdapter;
    private CommonAdapter officeAdapter;
    private CommonAdapter resourceAdapter;
    /**
     * Shared by the office and resource rows: centre-crop first, then round all corners with
     * radius 10 and margin 0, so the rounding applies to the already-cropped image.
     */
    MultiTransformation multi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_mode);
        context = this;
        instance = this;
        ButterKnife.bind(this);
        // The activity serves as both context and view, and mCompositeSubscription comes from
        // BaseActivity.
        presenter = new BizModePresenter(this, this, mCompositeSubscription);
        setTitleBar();
        // A missing key reads as false; once read as true it is reset to false, so the badge
        // appears only on the first open after the flag is set.
        if ((Boolean) SPUtils.get(context, "向您发起了预约请求", false)) {
            newOrder.setVisibility(View.VISIBLE);
            SPUtils.put(context, "向您发起了预约请求", false);
        }
        // initView must run before initData so the adapters exist by the time any setOffices,
        // setResources or setNotices callback arrives.
        initView();
        initData();
        initEvent();
    }

    @Override
    void initData() {
        // The three queries are asynchronous; results arrive through setOffices, setResources and
        // setNotices in any order.
        presenter.queryAllMyOffice();
        presenter.queryAllMyResource();
        presenter.queryOfficeOrderNotice();
    }

    @Override
    void initEvent() {
    }

    @OnClick({R.id.iv_back,
            R.id.rl_notice,
            R.id.rl_office,
            R.id.rl_resource,
            R.id.iv_post_office,
            R.id.iv_post_resource})
    public void onClick(View view) {
        Boolean loginState = (Boolean) SPUtils.get(this, "IS_LOGIN", false);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_post_resource:
                // A missing RES_VERTIFY key counts as not verified and leads to the introduction
                // screen instead of the posting form; posting an office below has no such check.
                Boolean isVertifiedToJoin = (Boolean) SPUtils.get(context, "RES_VERTIFY", false);
                if (isVertifiedToJoin) {
                    Intent intent = new Intent(context, PostResourceActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, ResIntroductionActivity.class));
                }
                break;
            case R.id.iv_post_office:
                Intent intent = new Intent(context, BizPostActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_notice:
                startActivity(new Intent(context, ResAllMyOrderNoticeActivity.class));
                break;
            case R.id.rl_office:
                startActivity(new Intent(context, BizAllMyOfficesActivity.class));
                break;
            case R.id.rl_resource:
                startActivity(new Intent(context, ResAllMyActivity.class));
                break;
            default:
                break;

        }
    }

    @Override
    void initView() {
        // Half of what is left after subtracting UiUtils.dip2px(70) from the screen width; for
        // example, a width of 1080 with 210 subtracted gives (1080 - 210) / 2 = 435.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(70)) / 2;
        multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        // 预约通知
        noticeAdapter = new CommonAdapter<NoticeAndUserBean>(this, R.layout.item_notice_text, noticeList) {

            @Override
            protected void convert(ViewHolder holder, final NoticeAndUserBean bean, int position) {
                TextView title = holder.getView(R.id.tv_text);
                // The sender name comes from the wrapped notice bean, and the same bean is handed
                // on as the "notice" extra when the row is tapped.
                title.setText("收到一条来自 " + bean.getNoticeBean().getPushName() + " 的预约请求");
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BizOrderSuccessActivity_2.class);
                        intent.putExtra("notice", bean.getNoticeBean());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerViewNotice.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewNotice.setAdapter(noticeAdapter);

        // 空间信息
        officeAdapter = new CommonAdapter<OfficeDetailBaseBean>(this, R.layout.item_notice, officeList) {

            @Override
            protected void convert(ViewHolder holder, final OfficeDetailBaseBean bean, int position) {
                ImageView image = holder.getView(R.id.iv_image);
                TextView title = holder.getView(R.id.tv_title);
                TextView status = holder.getView(R.id.tv_status);
                title.setText(bean.getRoomHeading());
                // Status codes are compared as strings: "0" not submitted, "1" under review, "2"
                // listed, "3" rejected. Any other value reaches default and leaves the status view
                // as it was, so a recycled row keeps the text and colour it last showed.
                switch (bean.getRoomStatus()) {
                    case "0":
                        //未提交审核
                        status.setText("未提交审核");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                    case "1":
                        //待审核
                        status.setText("审核中");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                    case "2":
                        //已上架
                        status.setText("已上架");
                        status.setTextColor(getResources().getColor(R.color.text_color_green));
                        // Checked after the green "listed" state is applied, so when roomAdmin is
                        // "1" the row shows the red "not listed" state instead; this override
                        // applies to offices only, not to resources.
                        if (bean.getRoomAdmin().equals("1")) {
                            //未上架
                            status.setText("未上架");
                            status.setTextColor(getResources().getColor(R.color.login_red));
                        }
                        break;
                    case "3":
                        //审核未通过
                        status.setText("审核不通过");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                    default:
                        break;
                }
                // The first image's URL goes through limitwidthEdge with 800 before loading, and
                // the shared crop-and-round transformation is applied to the result.
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(bean.getRoomFirstImg(), 800)).apply(RequestOptions.bitmapTransform(multi)).into(image);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, BizOfficeDetailActvity.class);
                        // The detail screen receives the office id under "BIZ_EDITING_OFFICE_ID",
                        // while resource rows below use the key "id".
                        intent.putExtra("BIZ_EDITING_OFFICE_ID", bean.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        recyclerViewOffice.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewOffice.setAdapter(officeAdapter);

        // 资源信息
        resourceAdapter = new CommonAdapter<BaseResourceBean>(this, R.layout.item_notice, resourceList) {

            @Override
            protected void convert(ViewHolder holder, final BaseResourceBean bean, int position) {
                ImageView image = holder.getView(R.id.iv_image);
                TextView title = holder.getView(R.id.tv_title);
                TextView status = holder.getView(R.id.tv_status);
                title.setText(bean.getOwnName());
                // Uses the same code-to-label mapping as offices, but state "2" has no admin
                // override.
                switch (bean.getOwnVertify()) {
                    case "0":
                        //未提交审核
                        status.setText("未提交审核");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                    case "1":
                        //待审核
                        status.setText("审核中");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                    case "2":
                        //已上架
                        status.setText("已上架");
                        status.setTextColor(getResources().getColor(R.color.text_color_green));
                        break;
                    case "3":
                        //审核未通过
                        status.setText("审核不通过");
                        status.setTextColor(getResources().getColor(R.color.login_red));
                        break;
                    default:
                        break;
                }
                Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(bean.getOwnLogo(), 800)).apply(RequestOptions.bitmapTransform(multi)).into(image);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ResourceDetailActivity.class);
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        recyclerViewResource.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewResource.setAdapter(resourceAdapter);
    }


    @Override
    public void setOffices(List<OfficeDetailBaseBean> offices) {
        // On an empty result the old rows stay in officeList but the list is hidden. A later
        // non-empty result makes it visible again and replaces those rows.
        if (offices.size() == 0) {
            noOffice.setVisibility(View.VISIBLE);
            recyclerViewOffice.setVisibility(View.GONE);
        } else {
            noOffice.setVisibility(View.GONE);
            recyclerViewOffice.setVisibility(View.VISIBLE);
            // Clearing and refilling the list the adapter wraps, then calling
            // notifyDataSetChanged, rebinds every visible row from the new data.
            officeList.clear();
            officeList.addAll(offices);
            officeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setResources(List<BaseResourceBean> resources) {
        // Same empty and non-empty handling as setOffices, applied to the resource list and its
        // placeholder image.
        if (resources.size() == 0) {
            noResource.setVisibility(View.VISIBLE);
            recyclerViewResource.setVisibility(View.GONE);
        } else {
            noResource.setVisibility(View.GONE);
            recyclerViewResource.setVisibility(View.VISIBLE);
            resourceList.clear();
            resourceList.addAll(resources);
            resourceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNotices(List<NoticeAndUserBean> notices) {
        // For notices, an empty result shows the noNotice view and hides the list.
        if (notices.size() == 0) {
            noNotice.setVisibility(View.VISIBLE);
            recyclerViewNotice.setVisibility(View.GONE);
        } else {
            noNotice.setVisibility(View.GONE);
            recyclerViewNotice.setVisibility(View.VISIBLE);
            noticeList.clear();
            noticeList.addAll(notices);
            noticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toast(String str) {

    }

    public void postStart(String title){
        // Anchored on the office list view; showSnackBar comes from BaseActivity.
        showSnackBar(recyclerViewOffice, title);
    }

    public void postFinish(String title){
        closeSnackBar(title);
        // Reissues all three presenter queries, so every list refreshes once the snackbar closes.
        initData();
    }
}
