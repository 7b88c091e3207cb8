/*
 * Builds an image-and-text post made of a cover (title and image, in a list header) and up to nine
 * image slots shown in a RecyclerView. Cover values go into mCreateMessageBean, and slot images go
 * into SpaceMessageBean entries of mSpaceMessageBeanList. One image picker serves both targets:
 * hasLogo and mSpaceMessageBean are set before the picker opens, and onActivityResult reads them
 * to decide where the image goes. The publish button in the title bar checks the cover, then
 * passes the cover and the slot list to SpacePresenter.certifyDocuments. A successful result
 * toasts and finishes the activity.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.CreateMessageBean;
import com.sydator.chuang.data.bean.PostProjectBean;
import com.sydator.chuang.data.bean.RichTextBean;
import com.sydator.chuang.data.bean.SpaceMessageBean;
import com.sydator.chuang.data.source_local.ProjectDao;
import com.sydator.chuang.presenter.presenter_impl.PostAdvertPresenter;
import com.sydator.chuang.presenter.presenter_impl.SpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_PostProject;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.ui.adapter.SpaceMessageAdapter;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PostSpaceMessageActivity extends BaseActivity implements View_PostProject {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SpaceMessageAdapter mSpaceMessageAdapter;
    /**
     * The same list object is handed to the adapter and then mutated in place, and each change is
     * followed by setNewData.
     */
    private List<SpaceMessageBean> mSpaceMessageBeanList = new ArrayList<>();
    /**
     * Remembers the slot that was tapped last, so that onActivityResult can write the picked image
     * into it.
     */
    private SpaceMessageBean mSpaceMessageBean;
    private ImageView iv_add;
    private LocalMedia choosedVideo;
    private LocalMedia choosedLogo;
    private PostAdvertPresenter presenter;
    private TextView tv_project_name;
    private RelativeLayout rl_project_name;
    private TextView bar_menu_right_1;
    private RelativeLayout rl_business_id;
    private String projectProgress;
    private CreateMessageBean mCreateMessageBean = new CreateMessageBean();
    private PostProjectBean postProjectBean = new PostProjectBean();
    /**
     * Routes the next picker result. It is true when the cover image was tapped and false when a
     * slot image was tapped.
     */
    private boolean hasLogo = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_post_message);
        ButterKnife.bind(this);
        setBackLister();
        setTitleBar();
        setTitle("");
        bar_menu_right_1 = (TextView) findViewById(R.id.bar_menu_right_1);
        bar_menu_right_1.setText("发布");
        context = this;
        presenter = new PostAdvertPresenter(this, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        mSpaceMessageAdapter = new SpaceMessageAdapter(mSpaceMessageBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mSpaceMessageAdapter);
        postProjectBean.setProjectProgress("创意");
    }

    @Override
    void initData() {
        // Starts with exactly one empty slot.
        mSpaceMessageBeanList.clear();
        mSpaceMessageBeanList.add(new SpaceMessageBean());
        // Removing headers first means that calling this again does not stack a second header.
        mSpaceMessageAdapter.removeAllHeaderView();
        mSpaceMessageAdapter.addHeaderView(getHeaderVew());
        // Each time the list is refreshed, the current slot count goes to the adapter's static
        // setPosition first. The same pair of calls repeats wherever the list changes.
        SpaceMessageAdapter.setPosition(mSpaceMessageBeanList.size());
        mSpaceMessageAdapter.setNewData(mSpaceMessageBeanList);

        ProjectDao projectDao = new ProjectDao(PostSpaceMessageActivity.this);
        RichTextBean richTextBean = new RichTextBean();
        richTextBean.setContent(" ");
        // Stores a RichTextBean whose content is a single space through insertRichTextProject each
        // time the screen is created.
        projectDao.insertRichTextProject(richTextBean);
    }

    private View getHeaderVew() {
        // Passing the RecyclerView as parent with false keeps its layout params without attaching
        // the view. The adapter attaches it as a header.
        View view = getLayoutInflater().inflate(R.layout.item_space_message_header_view, recyclerView, false);
        iv_add = (ImageView) view.findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the picker opens so the result is applied to the cover and not to a
                // slot.
                hasLogo = true;
                new ImagePickUtil(PostSpaceMessageActivity.this).pickImages(1);
            }
        });
        rl_project_name = (RelativeLayout) view.findViewById(R.id.rl_project_name);
        tv_project_name = (TextView) view.findViewById(R.id.tv_project_name);
        rl_project_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogInput("图文标题", "", new InputCallBack() {

                    @Override
                    public void onInputComplete(String result) {
                        // An empty title is rejected first, then any title longer than 10
                        // characters. An 11-character title shows the limit toast and leaves the
                        // previous title unchanged.
                        if (result.isEmpty()) {
                            toastShort("图文标题不能为空");
                            return;
                        }
                        if (result.length() > 10) {
                            toastShort("图文标题限制在10个字以内");
                            return;
                        }
                        tv_project_name.setText(result);
                        mCreateMessageBean.setCoverName(result);
                    }
                }, 10);
            }
        });
        return view;
    }


    @Override
    void initEvent() {
        bar_menu_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publish needs a non-empty title and a cover image path. Slot images are not
                // checked here, so empty slots are passed along as they are.
                if (mCreateMessageBean.getCoverName() == null || mCreateMessageBean.getCoverName().equals("")) {
                    toastShort("请先填写标题");
                    return;
                }
                if (mCreateMessageBean.getCoverLogo() == null) {
                    toastShort("请上传封面图片");
                    return;
                }
                // Only setRefreshResult and toast act in this callback, and the loading and
                // refresh hooks are empty.
                SpacePresenter.certifyDocuments(PostSpaceMessageActivity.this, mCreateMessageBean, mSpaceMessageBeanList, new View_Space() {
                    @Override
                    public void toLoadMore() {

                    }

                    @Override
                    public void finishLoading() {

                    }

                    @Override
                    public void toRefresh() {

                    }

                    @Override
                    public void setRefreshResult(Object object) {
                        // On success the result is logged, a toast is shown and the activity is
                        // closed.
                        Log.i("tag", "setRefreshResult: " + object);
                        PostSpaceMessageActivity.this.toast("创建成功");
                        finish();
                    }

                    @Override
                    public void toast(String message) {
                        PostSpaceMessageActivity.this.toast(message);
                    }
                });
            }
        });
        mSpaceMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tapped slot even when the tap only adds a slot. The picker path
                // below depends on this value.
                mSpaceMessageBean = mSpaceMessageBeanList.get(position);
                switch (view.getId()) {
                    case R.id.iv_image:
                        // tapping the last item adds a new slot (up to 9), otherwise an image is picked for it
                        if (position == (mSpaceMessageBeanList.size() - 1) && mSpaceMessageBeanList.size() < 9) {
                            mSpaceMessageBeanList.add(new SpaceMessageBean());
                            SpaceMessageAdapter.setPosition(mSpaceMessageBeanList.size());
                            mSpaceMessageAdapter.setNewData(mSpaceMessageBeanList);
                        } else {
                            // Set before the picker opens so the result is written into
                            // mSpaceMessageBean.
                            hasLogo = false;
                            new ImagePickUtil(PostSpaceMessageActivity.this).pickImages(1);
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void setChoosedLogo(LocalMedia logo) {
        Glide.with(this)
                .load(logo.getPath())
                .into(iv_add);
    }

    public void saveProject() {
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

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void commitStart(PostProjectBean bean) {
        // Status goes to MyProjectActivity only while its static instance is not destroyed.
        // isDestroyed needs Jelly Bean MR1, which explains the annotation.
        if (!MyProjectActivity.instance.isDestroyed()) {
            MyProjectActivity.instance.postStart("发布中 请稍候");
        }
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void commitSuccess(BaseDataBean dataBean) {
        if (!MyProjectActivity.instance.isDestroyed()) {
            MyProjectActivity.instance.postFinish("发布成功");
        }
    }

    @Override
    public void toast(String message) {
        toastShort(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 188 is the request code used by the image picker
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Storing the cover path on mCreateMessageBean is what lets the publish check for a
            // cover pass.
            if (hasLogo) {
                choosedLogo = selectList.get(0);
                mCreateMessageBean.setCoverLogo(choosedLogo.getPath());
                setChoosedLogo(choosedLogo);
            } else {
                // Only the first picked image is used, because the picker was asked for one. The
                // refresh then shows it in the slot.
                mSpaceMessageBean.setImg(selectList.get(0).getPath());
                SpaceMessageAdapter.setPosition(mSpaceMessageBeanList.size());
                mSpaceMessageAdapter.setNewData(mSpaceMessageBeanList);
            }
        }
    }


    @Override
    public void setProject(PostProjectBean project) {

    }

    @Override
    public void onBackPressed() {
        // Back only opens the leave dialog, and nothing entered is kept when the user confirms.
        saveProject();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
