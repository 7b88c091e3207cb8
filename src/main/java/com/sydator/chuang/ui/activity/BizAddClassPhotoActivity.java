/*
 * Lets the user manage up to ten class photos for an office. These are existing photos from the
 * OfficeDetailBaseBean passed as the "office" extra, plus photos picked from the device, and
 * photos can also be removed. mClassPhotoBeanList is shared by the grid adapter, the pick result
 * and the delete handler. While it holds fewer than ten photos, its last entry is an add tile,
 * recognised by isPost(). Complete and save both hand the office to BizStartCreatePresenter, and
 * save also hands over the list. postSuccess closes the screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.ClassPhotoBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizStartCreatePresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Start_Post;
import com.sydator.chuang.ui.adapter.ClassPhotoAdapter;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util.UiUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class BizAddClassPhotoActivity extends BaseActivity implements View_Biz_Start_Post {
    private List<ClassPhotoBean> mClassPhotoBeanList = new ArrayList<>();
    private ClassPhotoAdapter mClassPhotoAdapter;
    private int itemWidth;
    private MultiItemTypeAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BizStartCreatePresenter mBizStartCreatePresenter;
    private OfficeDetailBaseBean detailBaseBean;
    private DialogFragment_progressBar progressBar;
    private ArrayList<Object> objectList = new ArrayList<>();
    private ArrayList<Object> imageObjectList = new ArrayList<>();
    private OfficeImageBaseBean imageBaseBean = new OfficeImageBaseBean();
    private int remainPics = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_class_photo);
        context = this;
        ButterKnife.bind(this);
        setTitleBar();
        mBizStartCreatePresenter = new BizStartCreatePresenter(this, this, mCompositeSubscription);
        // The "office" extra must be present, because initData calls its getters without a null
        // check, though the click handlers do test it for null.
        detailBaseBean = (OfficeDetailBaseBean) getIntent().getSerializableExtra("office");
        mClassPhotoAdapter = new ClassPhotoAdapter(this, mClassPhotoBeanList);
        initView();
        initData();
        // The adapter wraps mClassPhotoBeanList and must exist before initView attaches it to the
        // grid.
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.iv_complete, R.id.tv_save})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_complete:
                // A size below 2 means only the add tile is present, so no photo has been chosen.
                if (mClassPhotoBeanList.size() < 2) {
                    toastShort("请上传至少一张图片");
                    return;
                }
                if (detailBaseBean == null) {
                    return;
                } else if (!MainActivity.instance.isDestroyed()) {
                    BizPostActivity.instance.postStart("图片上传中 请稍候");
                    finish();
                }
                progressBar = showDialogProgress();
                mBizStartCreatePresenter.saveOffice(detailBaseBean, progressBar);
                break;
            case R.id.tv_save:
                if (mClassPhotoBeanList.size() < 2) {
                    toastShort("请上传至少一张图片");
                    return;
                }
                if (detailBaseBean == null) {
                    return;
                }
                progressBar = showDialogProgress();
                // Unlike complete, save passes the photo list to certifyDocuments, including the
                // add tile when one is present.
                mBizStartCreatePresenter.certifyDocuments(detailBaseBean, mClassPhotoBeanList, progressBar);
                break;
        }
    }

    @Override
    void initView() {
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(50)) / 3;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mClassPhotoAdapter);
    }

    @Override
    void initData() {
        // Each of the ten slots, A to J, adds a photo only when it is non-null, so gaps are
        // skipped and the list holds at most ten. The third constructor argument is true here and
        // false for picked photos, which tells existing photos apart from new ones.
        if (detailBaseBean.getClassphotoA() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoA(), false, true));
        }
        if (detailBaseBean.getClassphotoB() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoB(), false, true));
        }
        if (detailBaseBean.getClassphotoC() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoC(), false, true));
        }
        if (detailBaseBean.getClassphotoD() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoD(), false, true));
        }
        if (detailBaseBean.getClassphotoE() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoE(), false, true));
        }
        if (detailBaseBean.getClassphotoF() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoF(), false, true));
        }
        if (detailBaseBean.getClassphotoG() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoG(), false, true));
        }
        if (detailBaseBean.getClassphotoH() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoH(), false, true));
        }
        if (detailBaseBean.getClassphotoI() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoI(), false, true));
        }
        if (detailBaseBean.getClassphotoJ() != null) {
            mClassPhotoBeanList.add(new ClassPhotoBean(detailBaseBean.getClassphotoJ(), false, true));
        }
    }

    @Override
    void initEvent() {
        // The tile is added only when there are fewer than ten photos, so a full office offers no
        // way to add more.
        if (mClassPhotoBeanList.size() < 10) {
            mClassPhotoAdapter.addData(new ClassPhotoBean(null, true, false));
        }
        // Every change to the list in this class is followed by setNewData with the same list,
        // which redraws the grid.
        mClassPhotoAdapter.setNewData(mClassPhotoBeanList);
        mClassPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last item opens the picker, and only when it is the add tile. The
                // picker asks for 11 - size images: 3 photos plus the tile
                // (size 4) allows 7, reaching ten.
                if (position + 1 == mClassPhotoBeanList.size() && mClassPhotoBeanList.get(position).isPost()) {
                    ImagePickUtil imagePickUtil = new ImagePickUtil(BizAddClassPhotoActivity.this);
                    imagePickUtil.pickImages(11 - mClassPhotoBeanList.size());
                }
            }
        });
        mClassPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete_image:
                        mClassPhotoBeanList.remove(position);
                        // After a photo is removed, a tile is appended if the last entry is not
                        // already one. With ten photos and no tile, deleting one leaves nine and
                        // adds the tile back, giving ten entries. If a tile is already last,
                        // nothing is added.
                        if (!mClassPhotoBeanList.get(mClassPhotoBeanList.size() - 1).isPost()) {
                            mClassPhotoBeanList.add(new ClassPhotoBean(null, true, false));
                        }
                        mClassPhotoAdapter.setNewData(mClassPhotoBeanList);
                        break;
                }
            }
        });
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setOriginOffice(OfficeDetailBaseBean officeDetailBaseBean) {

    }

    @Override
    public void postSuccess() {
        // Closes the screen once an upload reports success.
        toastShort("上传成功");
        finish();
    }

    @Override
    public void postFailed() {

    }

    @Override
    public void setIfVerify(boolean isVerify) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than an OK pick request is ignored and leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Picked images are appended after the tile, and the tile is then removed at index
                // size - picked - 1, its old position. Example: three photos plus the tile (size
                // 4) and two picks gives size 6. Removing index 3 gives size 5, and a new tile
                // brings it back to 6. With seven picks the list reaches 11, drops to ten photos
                // after the removal, and gets no tile.
                for (int i = 0; i < selectList.size(); i++) {
                    mClassPhotoBeanList.add(new ClassPhotoBean(selectList.get(i).getPath(), false, false));
                }
                mClassPhotoBeanList.remove(mClassPhotoBeanList.size() - selectList.size() - 1);
                if (mClassPhotoBeanList.size() < 10) {
                    mClassPhotoBeanList.add(new ClassPhotoBean(null, true, false));
                }
                mClassPhotoAdapter.setNewData(mClassPhotoBeanList);
            }
        }
    }
}
