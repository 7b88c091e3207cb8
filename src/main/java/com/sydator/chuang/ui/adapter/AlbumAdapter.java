/*
 * Binds album entries in a sectioned list. Each content row shows the entry's creation time, a
 * delete button and a nested three-column thumbnail grid. convert builds the URL list with
 * BeanConvertUtil and gives it to a new AlbumListAdapter. A thumbnail tap opens
 * ImageViewPagerActivity with the whole list and the tapped index. Delete taps are registered only
 * as child clicks, so the host's item-child click listener must handle them.
 */
package com.sydator.chuang.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.AlbumBean;
import com.sydator.chuang.ui.activity.ImageViewPagerActivity;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseSectionQuickAdapter<AlbumBean, BaseViewHolder> {

    private GlideImageLoad mGlideImageLoad;

    private AlbumListAdapter mAlbumListAdapter;

    // 第一个参数 ：布局
    // 第二个参数 ：标题布局
    // 第三个参数 ：数据
    public AlbumAdapter(int sectionHeadResId, List<AlbumBean> data) {
        // Content rows always inflate R.layout.recycler_view; only the header layout comes from
        // the caller.
        super(R.layout.recycler_view, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AlbumBean item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        helper.setText(R.id.create_time, item.getCreateTime())
                .addOnClickListener(R.id.delete_image);

        // The converter must return an ArrayList or this cast throws; the list is final so this
        // row's listener keeps its own list.
        final ArrayList<String> albumList = (ArrayList<String>) BeanConvertUtil.convertOfficeDetailBaseBean2UrlList(item);

        helper.setNestView(R.id.ll_main);
        RecyclerView rvNestList = helper.getView(R.id.recyclerView);
        rvNestList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvNestList.setHasFixedSize(true);

        // The field is overwritten on every bind, so it holds only the nested adapter of the most
        // recently bound row.
        mAlbumListAdapter = new AlbumListAdapter(albumList);

        rvNestList.setAdapter(mAlbumListAdapter);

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
