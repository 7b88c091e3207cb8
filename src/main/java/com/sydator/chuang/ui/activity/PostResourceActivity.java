/*
 * Collects a logo image, a name, a price and a text description for a new resource, then hands
 * them to PostResourcePresenter. Tapping a row opens an input dialog, and the result is stored
 * both in a string field and in a text view. The add image starts a single-image picker, and
 * onActivityResult stores and shows the chosen image. The commit button checks that all four
 * values are present, then calls commitStart and after that createResource. Back and the back
 * button only ask whether to leave, and confirming finishes the activity without keeping anything.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.RichTextBean;
import com.sydator.chuang.data.source_local.ProjectDao;
import com.sydator.chuang.presenter.presenter_impl.PostResourcePresenter;
import com.sydator.chuang.presenter.view_interface.View_Post_UI;
import com.sydator.chuang.util.ImagePickUtil;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PostResourceActivity extends BaseActivity implements View_Post_UI {

  /**
   * Built in onCreate after ButterKnife.bind, with the activity as view and the base class's
   * subscription holder.
   */
  private PostResourcePresenter presenter;
  @BindView(R.id.iv_add) ImageView addImage;
  @BindView(R.id.tv_project_name) TextView projectName;
  @BindView(R.id.tv_project_price) TextView projectPrice;
  @BindView(R.id.et_intro) EditText intro;

  /**
   * Stays null until the picker returns a result, so commit refuses to send until an image has
   * been chosen.
   */
  private LocalMedia choosedLogo;
  /**
   * Set only by the name dialog, so a rejected name that is too long leaves the previous value in
   * place.
   */
  private String nameString;
  private String priceString;
  private String introString;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_post_resource);
    context =this;
    ButterKnife.bind(this);
    presenter = new PostResourcePresenter(this,this,mCompositeSubscription);
    setTitleBar();
    initView();
    initData();
    initEvent();
  }

  @Override
  void initView() {
  }

  @Override
  void initData() {
    // Runs on each creation and stores a RichTextBean whose content is a single space through
    // insertRichTextUI.
    ProjectDao projectDao = new ProjectDao(PostResourceActivity.this);
    RichTextBean richTextBean = new RichTextBean();
    richTextBean.setContent(" ");
    projectDao.insertRichTextUI(richTextBean);
  }

  @Override
  void initEvent() {

  }


  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  @OnClick({R.id.btn_commit,R.id.iv_add, R.id.iv_back, R.id.rl_project_name, R.id.rl_project_price}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_commit:
        introString = intro.getText().toString();
        // The checks run in order and the first one that fails shows its toast and returns. With
        // an image and a name but an empty price, only the price message shows and the intro is
        // never checked.
        if (choosedLogo == null) {
          toastShort("请先选择图片");
          return;
        }
        if (nameString == null || nameString.equals("")) {
          toastShort("请先填写名称");
          return;
        }
        if (priceString == null || priceString.equals("")) {
          toastShort("请先填写金额");
          return;
        }
        if (introString == null || introString.equals("")) {
          toastShort("请先填写文字描述");
          return;
        }
        // finish inside commitStart only schedules the activity to close, so createResource still
        // runs afterward with the values captured here.
        commitStart();
        presenter.createResource(choosedLogo,nameString,priceString,introString);
        break;
      case R.id.iv_add:
        // The picker is asked for one image, and its result comes back through onActivityResult.
        new ImagePickUtil(this).pickImages(1);
        break;
      case R.id.iv_back:
        saveProject();
        break;
      case R.id.rl_project_name:
        showDialogInput("资源名称", "", new InputCallBack() {
          @Override public void onInputComplete(String result) {
            // length counts UTF-16 characters. A 21-character name is rejected, while exactly 20
            // characters is accepted.
            if (result.length() > 20) {
              toastShort("资源名称限制在20个字以内");
              return;
            }
            nameString = result;
            projectName.setText(nameString);
          }
        });
        break;
      case R.id.rl_project_price:
        showDialogInput("资源金额", "", new InputCallBack() {
          @Override public void onInputComplete(String result) {
            // The price is kept exactly as typed, and no numeric check is made here or at commit.
            priceString = result;
            projectPrice.setText(priceString);
          }
        });
        break;
    }
  }

  @Override public void setChoosedLogo(LocalMedia logo) {
    Glide.with(this)
        .load(logo.getPath())
        .into(addImage);
  }

  /**
   * Does not save anything. It only shows a confirm dialog, where confirming finishes the activity
   * and cancelling leaves it open.
   */
  public void saveProject() {
    showDialogAlert("是否退出编辑?", "取消", "退出", new AlertDialogCallback() {

      @Override public void onConfirm() {
        finish();
      }

      @Override public void onCancel() {

      }
    });
  }
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  @Override
  public void commitStart() {
    // Lets the status message reach BizModeActivity only while its static instance is not
    // destroyed. This activity finishes either way.
    if (!BizModeActivity.instance.isDestroyed()) {
      BizModeActivity.instance.postStart("发布中 请稍候");
    }
    finish();
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
  @Override
  public void commitSuccess() {
    if (!BizModeActivity.instance.isDestroyed()) {
      BizModeActivity.instance.postFinish("发布成功");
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
    if (resultCode==RESULT_OK&&requestCode==188){
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      // One image was requested, so only the first entry is used.
      choosedLogo = selectList.get(0);
      setChoosedLogo(choosedLogo);
    }
  }

  @Override
  public void onBackPressed() {
    // Replaces the default back behaviour so that leaving always needs the dialog's confirmation.
    saveProject();
  }

  @Override
  protected void onPause() {
    super.onPause();

  }
}
