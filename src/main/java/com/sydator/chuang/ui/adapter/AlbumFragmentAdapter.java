/*
 * Binds album entries in a flat list, each row showing the creation time and a nested three-column
 * grid of the entry's image URLs from BeanConvertUtil. Unlike the sectioned album adapter, it
 * hides the delete button, so rows are view-only. Tapping a thumbnail starts
 * ImageViewPagerActivity with the full URL list under "banner" and the tapped index under
 * "position".
 */
package com.sydator.chuang.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.AlbumBean;
import com.sydator.chuang.ui.activity.ImageViewPagerActivity;
import com.sydator.chuang.util.BeanConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumFragmentAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    private AlbumListAdapter mAlbumListAdapter;

    // 第一个参数 ：布局
    // 第二个参数 ：数据
    public AlbumFragmentAdapter(List<AlbumBean> data) {
        super(R.layout.recycler_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        // setGone with false makes delete_image GONE, so it takes no space in the row.
        helper.setText(R.id.create_time, item.getCreateTime())
                .setGone(R.id.delete_image,false);

        final ArrayList<String> albumList = (ArrayList<String>) BeanConvertUtil.convertOfficeDetailBaseBean2UrlList(item);

        helper.setNestView(R.id.ll_main);
        RecyclerView rvNestList = helper.getView(R.id.recyclerView);
        rvNestList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvNestList.setHasFixedSize(true);

        mAlbumListAdapter = new AlbumListAdapter(albumList);

        rvNestList.setAdapter(mAlbumListAdapter);

        // position is the index within this row's nested list, so it matches an index into
        // albumList.
        mAlbumListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageViewPagerActivity.class);
                intent.putExtra("banner", albumList);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }
}
