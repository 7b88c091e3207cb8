/*
 * Screen for composing a new UI post: the user picks a logo image, enters a name of at most 20
 * characters, edits rich text in a separate screen, and submits. On creation it stores a blank
 * rich-text record through ProjectDao. On submit it reads back the newest stored record, copies it
 * into postProjectBean and hands that bean plus the chosen logo to PostUIPresenter. The presenter
 * reports back through commitStart, commitSuccess and toast, and the first two forward progress to
 * the AllUIActivity instance. Leaving by the back arrow or the back key goes through an exit
 * confirmation dialog.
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
import com.sydator.chuang.data.bean.BaseUIresourceBean;
import com.sydator.chuang.data.bean.RichTextBean;
import com.sydator.chuang.data.source_local.ProjectDao;
import com.sydator.chuang.presenter.presenter_impl.PostUIPresenter;
import com.sydator.chuang.presenter.view_interface.View_Post_UI;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PostUIActivity extends BaseActivity implements View_Post_UI {


    @BindView(R.id.iv_add)
    ImageView addImage;
    @BindView(R.id.tv_project_name)
    TextView projectName;


    /**
     * Collects the post as the user edits it; the name is set from the input dialog and the
     * remaining content is copied in just before submission.
     */
    private BaseUIresourceBean postProjectBean = new BaseUIresourceBean();
    private PostUIPresenter presenter;
    /**
     * Stays null until a picture is picked, and is passed to the presenter as it stands.
     */
    private LocalMedia choosedLogo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_ui);
        context = this;
        // Views must be bound before initView runs and before the presenter can call back into
        // them.
        ButterKnife.bind(this);
        presenter = new PostUIPresenter(this, this,
                mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.rl_project_name, R.id.btn_commit, R.id.tv_add_text_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                //选择logo照片
                new ImagePickUtil(this).pickImages(1);
                break;
            case R.id.iv_back:
                saveProject();
                break;
            case R.id.rl_project_name:
                showDialogInput("作品名称", "", new InputCallBack() {
                    @Override
                    public void onInputComplete(String inputContent) {
                        // Input of 21 characters or more is rejected with a toast and leaves the
                        // current name unchanged; exactly 20 is accepted. An empty string is
                        // accepted here but then blocked at submit.
                        if (inputContent.length() > 20) {
                            toastShort("作品名称限制在20个字以内");
                        } else {
                            projectName.setText(inputContent);
                            postProjectBean.setUiName(inputContent);
                        }
                    }
                });
                break;
            case R.id.tv_add_text_pic:
                Intent intent = new Intent(this, RichTextActivity.class);
                // The flag is read from shared preferences with true as the default and passed on
                // to the rich-text screen.
                intent.putExtra("ISNEWTEXT", (Boolean)SPUtils.get(this, "ISNEWTEXT", true));
                startActivity(intent);
                break;
            case R.id.btn_commit:
                if (postProjectBean.getUiName() == null || postProjectBean.getUiName().equals("")) {
                    toastShort("请先填写标题");

                } else {
                    ProjectDao dao = new ProjectDao(this);
                    List<RichTextBean> richTextBeans = dao.queryRichTextUI();
                    // Takes the last record returned by the query as the newest one; the list
                    // holds at least the record that initData inserted.
                    RichTextBean textBean = richTextBeans.get(richTextBeans.size()-1);
                    BeanConvertUtil.convertRichText2PostUI(postProjectBean, textBean);
                    // Marks the post with verification value "1" before it is sent.
                    postProjectBean.setUiVertify("1");
                    presenter.createUI(choosedLogo, postProjectBean);
                }
                break;

        }
    }

    @Override
    void initData() {
        //Dao层的初始状态
        ProjectDao dao = new ProjectDao(this);
        RichTextBean bean= new RichTextBean();
        bean.setContent(" ");
        // Each creation of this screen inserts one record whose content is a single space, which
        // gives the submit step a record to read even when no rich text was entered.
        dao.insertRichTextUI(bean);

    }

    @Override
    void initEvent() {

    }

    @Override
    void initView() {

    }


    @Override
    public void setChoosedLogo(LocalMedia media) {
        Glide.with(this)
                .load(media.getPath())
                .into(addImage);
    }

    /**
     * 询问是否退出编辑
     */
    public void saveProject() {
        // Confirming closes the screen without saving anything; cancelling only dismisses the
        // dialog.
        showDialogAlert("是否退出编辑?", "取消", "退出", new AlertDialogCallback() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void commitStart() {
        // isDestroyed needs API 17, hence the annotation; the message is shown only if the list
        // screen is still alive. This screen closes right away while the upload continues.
        if (!AllUIActivity.instance.isDestroyed()) {
            AllUIActivity.instance.postStart("发布中 请稍候");
        }
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void commitSuccess() {
        if (!AllUIActivity.instance.isDestroyed()) {
            AllUIActivity.instance.postFinish("发布成功");
        }
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result with request code 188 is handled, and only the first picked
            // item is kept, matching the single-image pick started in onClick.
            if (requestCode == 188) {//logo

                choosedLogo = PictureSelector.obtainMultipleResult(data).get(0);
                setChoosedLogo(choosedLogo);
            }
        }

    }

    @Override
    public void onBackPressed() {
        saveProject();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
