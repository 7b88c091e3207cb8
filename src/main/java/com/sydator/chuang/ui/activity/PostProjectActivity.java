/*
 * Collects a project to publish: a name entered through a dialog, a logo from the image picker, a
 * progress value that starts at a fixed default, and rich text stored through ProjectDao.
 * Publishing copies the last stored rich-text record into the PostProjectBean and sets its verify
 * flag to 1. It then passes the bean, with the chosen logo and video, to PostAdvertPresenter. Once
 * posting starts the screen closes, and progress and success are shown through
 * MyProjectActivity.instance.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.RichTextBean;
import com.sydator.chuang.data.source_local.ProjectDao;
import com.sydator.chuang.presenter.presenter_impl.PostAdvertPresenter;
import com.sydator.chuang.presenter.view_interface.View_PostProject;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PostProjectActivity extends BaseActivity implements View_PostProject {

    @BindView(R.id.tv_project_name)
    TextView projectName;
    @BindView(R.id.iv_add)
    ImageView addImage;

    private PostAdvertPresenter presenter;
    private PostProjectBean postProjectBean = new PostProjectBean();
    private boolean hasVideo = false;

    @BindView(R.id.bar_menu_right_1)
    public  TextView bar_menu_right_1;
    /**
     * Media passed to the presenter on publish; choosedLogo is set from the picker result.
     */
    private LocalMedia choosedLogo,choosedVideo;
    private String projectProgress;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_project);
        ButterKnife.bind(this);
        setBackLister();
        setTitle("");
        bar_menu_right_1.setText("发布");
        context = this;
        presenter = new PostAdvertPresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        postProjectBean.setProjectProgress("创意");
    }

    @Override
    void initData() {
        // Inserts a placeholder record with single-space content, so the publish step, which reads
        // the last record from queryRichTextProject, finds one even if no rich text was edited.
        ProjectDao projectDao = new ProjectDao(this);
        RichTextBean richTextBean = new RichTextBean();
        richTextBean.setContent(" ");
        projectDao.insertRichTextProject(richTextBean);
    }

    @Override
    public void setChoosedLogo(LocalMedia media) {
        Glide.with(this).load(media.getPath()).into(addImage);
    }


    @Override
    void initEvent() {
    }

    @Nullable
    @OnClick({R.id.bar_menu_right_1,R.id.iv_add, R.id.rl_project_name})
    public void onClick(View view) {

        int viewId = view.getId();
        switch (viewId) {
            case R.id.iv_add :
                ImagePickUtil imagePickUtil = new ImagePickUtil(this);
                // The logo picker is limited to a single image.
                imagePickUtil.pickImages(1);
                break;
            case R.id.rl_project_name :
                showDialogInput("项目名称", "", new InputCallBack() {

                    @Override
                    public void onInputComplete(String result) {
                        // Names of up to 20 characters are accepted. A 21-character entry is
                        // rejected with a toast and leaves the current name unchanged.
                        if(result.length() > 20) {
                            toastShort("项目名称限制在20个字以内");
                            return;
                        }
                        projectName.setText(result);
                        postProjectBean.setProjectName(result);
                    }
                });
                break;
            case R.id.bar_menu_right_1:
                 // The name is the only field checked before publishing; a missing or empty name
                 // stops here.
                 if(postProjectBean.getProjectName() == null  || postProjectBean.getProjectName().equals("")){
                    toastShort("请先填写标题");
                    return;
                }
                //处理保存的图文信息
                ProjectDao projectDao = new ProjectDao(this);
                List<RichTextBean> richTextBeans = projectDao.queryRichTextProject();
                // The last entry of the returned list is taken as the current rich text.
                RichTextBean richTextBean = richTextBeans.get(richTextBeans.size() - 1);

                BeanConvertUtil.convertRichText2PostProject(postProjectBean, richTextBean);
                postProjectBean.setNewsVertify("1");

                presenter.createProject(choosedLogo,choosedVideo,postProjectBean);
                break;
        }
    }

    @Override
    public void setProject(PostProjectBean postProjectBean) {

    }

    public void saveProject() {
        showDialogAlert("是否退出编辑?", "取消", "退出", new AlertDialogCallback() {

            @Override
            public void onConfirm() {
                PostProjectActivity.this.finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * No result code is set here. MyProjectActivity shows the posting notice and this screen
     * closes, so commitSuccess reports through MyProjectActivity as well.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void commitStart(PostProjectBean postProjectBean) {
        if (!MyProjectActivity.instance.isDestroyed())
            MyProjectActivity.instance.postStart("发布中 请稍候");
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void commitSuccess(BaseDataBean baseDataBean) {
        if(!MyProjectActivity.instance.isDestroyed())
            MyProjectActivity.instance.postFinish("发布成功");
    }

    @Override
    public void toast(String toastString) {
        toastShort(toastString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            List<LocalMedia> images;
            switch (requestCode) {
                // Only the first picked item becomes the logo and is previewed in the add button.
                case 188:
                    images = PictureSelector.obtainMultipleResult(data);
                        choosedLogo = images.get(0);
                        setChoosedLogo(choosedLogo);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit confirmation; confirming closes the screen without publishing.
        saveProject();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
