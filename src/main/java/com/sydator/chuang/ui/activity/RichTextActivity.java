/*
 * Edits one stored rich-text record as a mix of text boxes and images, and writes it back as a
 * single HTML-like string. initView reads the last record from ProjectDao; once the editor has
 * been laid out, the content is split on img tags on an IO thread and the editor is rebuilt piece
 * by piece on the main thread. Picked images are inserted from onActivityResult, and remainPics
 * caps how many more can be added. The back icon, the back key and the save button each serialize
 * the editor through getEditData and update the same record.
 */
package com.sydator.chuang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.RichTextBean;
import com.sydator.chuang.data.source_local.ProjectDao;
import com.sydator.chuang.ui.my_view.RichTextEditor;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 富文本编辑 Activity
 *
 */

public class RichTextActivity extends BaseActivity implements RichTextEditor.OnDeleteImageListener {
    private int screenHeight;
    private int screenWidth;
    private Subscription subsLoading;
    private Subscription subsInsert;
    ProjectDao projectDao;
    private RichTextBean richTextBean;
    private PostProjectBean projectBean = new PostProjectBean();
    @BindView(R.id.et_new_content)
    RichTextEditor richTextEditor;
    /**
     * Number of images still allowed, starting at 10. Each image loaded from the draft or picked
     * lowers it. onDeleteImage leaves it unchanged.
     */
    private int remainPics = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_richtext);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.tv_add_image, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                saveNoteData();
                finish();
                break;

            case R.id.tv_add_image:
                // Passes the remaining allowance to the picker so one pick is limited to what is
                // left; at zero the picker is not opened.
                int count = remainPics;
                if (count == 0) {
                    toastShort("最多使用10张图片");
                    return;
                }
                new ImagePickUtil(this).pickImages(count);
                break;

            case R.id.tv_save:
                saveNoteData();
                toastShort("已保存");
                finish();
                break;
        }
    }

    @Override
    void initView() {
        projectDao = new ProjectDao(this);
        List<RichTextBean> richList = projectDao.queryRichTextUI();
        // Takes the last stored record; the list must hold at least one, or get(-1) throws.
        richTextBean = richList.get(richList.size() - 1);
        // Posted so it runs after the editor has been measured; clearAllLayout first removes
        // existing children so the content is not shown twice.
        richTextEditor.post(new Runnable() {
            @Override
            public void run() {
                richTextEditor.clearAllLayout();
                showDataSync(richTextBean.getContent());
            }
        });
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    /**
     * 处理照片选择结果
     *
     * @param requestCode 请求码
     * @param resultCode  请求结果类型
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled. Each picked path is inserted
        // at the editor's measured width, and the allowance drops by the pick count, so three
        // picks from 10 leave 7.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                String path = media.getPath();
                richTextEditor.insertImage(path, richTextEditor.getMeasuredWidth());
            }
            remainPics = remainPics - selectList.size();
        }
    }

    private void showDataSync(final String html) {
        // Parsing runs on an IO thread and every view change on the main thread; the subscription
        // is kept so onDestroy can cancel it.
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, html);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())      // 生产事件在io
                .observeOn(AndroidSchedulers.mainThread())// 消费事件在UI线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // A trailing empty text box is added after the last piece so the user can
                        // type after a final image.
                        richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        toastShort("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String text) {
                        // An image piece adds an empty text box and then the image, and lowers the
                        // allowance, floored at 0; any other piece becomes a text box.
                        if (text.contains("<img") && text.contains("src=")) {
                            String imagePath = StringUtils.getImgSrc(text);
                            richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                            richTextEditor.addImageViewAtIndex(richTextEditor.getLastIndex(), imagePath);
                            remainPics = Math.max(0, remainPics - 1);
                        } else {
                            richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), text);
                        }
                    }
                });
    }

    protected void showEditData(Subscriber<? super String> subscriber, String tempInput) {
        try {
            // Any exception while splitting is passed to onError, which shows a parse-error toast
            // instead of crashing.
            List<String> textList = StringUtils.cutStringByImgTag(tempInput);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                subscriber.onNext(text);
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * 生成可编辑数据
     */
    private String getEditData() {
        StringBuffer content = new StringBuffer();
        List<RichTextEditor.EditData> dataList = richTextEditor.buildEditData();

        // Text wins when an item has both fields; an image is written as an img tag whose src is
        // its path, the form showDataSync splits on, so saved content reloads into the same
        // layout.
        for (RichTextEditor.EditData itemData : dataList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
            }
        }
        return content.toString();
    }

    /**
     * 保存数据
     */
    private void saveNoteData() {
        String richText = getEditData();
        richTextBean.setContent(richText);
        // Clears the ISNEWTEXT preference flag, then writes the record through the DAO.
        SPUtils.put(this, "ISNEWTEXT", false);
        projectDao.updateRichUI(richTextBean);
    }

    /**
     * 按返回键时先保存再关闭当前Activity
     */
    @Override
    public void onBackPressed() {
        // Saves before closing and does not call super, so the back key always stores the edit.
        saveNoteData();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels loading if the activity is destroyed mid-parse, so onNext and onCompleted do not
        // touch the editor afterwards.
        if (subsLoading != null && !subsLoading.isUnsubscribed()) {
            subsLoading.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onDeleteImage(String imagePath) {

    }
}
