/*
 * Builds the post-composing screen: a text box plus a three-column grid of picked media, where
 * media cells come first and an add tile, when present, sits last. Picks arrive through
 * onActivityResult and are appended both to selectedImages, which is what gets sent, and to
 * objectList, which backs the grid, so a media cell's grid position matches its index in
 * selectedImages. The commit button checks the input. For a video, it first compresses the file
 * when it is larger than 10 MiB and attaches a generated thumbnail as a second entry, then hands
 * everything to PostForumPresenter. Both commitStart and the compression branch finish this
 * screen, so progress and results are shown through MainActivity.instance.
 */
package com.sydator.chuang.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.PostingForum;
import com.sydator.chuang.presenter.presenter_impl.PostForumPresenter;
import com.sydator.chuang.presenter.view_interface.View_PostForum;
import com.sydator.chuang.util.ChooseSexPopWindowHelper;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util.MediaFile;
import com.sydator.chuang.util.OnProductPopLinster;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PostForumActivity extends BaseActivity implements View_PostForum {

    @BindView(R.id.et_content)
    EditText textContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_layout)
    LinearLayout main_layout;

    /**
     * Shared Glide transform for grid thumbnails: center-crop, then round every corner with radius
     * 10 and no margin. It is built in initView, so convert must not run before that.
     */
    MultiTransformation multi;
    private MultiItemTypeAdapter mAdapter;
    private PostForumPresenter presenter;
    /**
     * Media that will be posted. Index 0 decides whether the post is a video, and for a video the
     * thumbnail is appended at index 1 on commit.
     */
    private List<LocalMedia> selectedImages = new ArrayList<>();
    /**
     * Grid backing list that mixes LocalMedia and EmptyItem. It starts empty, and initEvent adds
     * the single add tile.
     */
    private ArrayList<Object> objectList = new ArrayList<>();
    /**
     * Popup choices when nothing is picked yet: the video option and the image option, which
     * EmptyItemDelegate matches by exact text.
     */
    private List<String> chooseAllList = new ArrayList<String>(){{
        add("上传视频");add("上传图片");
    }};
    /**
     * Popup choices once media is already picked. Only the image option is offered, so a video
     * cannot be mixed in.
     */
    private List<String> chooseImgList = new ArrayList<String>(){{
        add("上传图片");
    }};
    /**
     * How many more images the picker may return, equal to 9 minus the picked count; e.g. after
     * picking 4 it is 5.
     */
    private int remainPics = 9;
    /**
     * Side length of each square grid cell in pixels, computed in initView.
     */
    private int itemWidth;
    private ImageView bar_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_forum);
        context = this;
        ButterKnife.bind(this);
        presenter = new PostForumPresenter(this, this,mCompositeSubscription);
        setTitle("");
        setTitleBar();
        bar_back = findViewById(R.id.bar_back);
        // initView must run before initEvent, because initEvent adds the add tile and notifies
        // mAdapter, which initView creates.
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        // Three columns share the screen width minus dip2px(50). E.g. on a 1080 px wide screen
        // where dip2px(50) gives 150, each cell is (1080 - 150) / 3 = 310 px.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(50))/3;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new MultiItemTypeAdapter<>(this, objectList);
        // The two delegates split items by type: EmptyItem gets the add tile layout, and
        // LocalMedia gets the thumbnail-with-delete layout.
        mAdapter.addItemViewDelegate(new EmptyItemDelegate());
        mAdapter.addItemViewDelegate(new LocalImageDelegate());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        // The grid starts with just the add tile, so the first tap on it opens the picker popup.
        objectList.add(new EmptyItem());
        mAdapter.notifyDataSetChanged();

        // The title-bar back arrow goes through the same exit confirmation as the system back key.
        bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        if(view.getId() == R.id.btn_commit) {
            String content = textContent.getText().toString();
            // Posting is refused only when the trimmed text is empty and no media is picked; text
            // alone or media alone is enough.
            if(content.trim().equals("") && selectedImages.size() == 0) {
                toast("发布内容不能为空");
                return;
            }
            // Only the first entry is tested, since a video can only be picked while nothing else
            // is selected.
            if (!selectedImages.isEmpty() && MediaFile.isVideoFileType(selectedImages.get(0).getPath())) {
                File file = new File(selectedImages.get(0).getPath());
                // Videos above 10 * 1024 * 1024 = 10,485,760 bytes are transcoded before upload;
                // smaller ones go straight to the else branch.
                if (file.length() > (10 * 1024 * 1024)) {
                    File compressFile;
                    try {
                        // The compressed output is a uniquely named compress*.mp4 temp file in a
                        // phoenix folder under public DCIM. The result of mkdir is ignored, so a
                        // failure surfaces as the IOException from createTempFile.
                        File compressMovie = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "phoenix");
                        compressMovie.mkdir();
                        compressFile = File.createTempFile("compress", ".mp4", compressMovie);
                    } catch (IOException e) {
                        toast("视频压缩失败 请重新上传");
                        return;
                    }
                    VideoCompressor.Listener listener = new VideoCompressor.Listener() {
                        @Override
                        public void onTranscodeProgress(double progress) {
                            Log.i("tag", "onTranscodeProgress: " + progress);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !MainActivity.instance.isDestroyed()) {
                                if (MainActivity.instance.getStart() == null) {
                                    MainActivity.instance.postStart("视频压缩中" + (int) (progress * 100) + "% 请稍候");
                                } else {
                                    MainActivity.instance.setSnackBarText("视频压缩中" + (int) (progress * 100) + "% 请稍候");
                                }
                            }
                        }

                        @Override
                        public void onTranscodeCompleted() {
                            String compressVideoPath = compressFile.getAbsolutePath();
                            selectedImages.get(0).setPath(compressVideoPath);
                            if (selectedImages.size() == 1) {
                                selectedImages.add(new LocalMedia());
                                selectedImages.get(1).setPath(getFile(getVideoImg(compressVideoPath)).getPath());
                                presenter.createForum(selectedImages, content);
                            }
                        }

                        @Override
                        public void onTranscodeCanceled() {
                            Log.i("tag", "onTranscodeCanceled: ");

                        }

                        @Override
                        public void onTranscodeFailed(Exception exception) {
                            Log.i("tag", "onTranscodeFailed: " + exception);
                            if(!MainActivity.instance.isDestroyed())
                                MainActivity.instance.postFinish("视频压缩失败 请重新上传");
                        }
                    };
                    // The transcode to a 960x540 preset runs asynchronously. The screen closes
                    // with result code 103 right away, and the listener submits the post later.
                    try {
                        VideoCompressor.with().asyncTranscodeVideo(selectedImages.get(0).getPath()
                                , compressFile.getAbsolutePath()
                                , MediaFormatStrategyPresets.createExportPreset960x540Strategy()
                                , listener
                            );
                        MainActivity.instance.postStart("视频压缩中 请稍候");
                        setResult(103);
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        toast("视频压缩失败 请重新上传");
                    }
                } else {
                    // Small videos skip transcoding: a thumbnail from the original file is
                    // appended as the second entry and both are sent.
                    if (selectedImages.size() == 1) {
                        selectedImages.add(new LocalMedia());
                        selectedImages.get(1).setPath(getFile(getVideoImg(selectedImages.get(0).getPath())).getPath());
                        presenter.createForum(selectedImages, content);
                    }
                }
            } else {
                // Image-only or text-only posts are sent unchanged.
                presenter.createForum(selectedImages, content);
            }
        }
    }

    /**
     * Draws a picked media item as a square cell with its thumbnail and a delete button.
     */
    public class LocalImageDelegate implements ItemViewDelegate<Object>{

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof LocalMedia;
        }

        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            holder.getConvertView().setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
            LocalMedia commodityImage = (LocalMedia) item;
            ImageView imageView = holder.getView(R.id.image);
            ImageView btnDel = holder.getView(R.id.delete_image);
            Glide.with(context)
                    .load(commodityImage.getPath())
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(imageView);
            // Deleting relies on grid position matching the selectedImages index, which holds
            // because media cells precede the add tile. The tile is appended again when the grid
            // is empty. It is also appended when the first cell's text does not end in .mp4, there
            // are fewer than 9 cells, and no tile is present (both sizes equal). E.g. deleting one
            // of 9 images leaves 8 and 8, so the tile returns.
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedImages.remove(position);
                    objectList.remove(position);
                    // Recomputed from the list rather than incremented; e.g. 8 images left gives 1
                    // remaining.
                    remainPics = 9 - selectedImages.size();
                    if(objectList.size() == 0 ||
                            (!objectList.get(0).toString().substring(objectList.get(0).toString().length() - 4).equals(".mp4")
                            && objectList.size() < 9  && (selectedImages.size() == objectList.size()))) {
                        objectList.add(new EmptyItem());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_imageview_delete;
        }
    }

    public class EmptyItem {}

    /**
     * Draws the add tile and decides which picker its tap opens.
     */
    public class EmptyItemDelegate implements ItemViewDelegate<Object> {

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof EmptyItem;
        }

        @Override
        public void convert(ViewHolder holder, Object item, int position) {
            holder.getConvertView().setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A grid whose first cell's text ends in .mp4 already holds the one allowed
                    // video, so further picks are blocked.
                    if(objectList != null && objectList.get(0).toString().substring(objectList.get(0).toString().length() - 4).equals(".mp4")) {
                        toastShort("只能上传一段视频");
                        return;
                    }
                    // Once anything is picked, only more images may be added, capped at
                    // remainPics.
                    if(objectList != null && selectedImages.size() != 0 ) {
                        ChooseSexPopWindowHelper.popWindow(PostForumActivity.this, main_layout, chooseImgList, new OnProductPopLinster() {
                            @Override
                            public void onSelect(String name) {
                                ImagePickUtil imagePickUtil = new ImagePickUtil(PostForumActivity.this);
                                imagePickUtil.pickImages(remainPics);
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        return;
                    }

                    // With nothing picked, the user chooses between the video picker and an image
                    // picker capped at remainPics.
                    ChooseSexPopWindowHelper.popWindow(PostForumActivity.this, main_layout, chooseAllList, new OnProductPopLinster() {
                        @Override
                        public void onSelect(String name) {

                            ImagePickUtil imagePickUtil = new ImagePickUtil(PostForumActivity.this);
                            if(name.equals("上传视频")) {
                                imagePickUtil.pickVideo();
                            } else if (name.equals("上传图片")) {
                                imagePickUtil.pickImages(remainPics);
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_image_add;
        }
    }

    /**
     * Called when posting starts. MainActivity shows the posting notice, and this screen returns
     * result code 103 and closes. For the same reason, commitSuccess reports through MainActivity.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void commitStart(BaseForumBean forumBean) {
        if(!MainActivity.instance.isDestroyed())
            MainActivity.instance.postStart("发布中 请稍候");
        setResult(103);
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void commitSuccess() {
        if(!MainActivity.instance.isDestroyed())
            MainActivity.instance.postFinish("发布成功");
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Both cases drop the trailing add tile, append the result to
        // the grid and to selectedImages in the same order, and lower remainPics by the number
        // picked.
        if(resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 188:
                    remainPics -= images.size();
                    objectList.remove(objectList.size() - 1);
                    objectList.addAll(images);
                    // The tile comes back while the grid has fewer than 9 cells, e.g. 3 images
                    // plus the tile; with 9 images it stays off.
                    if(objectList.size() < 9) objectList.add(new EmptyItem());
                    selectedImages.addAll(images);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    remainPics -= images.size();
                    objectList.remove(objectList.size() - 1);
                    objectList.addAll(images);
                    // Here the tile returns only when the result was empty, since any picked item
                    // makes the size at least 1.
                    if(objectList.size() < 1) objectList.add(new EmptyItem());
                    selectedImages.addAll(images);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void setResult(PostingForum postingForum) {

    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Asks for confirmation. Confirming closes the screen without posting, and cancelling leaves
     * it open.
     */
    public void exit(){
        showDialogAlert("是否退出编辑?", "取消", "退出", new AlertDialogCallback() {

            @Override
            public void onConfirm() {
                PostForumActivity.this.finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Takes the first entry of the configuration's locale list on API 24 and later, and the single
     * deprecated locale field before that.
     */
    private Locale getLocale() {
        Configuration config = this.getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getSystemLocale(config) : getSystemLocaleLegacy(config);
    }

    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config){
        return config.getLocales().get(0);
    }

    /**
     * Builds a still frame from the video file through ThumbnailUtils; it becomes the second
     * upload entry.
     */
    public Bitmap getVideoImg(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, 3);
    }

    /**
     * Encodes the bitmap as JPEG at quality 50 and writes it to temp.jpg at the external storage
     * root, replacing what an earlier call wrote there. Errors are only logged, and the File is
     * returned regardless.
     */
    public File getFile(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // Copies the in-memory JPEG in 102,400-byte chunks; read returns -1 at the end of the
            // byte array.
            byte[] buffer = new byte[1024 * 100];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {

            e.printStackTrace();

        } finally {
            // The stream is closed even when writing fails.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

}
