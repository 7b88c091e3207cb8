/*
 * Shows a paged list of praise entries, each tied to a user, and opens that user's home page when
 * a row is tapped. onCreate wires an OfficeCollectAndPraisePresenter to an anonymous callback
 * object, then initView builds the adapter over officeList, initData asks for page 1 with 10
 * items, and initEvent attaches the row click. The praise refresh and load-more callbacks both
 * write into officeList and the currentPage counter, which toLoadMore reads to pick the next page.
 * The collect callbacks have empty bodies here.
 */
package com.sydator.chuang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.OfficeCollectAndPraisePresenter;
import com.sydator.chuang.presenter.view_interface.View_Office_CollectAndPraise;
import com.sydator.chuang.ui.adapter.GetParaiseAdapter;
import com.sydator.chuang.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GetPraiseActivity extends BaseActivity {

    private Context context;
    @BindView(R.id.get_parise_recycler_view)
    public RecyclerView get_parise_recycler_view;
    private GetParaiseAdapter mGetParaiseAdapter;
    private int itemWidth;
    MultiTransformation multi;
    private OfficeCollectAndPraisePresenter presenter;
    private List<NoticeAndUserBean> officeList = new ArrayList<>();
    /**
     * Last page whose rows are in officeList; a refresh sets it to 1 and each load-more result
     * adds 1, so toLoadMore asks for currentPage + 1 (after a refresh it requests page 2, and once
     * page 2 arrives the counter reads 2).
     */
    public int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_praise);
        ButterKnife.bind(this);
        setTitle("");
        setTitleBar();

        // The presenter is built before initView, but its callbacks touch mGetParaiseAdapter, so
        // initData may only run after initView has created the adapter.
        presenter = new OfficeCollectAndPraisePresenter(this, new View_Office_CollectAndPraise() {
            @Override
            public void setPraiseLoadMore(List<NoticeAndUserBean> otherList, boolean isHasNextPage) {
                // Stores into the inherited isHasNextPage field that toLoadMore checks before
                // asking for another page.
                GetPraiseActivity.this.isHasNextPage = isHasNextPage;
                currentPage += 1;
                officeList.addAll(otherList);
                // officeList is the same list the adapter was built with, so the click handler's
                // officeList.get(position) indexes the rows on screen.
                mGetParaiseAdapter.setNewData(officeList);
            }

            @Override
            public void toRefresh() {
                presenter.queryOfficeByPraise(1, 10, true);
            }

            @Override
            public void setCollectRefresh(List<OfficeDetailBaseBean> myList, boolean isHasNextPage) {

            }

            @Override
            public void setCollectLoadMore(List<OfficeDetailBaseBean> otherList, boolean isHasNextPage) {

            }

            @Override
            public void setPraiseRefresh(List<NoticeAndUserBean> myList, boolean isHasNextPage) {
                // Clearing before adding makes a refresh replace the rows rather than append them,
                // and the page counter goes back to 1.
                officeList.clear();
                currentPage = 1;
                GetPraiseActivity.this.isHasNextPage = isHasNextPage;
                officeList.addAll(myList);
                mGetParaiseAdapter.setNewData(officeList);
            }

            @Override
            public void toLoadMore() {
                // With no next page no request is sent; finishLoading has an empty body in this
                // class.
                if (isHasNextPage) {
                    presenter.queryOfficeByPraise(currentPage + 1, 10, false);
                } else {
                    finishLoading();
                }
            }

            @Override
            public void toast(String msg) {
                toastShort(msg);
            }

            @Override
            public void finishLoading() {

            }
        }, mCompositeSubscription);

        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        mGetParaiseAdapter = new GetParaiseAdapter(this, officeList);
        get_parise_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        get_parise_recycler_view.setAdapter(mGetParaiseAdapter);
        itemWidth = UiUtils.getScreenWidth() - UiUtils.dip2px(60);
        // Center-crops, then rounds all four corners with radius 10 and margin 0.
        multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
    }

    @Override
    void initData() {
        presenter.queryOfficeByPraise(1, 10, true);
    }

    @Override
    void initEvent() {
        mGetParaiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GetPraiseActivity.this, UserHomePageActivity.class);
                // The tapped row's user id goes out as the "USER_ID" extra for
                // UserHomePageActivity.
                intent.putExtra("USER_ID", officeList.get(position).getUserBean().getUserId());
                startActivity(intent);

            }
        });
    }
}
