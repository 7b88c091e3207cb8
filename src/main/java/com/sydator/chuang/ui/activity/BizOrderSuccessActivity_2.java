/*
 * Uses the same layout and office query as BizOrderSuccessActivity, but the user half of the
 * screen comes from a BaseNoticeBean passed in the Intent instead of from the presenter. onCreate
 * first reads the Intent's office id extra, then replaces it with the id carried by the notice and
 * queries that office. setOfficeDetail fills the office fields from the presenter's result, and
 * fills the avatar, name, phone and reservation-time lines from the notice. Tapping the office
 * image opens the office detail screen unless fromOffice is set, and tapping the avatar opens the
 * notice user's home page.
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
import com.sydator.chuang.data.bean.BaseNoticeBean;
import com.sydator.chuang.data.bean.OfficeDetailBaseBean;
import com.sydator.chuang.data.bean.OfficeImageBaseBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.presenter.presenter_impl.BizOfficeDetailPresenter;
import com.sydator.chuang.presenter.view_interface.View_Biz_Office_detail;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.ImageURLConvertUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BizOrderSuccessActivity_2 extends BaseActivity implements View_Biz_Office_detail {

    private int id;
    private OfficeDetailBaseBean baseBean;
    /**
     * Read from the Intent's "notice" extra in onCreate; setOfficeDetail and the avatar listener
     * rely on it being set.
     */
    private BaseNoticeBean noticeBean;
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

    private boolean fromOffice = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biz_order_success);
        context = this;
        id = getIntent().getIntExtra("BIZ_EDITING_OFFICE_ID", 0);
        presenter = new BizOfficeDetailPresenter(this, this, mCompositeSubscription);
        fromOffice = getIntent().getBooleanExtra("fromOffice",false);
        // The "notice" extra is required and must deserialize to a BaseNoticeBean; any other type
        // makes the cast throw ClassCastException.
        noticeBean = (BaseNoticeBean) getIntent().getSerializableExtra("notice");
        // the office id carried by the notice takes precedence over the extra
        id = Integer.parseInt(noticeBean.getPushComId());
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
        // Only "1" selects the first label; for example, type "1" with 2 places gives "独立办公，2个工位",
        // while null or "2" give the second label.
        String type = baseBean.getRoomType() != null && baseBean.getRoomType().equals("1") ? "独立办公" : "联合办公";
        intro.setText(type + "，" + baseBean.getRoomNumPlace() + "个工位");
        projectName.setText(baseBean.getRoomHeading());
        Glide.with(context).load(ImageURLConvertUtil.limitwidthEdge(bean.getRoomFirstImg(), 500)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!fromOffice) {
                    Intent intent = new Intent(context, BizOfficeDetailActvity.class);
                    intent.putExtra("BIZ_EDITING_OFFICE_ID", baseBean.getId());
                    startActivity(intent);
                }
            }
        });
        // Avatar and name come from the notice rather than from a user-detail query, cropped to a
        // circle at a width limit of 200.
        Glide.with(this).load(ImageURLConvertUtil.limitwidthEdge(noticeBean.getPushImg(),200)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(userImage);
        userName.setText(noticeBean.getPushName());
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserHomePageActivity.class);
                // Opens the home page of the notice's user, not of the office's owner.
                intent.putExtra("USER_ID", noticeBean.getUserId());
                startActivity(intent);
            }
        });
        // The phone line shows getReserveC, and the view bound as userAddress is relabelled to
        // show the reservation time from getReserveA.
        userContact.setText("联系电话：" + noticeBean.getReserveC());
        userAddress.setText("预约时间：" + noticeBean.getReserveA());
    }

    /**
     * Left empty: the avatar and name are already set from the notice in setOfficeDetail.
     */
    @Override
    public void setUserImage(QueryUserDetailBaseBean bean) {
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
