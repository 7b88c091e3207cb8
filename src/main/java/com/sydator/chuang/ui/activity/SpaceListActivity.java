/*
 * Shows one ranking list: it fetches the list through SpacePresenter, turns the records into rows
 * with rank icons, and lets the list owner add names, reset the list, delete entries and change
 * entry pictures. The owner is recognised when the "USER_ID" intent extra equals the "USER_ID"
 * value stored in SPUtils. Visitors can only like entries and view their pictures. Each result
 * arrives through setRefreshResult, which rebuilds the shared row list, sorts it and recreates the
 * header from the parsed bean. The header, the add action and the like action all read
 * mSpaceListBean, so they depend on that result having arrived.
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gyf.barlibrary.ImmersionBar;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.SpaceListBean;
import com.sydator.chuang.data.bean.SpaceUserListBean;
import com.sydator.chuang.data.bean.SpaceUserSortListBean;
import com.sydator.chuang.presenter.presenter_impl.SpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.ui.adapter.SpaceUserListAdapter;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util.OnProductPopLinster;
import com.sydator.chuang.util.PopWindowStudentListAddNameHelper;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class SpaceListActivity extends BaseActivity implements View_Space {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.add_user)
    TextView add_user;

    /**
     * Raw records from the latest result; setRefreshResult replaces this reference with the parsed
     * bean's record list.
     */
    private List<SpaceUserListBean> mSpaceUserListBeanList = new ArrayList<>();
    /**
     * Backing list for the adapter. It is cleared and refilled in place, so the adapter keeps the
     * same list object, and click positions index into it.
     */
    private List<SpaceUserSortListBean> mSpaceUserSortListBeanList = new ArrayList<>();
    private SpaceUserListAdapter mSpaceUserListAdapter;
    private SpaceListBean mSpaceListBean;
    /**
     * Entry most recently tapped. The delete dialog callback and onActivityResult read it later to
     * know which entry to act on.
     */
    private SpaceUserListBean mSpaceUserListBean;
    private SpacePresenter mSpacePresenter;
    private CompositeSubscription mCompositeSubscription;
    /**
     * List type id from the "id" extra; 0 means no extra was given.
     */
    private int id;
    /**
     * Owner of the viewed space. Null when the extra is absent, which hides every owner-only
     * control.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_list);
        ButterKnife.bind(this);
        // The extras are read before initView because initView runs the owner check on userId.
        id = getIntent().getIntExtra("id", 0);
        userId = getIntent().getStringExtra("USER_ID");
        setBackLister();
        setTitleBar();
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // The presenter gets this activity as its View_Space, so its results come back through
        // toast and setRefreshResult.
        mSpacePresenter = new SpacePresenter(this, this, mCompositeSubscription);
        mSpaceUserListAdapter = new SpaceUserListAdapter(mSpaceUserSortListBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSpaceUserListAdapter);

        refresh_layout.setEnableNestedScroll(true);
        refresh_layout.setEnableLoadMore(false);

        // Only the owner sees the add button; for example, "7" in the extra and "7" in SPUtils
        // shows it, while null or a different stored id hides it.
        if (userId != null && userId.equals((String) SPUtils.get(this, "USER_ID", ""))) {
            add_user.setVisibility(View.VISIBLE);
        } else {
            add_user.setVisibility(View.GONE);
        }
    }

    @Override
    void initData() {
        // With id 0 no request is sent, and the list stays empty until a pull-to-refresh, which
        // sends id 0 as is.
        if (id != 0) {
            mSpacePresenter.selectListByUserIdAndListTypeId(id);
        }
        // Starts the adapter on the shared empty list, so rows appear only after setRefreshResult
        // fills it.
        mSpaceUserSortListBeanList.clear();
        mSpaceUserListBeanList.clear();
        mSpaceUserListAdapter.setNewData(mSpaceUserSortListBeanList);
    }

    private View getFooter() {
        return getLayoutInflater().inflate(R.layout.item_space_list_footer_view, mRecyclerView, false);
    }

    /**
     * Builds a fresh header from mSpaceListBean each time it is called. It is called only from
     * setRefreshResult after parsing, because the header's name, update time and image all
     * dereference that bean.
     */
    private View getHeader() {
        View view = getLayoutInflater().inflate(R.layout.item_space_list_header_view, mRecyclerView, false);
        ImageView iv_back = view.findViewById(R.id.iv_back);
        View include_title_two_right_image_ll = view.findViewById(R.id.include_title_two_right_image_ll);
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            iv_back = view.findViewById(R.id.iv_back);
            if (iv_back != null) {
                iv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
        // Prefers the title row container for ImmersionBar's status-bar adjustment, and falls back
        // to the back icon when the layout lacks it.
        if (include_title_two_right_image_ll != null) {
            ImmersionBar.setTitleBar(this, include_title_two_right_image_ll);
        } else if (iv_back != null) {
            ImmersionBar.setTitleBar(this, iv_back);
        }
        ImageView list_header_img = view.findViewById(R.id.list_header_img);
        mGlideImageLoad.imageLoadUrl(list_header_img, mSpaceListBean.getListType().getColor(), true);
        TextView list_name = view.findViewById(R.id.list_name);
        list_name.setText(mSpaceListBean.getListType().getListTypeName());
        TextView update_time = view.findViewById(R.id.update_time);
        update_time.setText(mSpaceListBean.getListType().getListTypeUptime());
        TextView reset_list = view.findViewById(R.id.reset_list);
        // Reset is owner-only. On confirm it sends resetList with the list type id; the dialog
        // text says rankings are cleared but names and likes are kept.
        if (userId != null && userId.equals((String) SPUtils.get(this, "USER_ID", ""))) {
            reset_list.setVisibility(View.VISIBLE);
        } else {
            reset_list.setVisibility(View.GONE);
        }
        reset_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogAlert("是否重置榜单?",
                        "取消", "当前榜单排名清空但名字和获赞会继续保留数据",
                        true, "重置", new AlertDialogCallback() {
                            @Override
                            public void onConfirm() {
                                mSpacePresenter.resetList(id);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        return view;
    }

    @Override
    void initEvent() {

        // The name chosen in the popup is sent with the list type id. The null check covers taps
        // before the first result, when mSpaceListBean is still null.
        add_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowStudentListAddNameHelper
                        .popWindow(SpaceListActivity.this, add_user, new OnProductPopLinster() {
                            @Override
                            public void onSelect(String name) {
                                if (mSpaceListBean != null) {
                                    mSpacePresenter.addUser(name, mSpaceListBean.getListType().getId());
                                }
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
            }
        });

        mSpaceUserListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so both branches, and the later onActivityResult, act
                // on the same entry.
                mSpaceUserListBean = mSpaceUserSortListBeanList.get(position).getSpaceUserListBean();
                switch (view.getId()) {
                    case R.id.user_img:
                        // The owner picks one replacement image. Others open a one-image viewer,
                        // and only when the entry has a non-empty image.
                        if (userId != null && userId.equals((String) SPUtils.get(SpaceListActivity.this, "USER_ID", ""))) {
                            new ImagePickUtil(SpaceListActivity.this).pickImages(1);
                        } else {
                            if (mSpaceUserListBean.getImage() != null && !mSpaceUserListBean.getImage().equals("")) {
                                Intent intent = new Intent(SpaceListActivity.this, ImageViewPagerActivity.class);
                                intent.putExtra("banner", new ArrayList<String>() {{
                                    add(mSpaceUserListBean.getImage());
                                }});
                                intent.putExtra("position", position);
                                SpaceListActivity.this.startActivity(intent);
                            }
                        }
                        break;
                    case R.id.give_praise:
                        // Only an isLike of 0 sends a like. Any other value shows a toast saying a
                        // like can be given every day.
                        if (mSpaceUserListBean.getIsLike() == 0) {
                            mSpacePresenter.like(mSpaceUserListBean.getId(), mSpaceListBean.getListType().getId());
                        } else {
                            toastShort("已点赞，每天都可以点赞哦！");
                        }
                        break;
                }
            }
        });

        mSpaceUserListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSpaceUserListBean = mSpaceUserSortListBeanList.get(position).getSpaceUserListBean();
                // A row tap is ignored for visitors. The owner gets a delete confirmation that
                // sends the tapped entry's id.
                if (userId != null && userId.equals((String) SPUtils.get(SpaceListActivity.this, "USER_ID", ""))) {
                    showDialogAlert("确认删除 ?", "取消", "删除", new AlertDialogCallback() {
                        @Override
                        public void onConfirm() {
                            mSpacePresenter.deleteList(mSpaceUserListBean.getId());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toRefresh();
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                toLoadMore();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Index 0 is used because pickImages(1) asks for a single
        // image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The local path is set on the entry before the upload call, and setNewData
                    // then redraws the list with the new picture.
                    mSpaceUserListBean.setImage(selectList.get(0).getPath());
                    mSpacePresenter.upLoadPics(selectList.get(0), mSpaceUserListBean.getId());
                    mSpaceUserListAdapter.setNewData(mSpaceUserSortListBeanList);
                    break;
            }
        }
    }

    @Override
    public void toRefresh() {
        // Re-requests the same list type. The refresh indicator is closed right after the request
        // is issued, without waiting for setRefreshResult.
        mSpacePresenter.selectListByUserIdAndListTypeId(id);
        refresh_layout.finishRefresh();
    }

    /**
     * Left empty; load-more is turned off in initView, so this listener has nothing to serve.
     */
    @Override
    public void toLoadMore() {
    }

    @Override
    public void finishLoading() {
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    public void setRefreshResult(Object result) {
        // Clears both lists and drops the old bean before parsing, so no rows from an earlier
        // result survive.
        mSpaceUserSortListBeanList.clear();
        mSpaceUserListBeanList.clear();
        mSpaceListBean = null;
        JsonParser jsonParser = new JsonParser();
        // The result comes in as an untyped Object, so it is serialised to JSON with mGson and
        // read back as SpaceListBean.
        JsonObject o = jsonParser.parse(mGson.toJson(result)).getAsJsonObject();
        mSpaceListBean = mGson.fromJson(o, SpaceListBean.class);

        mSpaceUserListBeanList = mSpaceListBean.getListRecords();

        // Rank icons follow the position in the received record order: with four records, indexes
        // 0, 1 and 2 get the one, two and three icons, and index 3 gets 0 for no icon.
        for (int i = 0; i < mSpaceUserListBeanList.size(); i++) {
            if (i == 0) {
                mSpaceUserSortListBeanList.add(new SpaceUserSortListBean(mSpaceListBean.getListType().getColor(),
                        R.mipmap.list_img_one, mSpaceUserListBeanList.get(i)));
            } else if (i == 1) {
                mSpaceUserSortListBeanList.add(new SpaceUserSortListBean(mSpaceListBean.getListType().getColor(),
                        R.mipmap.list_img_two, mSpaceUserListBeanList.get(i)));
            } else if (i == 2) {
                mSpaceUserSortListBeanList.add(new SpaceUserSortListBean(mSpaceListBean.getListType().getColor(),
                        R.mipmap.list_img_three, mSpaceUserListBeanList.get(i)));
            } else {
                mSpaceUserSortListBeanList.add(new SpaceUserSortListBean(mSpaceListBean.getListType().getColor(),
                        0, mSpaceUserListBeanList.get(i)));
            }
        }

        // Orders rows by ascending ranking. Rankings 3, 1, 2 become 1, 2, 3, and each row keeps
        // the icon it was given above.
        Collections.sort(mSpaceUserSortListBeanList, new Comparator<SpaceUserSortListBean>() {
            @Override
            public int compare(SpaceUserSortListBean o1, SpaceUserSortListBean o2) {
                return o1.getSpaceUserListBean().getRanking() - o2.getSpaceUserListBean().getRanking();
            }
        });


        // Removes the previous header first; without this, each refresh would stack another header
        // above the list.
        mSpaceUserListAdapter.removeAllHeaderView();
        mSpaceUserListAdapter.addHeaderView(getHeader());
        mSpaceUserListAdapter.setNewData(mSpaceUserSortListBeanList);
    }
}
