/*
 * Shows an album as a vertical list whose first row is an upload tile, and lets the user delete an
 * image or add up to nine. onCreateView creates the presenter, binds views, then runs initView,
 * initData and initEvent in that order. initData asks SpacePresenter.findBusImage for the images,
 * and setRefreshResult rebuilds the rows and header from a result. A confirmed delete goes to
 * delNineImg, picked images return through onActivityResult to certifyDocuments, and toRefresh
 * just repeats initData.
 */
package com.sydator.chuang.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.AlbumBean;
import com.sydator.chuang.data.bean.AlbumListBean;
import com.sydator.chuang.presenter.presenter_impl.SpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.ui.adapter.AlbumAdapter;
import com.sydator.chuang.ui.adapter.AlbumFragmentAdapter;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class AlbumFragment extends BaseFragment implements View_Space {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SpacePresenter mSpacePresenter;
    private CompositeSubscription mCompositeSubscription;

    private AlbumFragmentAdapter mAlbumFragmentAdapter;
    private AlbumAdapter mAlbumAdapter;
    /**
     * Passed unchanged with every upload batch to certifyDocuments; nothing in this class fills it
     * in.
     */
    private AlbumBean mAlbumBean = new AlbumBean();
    /**
     * Backing list of the adapter; setRefreshResult replaces the reference, so item lookups must
     * go through this field rather than a saved copy.
     */
    private List<AlbumBean> mAlbumBeanList = new ArrayList<>();
    private List<AlbumListBean> mAlbumListBeanList = new ArrayList<>();
    /**
     * Holds paths from the latest picker result only; it is cleared before each batch so earlier
     * selections are not sent again.
     */
    private List<String> img = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album, container, false);
        mSpacePresenter = new SpacePresenter(getActivity(), this, mCompositeSubscription);
        // Binding must precede initView, which uses the bound recyclerView, and initEvent must
        // follow initView because it attaches a listener to the adapter initView creates.
        ButterKnife.bind(this, view);
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    void initView() {

        mAlbumAdapter = new AlbumAdapter(R.layout.item_space_fragment_header_view, mAlbumBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAlbumAdapter);

    }


    @Override
    void initData() {
        if (mSpacePresenter == null) {
            mSpacePresenter = new SpacePresenter(getActivity(), this, mCompositeSubscription);
        }
        mSpacePresenter.findBusImage();

    }

    @Override
    void initEvent() {

        //删除
        mAlbumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Deletion happens only on confirm, and the item is looked up in mAlbumBeanList at
                // that moment, so position must still index that list when the user answers.
                showDialogAlert("是否确认删除", "取消", "确认", new AlertDialogCallback() {
                    @Override
                    public void onConfirm() {
                        mSpacePresenter.delNineImg((mAlbumBeanList.get(position)).getNum());
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Results for any other request code are ignored, so the picker must be launched with
            // 188 for an upload to start.
            if (requestCode == 188) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                img.clear();
                for (int i = 0; i < localMedia.size(); i++) {
                    img.add(localMedia.get(i).getPath());
                }
                mSpacePresenter.certifyDocuments(mAlbumBean, img);

            }
        }
    }


    @Override
    public void toast(String s) {
        toastShort(s);

    }

    @Override
    public void toRefresh() {
        initData();
    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void toLoadMore() {

    }


    @Override
    public void setRefreshResult(Object o) {
        mAlbumBeanList.clear();
        // Round-trips the untyped result through JSON to re-read it as a List<AlbumBean>; Gson's
        // getAsJsonArray throws IllegalStateException if the result is not a JSON array.
        JsonElement jsonElement = new JsonParser().parse(mGson.toJson(o));
        JsonArray temp1 = jsonElement.getAsJsonArray();
        Type type = new TypeToken<List<AlbumBean>>() {
        }.getType();
        mAlbumBeanList = mGson.fromJson(temp1, type);
        // Removing the old header first keeps exactly one upload tile after repeated refreshes.
        mAlbumAdapter.removeAllHeaderView();
        mAlbumAdapter.addHeaderView(getHeader());
        mAlbumAdapter.setNewData(mAlbumBeanList);

    }


    /**
     * Builds the upload tile, whose click opens the picker for at most nine images; the picked
     * images come back in onActivityResult.
     */
    private View getHeader() {
        View headerView = getLayoutInflater().inflate(R.layout.item_album_fragment_header_view, recyclerView, false);
        ImageView up_img = (ImageView) headerView.findViewById(R.id.up_img);
        // Caps the tile at a third of the screen width less 50 dp; for example, with a 1080 px
        // screen and dip2px(50) returning 150, the cap is (1080 - 150) / 3 = 310 px.
        up_img.setMaxWidth((UiUtils.getScreenWidth() - UiUtils.dip2px(50)) / 3);
        up_img.setMaxHeight((UiUtils.getScreenWidth() - UiUtils.dip2px(50)) / 3);
        up_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImagePickUtil mImagePickUtil = new ImagePickUtil(AlbumFragment.this);
                mImagePickUtil.pickImages(9);
            }
        });

        return headerView;

    }

}
