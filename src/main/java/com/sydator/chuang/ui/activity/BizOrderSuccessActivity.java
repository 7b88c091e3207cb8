/*
 * Shows an office's summary and the details of its owner. onCreate reads the office id and the
 * fromOffice flag from the Intent, binds the views and asks BizOfficeDetailPresenter for that
 * office. The presenter answers through the View_Biz_Office_detail callbacks: setOfficeDetail
 * fills the title, type, seat count, image, phone and address, and setUserImage fills the round
 * avatar and the name. Tapping the office image opens the office detail screen unless fromOffice
 * is set, tapping the avatar opens the owner's home page, and the back icon finishes the activity.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseCommentBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizOfficeDetailPresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Office_detail;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.ImageURLConvertUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BizOrderSuccessActivity extends BaseActivity implements View_Biz_Office_detail {

    private int id;
    private OfficeDetailBaseBean baseBean;
    private String phoneNum;
    private String realName;
    private String headImage;

    private BizOfficeDetailPresenter presenter;
    private DialogFragment_progressBar progressBar;
    @BindView(R.id.tv_title)
    TextView projectName;

    @BindView(R.id.iv_user_image)
    ImageView userImage;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.tv_contact)
    TextView userContact;
    @BindView(R.id.tv_address)
    TextView userAddress;
    @BindView(R.id.tv_intro)
    TextView intro;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_userName)
    TextView userName;

    /**
     * Set from the Intent's fromOffice extra; when true, taps on the office image do nothing.
     */
    private boolean fromOffice = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_order_success);
        // Kept in the BaseActivity field so that Glide calls and the Intents built in click
        // listeners can use it.
        context = this;
        // Falls back to 0 when the extra is missing, and that 0 is passed unchanged to the office
        // query.
        id = getIntent().getIntExtra("BIZ_EDITING_OFFICE_ID", 0);
        presenter = new BizOfficeDetailPresenter(this, this, mCompositeSubscription);
        fromOffice = getIntent().getBooleanExtra("fromOffice",false);
        // Binding comes before initData, so the bound fields are already set when the query that
        // fills them starts.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {
        presenter.queryOfficeDetailById(id);
    }

    @Override
    void initEvent() {

    }

    @Override
    public void setOfficeDetail(OfficeDetailBaseBean bean) {
        baseBean = bean;
        // Only the exact string "1" counts as the first label; null or any other value gives the
        // second. For example, type "1" with 4 places shows "独立办公，4个工位".
        String type = baseBean.getRoomType() != null && baseBean.getRoomType().equals("1") ? "独立办公" : "联合办公";
        intro.setText(type + "，" + baseBean.getRoomNumPlace() + "个工位");
        projectName.setText(baseBean.getRoomHeading());
        Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(bean.getRoomFirstImg(), 500)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same check runs at each tap, using the flag read once in onCreate.
                if(!fromOffice) {
                    Intent intent = new Intent(context, BizOfficeDetailActvity.class);
                    intent.putExtra("BIZ_EDITING_OFFICE_ID", baseBean.getId());
                    startActivity(intent);
                }
            }
        });
        userContact.setText("联系电话：" + baseBean.getUserPhone());
        userAddress.setText("联系地址：" + baseBean.getRoomAddress());
    }

    @Override
    public void setUserImage(QueryUserDetailBaseBean bean) {
        // The avatar is requested with a width limit of 200 and cropped to a circle before it is
        // shown.
        Glide.with(this).load(ImageURLConvertUtil.limitwidthEdge(bean.getHeadImg(),200)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(userImage);
        userName.setText(bean.getUserName());
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserHomePageActivity.class);
                // The user id comes from the office detail stored by setOfficeDetail, so that
                // callback must have run before the avatar is tapped.
                intent.putExtra("USER_ID", baseBean.getUserId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setComment(BaseCommentBean bean) {

    }

    @Override
    public void setImages(OfficeImageBaseBean bean) {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void praiseSuccess() {

    }

    @Override
    public void collectSuccess() {

    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void deleteSuccess() {

    }
}
