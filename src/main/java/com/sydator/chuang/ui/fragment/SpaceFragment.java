/*
 * Shows a user's space as one RecyclerView list of mixed SpaceBean rows and sends taps on row
 * children to manage, detail, ranking-list, create and post screens. The row types are set by the
 * code: type 1 carries a SpaceHeaderBean, type 2 the shop-window image, type 3 the merchant list
 * and type 4 a message entry. The static isOther flag decides whether the space is the device
 * user's own or another user's. The own space loads through the no-argument querySpaceList;
 * another user's space loads only after find is called. initData shows placeholder rows built from
 * the stored IS_LIST and IS_IMAGE flags until the presenter calls setRefreshResult, which rebuilds
 * every row from server data.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.DataBeanOfUserDetail;
import com.sydator.chuang.data.bean.MySpaceBusinessBean;
import com.sydator.chuang.data.bean.SpaceBean;
import com.sydator.chuang.data.bean.SpaceFragmentBean;
import com.sydator.chuang.data.bean.SpaceHeaderBean;
import com.sydator.chuang.presenter.presenter_impl.SpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.ui.activity.BannerDetailActivity;
import com.sydator.chuang.ui.activity.BizOfficeDetailActvity;
import com.sydator.chuang.ui.activity.CreateListActivity;
import com.sydator.chuang.ui.activity.PostSpaceMessageActivity;
import com.sydator.chuang.ui.activity.SpaceListActivity;
import com.sydator.chuang.ui.activity.SpaceManageActivity;
import com.sydator.chuang.ui.adapter.SpaceAdapter;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class SpaceFragment
        extends BaseFragment
        implements View_Space {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list shared with mSpaceAdapter. Its order is the on-screen row order, and the click
     * handler indexes it by adapter position, so each rebuild must be followed by setNewData.
     */
    private List<SpaceBean> mSpaceBeanList = new ArrayList<>();
    private SpaceAdapter mSpaceAdapter;
    private SpacePresenter mSpacePresenter;
    /**
     * Set only by find. When present, that user's id and IsList/IsImage flags are used instead of
     * the stored device-user values.
     */
    private DataBeanOfUserDetail dataBeanOfUserDetail;
    /**
     * Static, so one value applies to every SpaceFragment instance. It must be set before initData
     * runs to get the matching layout.
     */
    public static boolean isOther;
    private CompositeSubscription mCompositeSubscription;

    // 我的店铺数据类型
    private SpaceFragmentBean mSpaceFragmentBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_space2, container, false);
        // Binding must come first, because initView uses recyclerView.
        ButterKnife.bind(this, view);
        // initView creates the presenter and adapter that initData and initEvent both use, so
        // these three calls must run in this order.
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    void initView() {
        mSpacePresenter = new SpacePresenter(getActivity(), this, mCompositeSubscription);
        mSpaceAdapter = new SpaceAdapter(R.layout.item_space_header_view, mSpaceBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mSpaceAdapter);
    }

    @Override
    void initData() {
        // Only the own space is fetched here; another user's data waits for find.
        if (!isIsOther()) {
            mSpacePresenter.querySpaceList();
        }
        // These are placeholder rows until setRefreshResult replaces them. Example: own space with
        // IS_LIST=1 and IS_IMAGE=0 gives four rows: the SpaceBean(true, "") row, the shop-window
        // header, an empty image row and the ranking header.
        mSpaceBeanList.clear();
        if (!isIsOther()) {
            mSpaceBeanList.add(new SpaceBean(true, ""));
        }
        mSpaceBeanList.add(new SpaceBean(1, new SpaceHeaderBean("我的店铺橱窗", false, false)));
        mSpaceBeanList.add(new SpaceBean(2, new MySpaceBusinessBean("")));
        // Both flags default to 0, so with nothing stored neither the ranking section nor the
        // message section appears.
        int isList = (int) SPUtils.get(getActivity(), "IS_LIST", 0);
        if (isList != 0) {
            mSpaceBeanList.add(new SpaceBean(1, new SpaceHeaderBean("每周优秀学生榜单", !isIsOther(), false)));
        }
        int isImage = (int) SPUtils.get(getActivity(), "IS_IMAGE", 0);
        if (isImage != 0) {
            mSpaceBeanList.add(new SpaceBean(1, new SpaceHeaderBean("消息栏", !isIsOther(), false)));
            mSpaceBeanList.add(new SpaceBean(4, new MySpaceBusinessBean("")));
        }
        mSpaceAdapter.setNewData(mSpaceBeanList);
    }

    @Override
    void initEvent() {
        mSpaceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Every case reads position against the current list; any exception thrown
                    // here falls to the catch, which reloads the data.
                    switch (view.getId()) {
                        case R.id.space_module_manage_tool://我的橱窗工具栏的三位管理
                            Intent moduleManageToolIntent =
                                    new Intent(getActivity(), SpaceManageActivity.class);
                            startActivity(moduleManageToolIntent);
                            break;
                        case R.id.delete_list://消息栏
                            showDialogAlert("确认删除 ?", "取消", "删除", new AlertDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Deletes using the num of the message bean held by the tapped
                                    // row.
                                    mSpacePresenter.delMessage(mSpaceBeanList.get(position).getMesTopBean().getNum());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            break;
                        case R.id.my_business_img://点击进入详情
                            Intent toDetailIntent;
                            // A type-2 row opens the shop-window detail. Any other row with this
                            // child opens banner detail and also passes the row's message num.
                            if (mSpaceBeanList.get(position).getItemType() == 2) {
                                toDetailIntent = new Intent(getActivity(), BizOfficeDetailActvity.class);
                                // Uses the viewed user's id when find supplied one with a non-null
                                // id; otherwise uses the stored USER_ID.
                                if (dataBeanOfUserDetail != null && dataBeanOfUserDetail.getUser().getUserId() != null) {
                                    toDetailIntent.putExtra("toUserId", dataBeanOfUserDetail.getUser().getUserId());
                                } else {
                                    toDetailIntent.putExtra("toUserId", (String) SPUtils.get(getActivity(), "USER_ID", ""));
                                }
                            } else {
                                toDetailIntent = new Intent(getActivity(), BannerDetailActivity.class);
                                if (dataBeanOfUserDetail != null && dataBeanOfUserDetail.getUser().getUserId() != null) {
                                    toDetailIntent.putExtra("toUserId", dataBeanOfUserDetail.getUser().getUserId());
                                } else {
                                    toDetailIntent.putExtra("toUserId", (String) SPUtils.get(getActivity(), "USER_ID", ""));
                                }
                                toDetailIntent.putExtra("num", mSpaceBeanList.get(position).getMesTopBean().getNum());
                            }
                            startActivity(toDetailIntent);
                            break;
                        case R.id.ll_space_student:
                            Intent toListIntent = new Intent(getActivity(), SpaceListActivity.class);
                            // Uses the adapter position directly as an index into getMerchant(),
                            // not into mSpaceBeanList.
                            toListIntent.putExtra("id", mSpaceFragmentBean.getMerchant().get(position).getListRecords().getId());
                            toListIntent.putExtra("USER_ID", mSpaceFragmentBean.getMerchant().get(position).getListTypes().getUserId());

                            startActivity(toListIntent);
                            break;
                        case R.id.space_header_text:
                            Intent toCreateIntent;
                            // The header text picks the target. The 消息栏 header opens message
                            // posting; any other header opens list creation with the current
                            // title.
                            if (mSpaceBeanList.get(position).getSpaceHeaderBean().getName().equals("消息栏")) {
                                toCreateIntent = new Intent(getActivity(), PostSpaceMessageActivity.class);
                            } else {
                                toCreateIntent = new Intent(getActivity(), CreateListActivity.class);
                                toCreateIntent.putExtra("title", mSpaceFragmentBean.getTitle());
                            }
                            startActivity(toCreateIntent);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // On any exception, reload the viewed user's space when find has set one,
                    // otherwise reload the own space.
                    Log.e("onItemChildClick: ", String.valueOf(e.getMessage()));
                   if (dataBeanOfUserDetail!=null){
                       find(dataBeanOfUserDetail);
                   }else {
                       mSpacePresenter.querySpaceList();
                   }
                }
            }
        });
    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(Object data) {
        // 重组数据
        JsonObject jsonObject = new JsonParser().parse(mGson.toJson(data)).getAsJsonObject();
        mSpaceFragmentBean = mGson.fromJson(jsonObject, SpaceFragmentBean.class);
        // 重组数据list
        mSpaceBeanList.clear();
        // 如果是我的橱窗，第一个类型就是自己选的
        if (!isIsOther()) {
            mSpaceBeanList.add(new SpaceBean(true, ""));
        }
        // 如果橱窗图片不为空
        if (!mSpaceFragmentBean.getImg().equals("")) {
            // The shop-window header and image are added only when the server image string is
            // non-empty.
            mSpaceBeanList.add(new SpaceBean(1, new SpaceHeaderBean("我的店铺橱窗", false, false)));
            mSpaceBeanList.add(new SpaceBean(2, new MySpaceBusinessBean(mSpaceFragmentBean.getImg())));
        }
        // The ranking section shows for another user whose IsList is nonzero, or for the own space
        // when stored IS_LIST is nonzero. Its header uses the server title, falling back to 创建榜单
        // when the title is null or empty.
        if ((dataBeanOfUserDetail != null && dataBeanOfUserDetail.getUser().getIsList() != 0 && isIsOther()) || (!isIsOther() && (int) SPUtils.get(getActivity(), "IS_LIST", 0) != 0)) {
            mSpaceBeanList.add(new SpaceBean(1, new SpaceHeaderBean(mSpaceFragmentBean.getTitle() != null && !mSpaceFragmentBean.getTitle().equals("") ? mSpaceFragmentBean.getTitle() : "创建榜单", !isIsOther(), false)));
            mSpaceBeanList.add(new SpaceBean(3, mSpaceFragmentBean.getMerchant()));
        }
        // Same rule using IsImage/IS_IMAGE. Then one type-4 row is added per getMesTop entry, so
        // three entries give a header plus three rows.
        if ((dataBeanOfUserDetail != null && dataBeanOfUserDetail.getUser().getIsImage() != 0 && isIsOther()) || (!isIsOther() && (int) SPUtils.get(getActivity(), "IS_IMAGE", 0) != 0)) {
            mSpaceBeanList.add(new SpaceBean(1, new SpaceHeaderBean("消息栏", !isIsOther(), false)));
            for (int i = 0; i < mSpaceFragmentBean.getMesTop().size(); i++) {
                mSpaceBeanList.add(new SpaceBean(4, mSpaceFragmentBean.getMesTop().get(i)));
            }
        }
        mSpaceAdapter.setNewData(mSpaceBeanList);
    }

    @Override
    public void toLoadMore() {

    }

    @Override
    public void toRefresh() {
        // Refresh targets the viewed user once find has run, otherwise the own space.
        if (dataBeanOfUserDetail != null) {
            mSpacePresenter.querySpaceList(dataBeanOfUserDetail.getUser().getUserId());
        } else {
            mSpacePresenter.querySpaceList();
        }
    }

    /**
     * Stores the other user's detail so later refreshes, clicks and error reloads use that user.
     * It creates the presenter itself when called before onCreateView.
     */
    public void find(DataBeanOfUserDetail dataBeanOfUserDetail) {
        this.dataBeanOfUserDetail = dataBeanOfUserDetail;
        if (mSpacePresenter == null) {
            mSpacePresenter = new SpacePresenter(getActivity(), this, mCompositeSubscription);
        }
        mSpacePresenter.querySpaceList(this.dataBeanOfUserDetail.getUser().getUserId());
    }

    public static boolean isIsOther() {
        return isOther;
    }

    public static void setIsOther(boolean isOther) {
        SpaceFragment.isOther = isOther;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The own space reloads on every resume, so changes made in the screens opened from here
        // show on return; other users' spaces do not reload here.
        if (!isIsOther()) {
            mSpacePresenter.querySpaceList();
        }
    }
}
