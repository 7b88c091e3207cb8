/*
 * Edits the photo set of one room. The presenter loads the existing image URLs and the office's
 * base details, and the activity shows them in a three-column grid that ends with an "add" tile.
 * The user can pick local images, delete any tile, and then hand the whole list to the presenter
 * for upload. objectList is the adapter data, holding remote URL strings, LocalMedia picks and at
 * most one trailing EmptyItem; imageObjectList holds the same images without the placeholder and
 * drives the at-least-one-image check. Upload progress is reported through the static
 * BizPostActivity.instance, both before this screen finishes and from the commit callbacks.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.presenter.presenter_impl.PostBizImagesPresenter;
import com.sydator.chuang.presenter.view_interface.View_Post_Biz_Image;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.UiUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BizAddPhotoActivity extends BaseActivity implements View_Post_Biz_Image {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Number of further images the picker may add. It starts at 10, is reset to 10 minus the
     * loaded images in setResult, drops with each pick and rises with each delete; for example, 3
     * loaded images leave 7.
     */
    private int remainPics = 10;

    /**
     * Backing list of the adapter, whose delegates choose a layout by element type. The add tile,
     * when present, is always the last element.
     */
    private ArrayList<Object> objectList = new ArrayList<>();
    /**
     * Same images in the same order as objectList, but without the EmptyItem, so one index removes
     * the matching element from both lists.
     */
    private ArrayList<Object> imageObjectList = new ArrayList<>();   //可被删除的元素
    private MultiItemTypeAdapter mAdapter;

    private PostBizImagesPresenter presenter;
    private OfficeImageBaseBean imageBaseBean = new OfficeImageBaseBean();// 查询到的图片

    private OfficeDetailBaseBean detailBaseBean;//查询到的基本信息

    MultiTransformation multi;
    private int itemWidth;

    private int officeId;
    private String roomId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_photo);
        this.context = this;
        ButterKnife.bind(this);
        setTitleBar();
        presenter = new PostBizImagesPresenter(this, this, mCompositeSubscription);
        // officeId defaults to 0 when nothing is stored. roomId is null if the intent carries no
        // "roomId" extra.
        officeId = (int) SPUtils.get(this, "BIZ_EDITING_OFFICE_ID", 0);
        roomId = getIntent().getStringExtra("roomId");

        initView();
        initData();
        initEvent();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.iv_back, R.id.iv_complete, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save: {//上传图片
                // tv_save and iv_complete run identical logic.
                if (imageObjectList.size()<1) {
                    toastShort("请上传至少一张图片");
                    return;
                }
                // Returns silently until queryOfficeDetailById has delivered the details through
                // setOfficeBaseBean.
                if (detailBaseBean == null) return;
                // finish() does not stop this method, so the upload below is still issued from
                // this instance, and its outcome comes back through commitSuccess or commitFail.
                if (!MainActivity.instance.isDestroyed()) {
                    BizPostActivity.instance.postStart("图片上传中 请稍候");
                    finish();
                }
                // objectList is passed as it stands, so it may still end with the EmptyItem
                // placeholder.
                presenter.updateBizImage(objectList, imageBaseBean, detailBaseBean);
                break;
            }
            case R.id.iv_complete:
                if (imageObjectList.size()<1) {
                    toastShort("请上传至少一张图片");
                    return;
                }
                if (detailBaseBean == null) return;
                if (!MainActivity.instance.isDestroyed()) {
                    BizPostActivity.instance.postStart("图片上传中 请稍候");
                    finish();
                }
                presenter.updateBizImage(objectList, imageBaseBean, detailBaseBean);
                break;
        }
    }

    @Override
    void initView() {
        // Each thumbnail is center-cropped and then rounded with radius 10 and margin 0 on all
        // corners. The transformation is built once and shared by both image delegates.
        multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        // Tile width is the screen width minus 50dp, split across 3 columns; with a 1080px screen
        // where dip2px(50) gives 150px, each tile is (1080-150)/3 = 310px.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(50)) / 3;//3列
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));//平铺
        mAdapter = new MultiItemTypeAdapter<>(this, objectList);
        // Delegates select by instanceof: EmptyItem gets the add layout, String gets the remote
        // image, and LocalMedia gets the local image.
        mAdapter.addItemViewDelegate(new EmptyItemDelegate());
        mAdapter.addItemViewDelegate(new ImageUrlDelegate());
        mAdapter.addItemViewDelegate(new LocalImageDelegate());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // The add tile appears before the queries return, so picking works at once; setResult
        // later replaces the whole list.
        objectList.add(new EmptyItem());
        mAdapter.notifyDataSetChanged();
        presenter.queryBizImage(roomId);
        presenter.queryOfficeDetailById(officeId);  //查询基本信息
    }

    //上传失败
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void commitFail() {
        // isDestroyed needs API 17, which is the reason for the annotation. These callbacks may
        // run after this screen has finished, which is why they report through BizPostActivity
        // instead of this activity's views.
        if (BizPostActivity.instance.isDestroyed() == false) {
            BizPostActivity.instance.postFinish("图片上传失败！！");
        }
    }

    // 上传成功
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void commitSuccess() {
        if (BizPostActivity.instance.isDestroyed() == false) {
            BizPostActivity.instance.postFinish("图片上传成功");
        }
    }

    @Override
    public void toast(String information) {
        toastShort(information);
    }

    @Override
    public void setResult(OfficeImageBaseBean officeImageBean) {
        // Clearing both lists discards any local picks made before the query returned.
        if (officeImageBean != null) {
            imageBaseBean = officeImageBean;    //更新图片上传的base
            objectList.clear();
            objectList.addAll(presenter.getImageList(imageBaseBean));
            imageObjectList.clear();
            imageObjectList.addAll(presenter.getImageList(imageBaseBean));
            // Four returned URLs give remainPics 6 and an objectList of 5 elements. Unlike
            // onActivityResult, the add tile is appended here even when 10 images come back.
            remainPics = 10 - imageObjectList.size();
            objectList.add(new EmptyItem());
            mAdapter.notifyDataSetChanged();
        } else {//为null 说明本来没有图片
            // Fills the default bean with this room, the stored user id (or an empty string) and
            // type "0", so the bean later passed to updateBizImage carries them.
            imageBaseBean.setRoomId(roomId);
            imageBaseBean.setUserId((String) SPUtils.get(context, "USER_ID", ""));
            imageBaseBean.setRoomType("0");
            imageBaseBean.setImgType("0");
        }
    }

    @Override
    public void setOfficeBaseBean(OfficeDetailBaseBean officeBaseBean) {
        this.detailBaseBean = officeBaseBean;
    }

    /**
     * 选择图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 188 and RESULT_OK are handled; anything else goes
        // only to super.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Example: objectList [u1, u2, Empty] with remainPics 8, plus 3 picks, gives [u1, u2,
            // a, b, c, Empty] and remainPics 5.
            remainPics -= selectList.size();
            // The trailing EmptyItem is removed first so new picks come before the add tile.
            objectList.remove(objectList.size() - 1);
            objectList.addAll(selectList);
            // Once the grid holds 10 images, the add tile is not re-added, so no further picks can
            // start.
            if (objectList.size() < 10) {
                objectList.add(new EmptyItem());
            }

            imageObjectList.addAll(selectList);
            mAdapter.notifyDataSetChanged();
        }
    }

    public class LocalImageDelegate implements ItemViewDelegate<Object> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_imageview_delete;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof LocalMedia;
        }

        @Override
        public void convert(ViewHolder holder, Object object, final int position) {
            // Every tile is forced to an itemWidth square so the three columns line up.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            holder.getConvertView().setLayoutParams(layoutParams);
            LocalMedia media = (LocalMedia) object;
            String url = media.getPath();
            ImageView imageView = holder.getView(R.id.image);
            ImageView deleteImageView = holder.getView(R.id.delete_image);
            Glide.with(context)//配置上下文
                    .load(url)      //设置图片路径
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(imageView);//放入控件
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time. notifyDataSetChanged rebinds
                    // every tile after each delete, so the captured indices stay current.
                    objectList.remove(position);
                    imageObjectList.remove(position);
                    remainPics++;
                    // The sizes are equal only when objectList had no add tile, meaning the grid
                    // was full. Deleting from 10 images leaves 9 in both lists, re-adds the tile
                    // and sets remainPics to 1.
                    if (objectList.size() == imageObjectList.size()) {
                        objectList.add(new EmptyItem());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    public class ImageUrlDelegate implements ItemViewDelegate<Object> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_imageview_delete;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof String;
        }

        @Override
        public void convert(ViewHolder holder, Object object, final int position) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            holder.getConvertView().setLayoutParams(layoutParams);
            String url = (String) object;
            ImageView imageView = holder.getView(R.id.image);
            ImageView deleteImageView = holder.getView(R.id.delete_image);
            // Local picks load their file path directly, while remote URLs first pass through this
            // conversion.
            url = ImageURLConvertUtil.limitwidthEdge(url, 200);
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(imageView);
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deleting a remote URL follows the same index rules as a local pick, so it is
                    // dropped from the list the presenter uploads.
                    objectList.remove(position);
                    imageObjectList.remove(position);
                    remainPics++;
                    if (objectList.size() == imageObjectList.size()) {
                        objectList.add(new EmptyItem());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    public class EmptyItemDelegate implements ItemViewDelegate<Object> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_image_add;
        }

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof EmptyItem;
        }

        @Override
        public void convert(ViewHolder holder, Object object, int position) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            holder.getConvertView().setLayoutParams(layoutParams);
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remainPics is read when the tile is clicked, not when it is bound, so it
                    // reflects every pick and delete made since.
                    new ImagePickUtil(BizAddPhotoActivity.this).pickImages(remainPics);
                }
            });
        }
    }

    /**
     * Marker with no state; its only role is to select EmptyItemDelegate.
     */
    public class EmptyItem {
    }
}
