/*
 * Shows the user's editable lists in a RecyclerView, with a header for going back and renaming the
 * user title, and an empty footer. SpacePresenter fetches the list types and returns them through
 * setRefreshResult. That method rebuilds mCreateListBeanList, which the adapter shares, and adds
 * an id-0 placeholder at the front when needed. Item child clicks rename, delete, create or open a
 * list. Each action is sent to the presenter, and pull-to-refresh fetches the list again.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.CreateListBean;
import com.sydator.chuang.presenter.presenter_impl.SpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.ui.adapter.CreateListAdapter;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class CreateListActivity extends BaseActivity implements View_Space {

    /**
     * Handed as-is to SpacePresenter in initView.
     */
    private CompositeSubscription mCompositeSubscription;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private CreateListAdapter mCreateListAdapter;

    /**
     * Backing list shared with the adapter: setNewData receives this same reference, so every
     * clear or add here changes what the adapter shows.
     */
    private List<CreateListBean> mCreateListBeanList = new ArrayList<>();

    private SpacePresenter mSpacePresenter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Starts as the "title" intent extra and is overwritten when the user renames it from the
     * header.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_list);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        setTitleBar();
        setBackLister();
        initView();
        initData();
        initEvent();
    }


    @Override
    void initView() {
        // The activity is passed as both context and View_Space callback, so presenter results
        // come back to toast, setRefreshResult and finishLoading below.
        mSpacePresenter = new SpacePresenter(this, this, mCompositeSubscription);

        mCreateListAdapter = new CreateListAdapter(R.layout.item_create_list_view, mCreateListBeanList);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        recyclerview.setAdapter(mCreateListAdapter);

    }

    @Override
    void initData() {

        // Starts the list fetch; the rows arrive later in setRefreshResult, which replaces the
        // contents of mCreateListBeanList.
        mSpacePresenter.selectListTypeList();

        mCreateListBeanList.clear();
        // The header carries the back button and the tappable list_name title; the footer is an
        // inflated layout with no listeners.
        mCreateListAdapter.addHeaderView(getHeader());

        mCreateListAdapter.addFooterView(getFooter());

        mCreateListAdapter.setNewData(mCreateListBeanList);

    }

    private View getHeader() {

        // Inflating against recyclerview with attachToRoot false gives the header the
        // RecyclerView's layout params while leaving attachment to the adapter.
        View view = getLayoutInflater().inflate(R.layout.item_create_list_header_view, recyclerview, false);

        ImageView ivBack = view.findViewById(R.id.iv_back);
        View include_title_two_right_image_ll = view.findViewById(R.id.include_title_two_right_image_ll);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            ivBack = view.findViewById(R.id.iv_back);
            if (ivBack != null) {
                ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
        // ImmersionBar.setTitleBar adjusts the given view for the status bar; it uses the title
        // container when present and the back icon otherwise.
        if (include_title_two_right_image_ll != null) {
            ImmersionBar.setTitleBar(this, include_title_two_right_image_ll);
        } else {
            if (ivBack != null) {
                ImmersionBar.setTitleBar(this, ivBack);
            }
        }
        TextView list_name = view.findViewById(R.id.list_name);

        list_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On confirm, the new name updates the title field, the visible label and the
                // server copy through upUserTitle, in that order.
                showDialogInput("修改榜单标题", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String name) {
                        title = name;
                        list_name.setText(name);
                        mSpacePresenter.upUserTitle(name);
                    }
                }, 12);

            }
        });

        return view;
    }

    private View getFooter() {

        View view = getLayoutInflater().inflate(R.layout.item_create_list_footer_view, recyclerview, false);

        return view;
    }


    @Override
    void initEvent() {
        // Load more is switched off; its listener only reaches toLoadMore, which is empty.
        refresh_layout.setEnableLoadMore(false);

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                toRefresh();
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                toLoadMore();
            }
        });

        this.mCreateListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into mCreateListBeanList, so the list must
                // match the adapter's data order.
                final CreateListBean createListBean = mCreateListBeanList.get(position);

                switch (view.getId()) {
                    case R.id.edit_img: { // 编辑

                        // Renames the tapped list on the server by its id; the local row is not
                        // changed here.
                        showDialogInput("修改榜单名称", "", new InputCallBack() {
                            @Override
                            public void onInputComplete(String name) {

                                mSpacePresenter.upDataListTypeName(createListBean.getId(), name);

                            }
                        }, 6);

                        break;
                    }

                    case R.id.delete_list: { // 删除

                        // Deletion happens only from onConfirm; cancel leaves everything as is.
                        showDialogAlert("确认删除 ?", "取消", "删除", new AlertDialogCallback() {
                            @Override
                            public void onConfirm() {
                                mSpacePresenter.deleteListType(createListBean.getId());
                            }

                            @Override
                            public void onCancel() {
                            }

                        });

                        break;
                    }
                    case R.id.create_list_img: { // 列表

                        // An id of 0 marks the placeholder row that setRefreshResult can insert.
                        // Tapping it asks the presenter to create a list type. Any other row opens
                        // SpaceListActivity with the list id and the USER_ID stored in SPUtils,
                        // which falls back to "".
                        if (createListBean.getId() == 0) {

                            mSpacePresenter.addListType();
                        } else {

                            Intent intent = new Intent(CreateListActivity.this, SpaceListActivity.class);

                            intent.putExtra("id", mCreateListBeanList.get(position).getId());
                            intent.putExtra("USER_ID", (String) SPUtils.get(CreateListActivity.this, "USER_ID", ""));
                            startActivity(intent);
                        }

                        break;
                    }

                }

            }
        });

    }


    @Override
    public void toast(String message) {
        toastShort(message);
    }

    /**
     * Left empty: toRefresh closes the refresh indicator itself.
     */
    @Override
    public void finishLoading() {

    }

    @Override
    public void setRefreshResult(Object o) {

        mCreateListBeanList.clear();

        // Serializing o to JSON and reading it back as an array turns whatever object the
        // presenter delivers into typed CreateListBean items; getAsJsonArray throws if the JSON is
        // not an array.
        JsonArray jsonArray = new JsonParser().parse(mGson.toJson(o)).getAsJsonArray();

        List<CreateListBean> list = mGson.fromJson(jsonArray, new TypeToken<List<CreateListBean>>() {
        }.getType());

        // A placeholder is added when the result is empty or its last item has a non-zero id. For
        // example, ids [5, 7] become [new bean, 5, 7], and an empty result becomes [new bean]. A
        // result whose last id is 0, such as [5, 0], is copied unchanged.
        if (list.size() == 0 || list.get(list.size() - 1).getId() != 0) {
            mCreateListBeanList.add(new CreateListBean());
        }

        for (int i = 0; i < list.size(); i++) {

            mCreateListBeanList.add(list.get(i));
        }

        // Re-hands the same list object to the adapter so it redraws with the rebuilt rows.
        this.mCreateListAdapter.setNewData(mCreateListBeanList);
    }

    @Override
    public void toRefresh() {

        mSpacePresenter.selectListTypeList();

        // The refresh animation is closed right after the request is issued, not when
        // setRefreshResult runs.
        refresh_layout.finishRefresh();
    }

    @Override
    public void toLoadMore() {
    }


}
