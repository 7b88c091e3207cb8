/*
 * Shows the logged-in user's own forum posts as a vertical list. Each post shows an avatar, name,
 * time, text, praise and comment counts, and a three-column grid of images or a video.
 * onCreateView binds the views, creates the FragmentPersonal_Forum presenter, builds the adapters
 * and then starts the first refresh. The presenter answers through setRefreshResult or
 * setLoadMoreResult, which replace or extend userAndForumBeanList, the list the outer adapter
 * renders. currentPage, isHasNextPage, isLogin and myUserId carry paging state from toRefresh to
 * later toLoadMore calls, and loading indicators are ended through the parent M5_PersonalFragment.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.UserAndForumBean;
import com.sydator.chuang.data.source_remote.NoticeTask;
import com.sydator.chuang.presenter.presenter_impl.FragmentPersonal_Forum;
import com.sydator.chuang.presenter.view_interface.View_Fragment_Personal_Forum;
import com.sydator.chuang.ui.activity.ForumDetailActivity;
import com.sydator.chuang.ui.activity.ImageViewPagerActivity;
import com.sydator.chuang.ui.activity.MyVideoActivity;
import com.sydator.chuang.ui.my_view.BlankRecyclerView;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.DialogUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class M5_Personal_Forum_Fragment extends BaseFragment implements View_Fragment_Personal_Forum {

    private Context context;
    private FragmentPersonal_Forum presenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommonAdapter mAdapter;
    private LayoutInflater layoutInflater;
    /**
     * This is the list mAdapter was built with. It is only cleared and added to in place, then
     * announced with notifyDataSetChanged, so the adapter keeps showing this same list object.
     */
    private List<UserAndForumBean> userAndForumBeanList = new ArrayList<>();
    private List<String> list;
    private String userId;
    /**
     * Highest page merged into the list. It is reset to 1 by a refresh and raised only when a
     * load-more result arrives.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    private int width;
    private int itemWidth;
    MultiTransformation multi;
    private boolean isLogin;
    private String myUserId;
    private ArrayList<ImageView> imgViews;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_personal_forum, container, false);
        context = getActivity();
        // Binding has to happen before initView, which sets the layout manager and adapter on
        // recyclerView.
        ButterKnife.bind(this, view);
        //注入P层
        presenter = new FragmentPersonal_Forum(context, this, mCompositeSubscription);
        initView();
        initData();
        initEvent();
        return view;
    }


    @Override
    void initView() {
        // Splits the screen width minus 60dp into three cells. For example, a 1080px screen where
        // dip2px(60) gives 180 yields (1080 - 180) / 3 = 300px.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(60)) / 3;
        // Center-crops, then rounds all corners with radius 10 and margin 0. This is applied to
        // the still images in each post's grid.
        multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10,0,RoundedCornersTransformation.CornerType.ALL));

        layoutInflater = LayoutInflater.from(context);
        mAdapter = new CommonAdapter<UserAndForumBean>(context, R.layout.item_forum, userAndForumBeanList) {


            @Override
            protected void convert(ViewHolder holder, final UserAndForumBean listBean, int position) {
                final BaseForumBean forum = listBean.getForumBean();
                final QueryUserDetailBaseBean user = listBean.getUserBean();
                ImageView user_image = (ImageView) holder.getView(R.id.iv_user_image);
                TextView user_name = (TextView) holder.getView(R.id.tv_userName);
                TextView time = (TextView) holder.getView(R.id.tv_time);
                final TextView text = (TextView) holder.getView(R.id.tv_text_content);
                final TextView praiseNum = (TextView) holder.getView(R.id.tv_praise_num);
                final BlankRecyclerView blankRecyclerView = (BlankRecyclerView) holder.getView(R.id.recyclerView);
                final LinearLayout praiseLayout = (LinearLayout) holder.getView(R.id.ll_praise);
                final LinearLayout commentLayout = (LinearLayout) holder.getView(R.id.ll_comment);
                final TextView commentNum=(TextView) holder.getView(R.id.tv_comment_num);

                // Glide.with(this fragment) ties the avatar request to the fragment's lifecycle.
                // The URL is limited to width 100 and the image is cropped to a circle.
                Glide.with(M5_Personal_Forum_Fragment.this)
                        .load(ImageURLConvertUtil.limitwidthEdge(user.getHeadImg(), 100))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(user_image);
                user_name.setText(user.getUserName());
                time.setText(TimeUtils.getTimeFromMillis(forum.getCteateTime()));
                commentNum.setText(forum.getCommentNum());
                praiseNum.setText(forum.getPraiseNum());
                final ImageView ivMore = (ImageView) holder.getView(R.id.iv_more);
                //动态详情
                blankRecyclerView.setBlankListener(new BlankRecyclerView.BlankListener() {
                    @Override
                    public void onBlankClick() {
                        Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                        intent.putExtra("id", listBean.getForumBean().getId());
                        startActivity(intent);
                    }

                });
                // The text view is hidden when the post text is null or empty, so no blank gap is
                // left.
                if (forum.getForumText() != null && !forum.getForumText().equals("")) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(forum.getForumText());
                } else {
                    text.setVisibility(View.GONE);
                }

                final ImageView praiseImage = (ImageView) holder.getView(R.id.iv_praise);
                // A new grid adapter is built every time a post is bound, fed with the URL list
                // converted from that forum bean.
                ArrayList<String> imageList = (ArrayList<String>) BeanConvertUtil.convertForumBean2UrlList(forum);
                CommonAdapter imageAdapter = new CommonAdapter<String>(mContext, R.layout.item_image_play, imageList) {
                    // isVideo belongs to this one grid adapter. Once a position with a video has
                    // been bound, every later bind in this grid only hides the play icon and loads
                    // no image.
                    private boolean isVideo=false;
                    @Override
                    protected void convert(ViewHolder holder, final String imageBean, final int position) {
                        final int itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(60)) / 3;
                        holder.getConvertView().setLayoutParams(new RelativeLayout.LayoutParams(itemWidth,itemWidth));
                        final ImageView imageView = (ImageView) holder.getView(R.id.image_view);
                        if (!isVideo) {
                            // A URL counts as a video if it contains ".mp4" anywhere. Its cover is
                            // the next URL in the list, or the video URL itself when it is last.
                            // For example, [a.mp4, b.jpg] at position 0 loads b.jpg, while [a.mp4]
                            // loads a.mp4.
                            if(imageBean.indexOf(".mp4") != -1){
                                isVideo = true;
                                holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                                RequestManager manager = Glide.with(mContext);
                                manager.load(ImageURLConvertUtil.getriginalImage((imageList.size() == position+1) ? imageList.get(position):imageList.get(position+1)))
                                        .into(imageView);
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, MyVideoActivity.class);
                                        // The click opens the video URL at this position, not the
                                        // cover image shown above.
                                        String url = ImageURLConvertUtil.getriginalImage(imageList.get(position));
                                        intent.putExtra("video", url);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }else {
                                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                                // Still images are requested with width limit 300. A tap passes
                                // the whole URL list and the tapped index to the pager screen.
                                Glide.with(mContext).load(ImageURLConvertUtil.limitwidthEdge(imageList.get(position),300))
                                        .apply(RequestOptions.bitmapTransform(multi))
                                        .into(imageView);
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, ImageViewPagerActivity.class);
                                        intent.putExtra("banner", imageList);
                                        intent.putExtra("position",position);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            holder.getView(R.id.iv_play).setVisibility(View.GONE);
                        }
                    }
                };
                blankRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                blankRecyclerView.setAdapter(imageAdapter);
                // ReserveC equal to "true" marks a post the current user has already praised. The
                // selected state drives both the icon and the toggle below.
                if (forum.getReserveC() != null && forum.getReserveC().equals("true")) {
                    praiseImage.setSelected(true);
                } else {
                    praiseImage.setSelected(false);
                }

                praiseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Integer.parseInt throws on a count that is not numeric. The view and the
                        // bean are updated together, so a rebind after scrolling shows the same
                        // count and state. For example, a count of "5" becomes "6" on praise and
                        // "4" on unpraise.
                        int num = Integer.parseInt(listBean.getForumBean().getPraiseNum());
                        if (praiseImage.isSelected()) {
                            praiseImage.setSelected(false);
                            praiseNum.setText((num - 1) + "");
                            listBean.getForumBean().setPraiseNum((num - 1) + "");
                            listBean.getForumBean().setReserveC("false");
                        } else {
                            praiseImage.setSelected(true);
                            praiseNum.setText((num + 1) + "");
                            listBean.getForumBean().setPraiseNum((num + 1) + "");
                            listBean.getForumBean().setReserveC("true");

                            // Notices are sent only when a praise is added. They use the user id,
                            // name and image saved in SPUtils, each defaulting to "" when absent.
                            String myUserId = (String) SPUtils.get(context, "USER_ID", "");
                            String nickname = (String) SPUtils.get(context, "USER_NAME", "");
                            String headImg = (String) SPUtils.get(context, "USER_IMAGE", "");
                            NoticeTask.pushForumPraiseNotice(myUserId, forum.getUserId(), forum.getId(), nickname, headImg, forum.getPhotoA());
                            NoticeTask.pushSystemNotice(myUserId, user.getUserId(),"","动态点赞","赞了您的动态");
                        }

                        // The presenter is called for both adding and removing a praise. The count
                        // shown has already been changed locally before any reply arrives.
                        presenter.praiseForum(user.getUserId(), forum.getForumId());
                    }
                });
                commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                        intent.putExtra("id", listBean.getForumBean().getId());
                        startActivity(intent);
                    }
                });
                OnItemSelectedListener onItemSelectedListener = new OnItemSelectedListener() {
                    @Override
                    public void getSelectedItem(String string) {
                        // Choosing 删除 asks the presenter to delete the post by its id, while 举报
                        // only shows a toast.
                        if (string.equals("删除")) {
                            presenter.deleteForum(forum.getId());
                        } else if (string.equals("举报")) {
                            toastShort("举报成功");
                        }
                    }
                };
                ivMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is 24/25 of the screen width with integer division first. For
                        // example, 1080 / 25 = 43, and 43 * 24 = 1032.
                        DialogUtil.showItemSelectDialog(getActivity(), UiUtils.getScreenWidth()/25*24, onItemSelectedListener, "删除");
                    }
                });
            }


        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        toRefresh();
    }

    @Override
    public void toRefresh() {
        // presenter is null until onCreateView runs, so earlier refresh calls do nothing. The
        // login flag and user id are read again on each refresh and kept for toLoadMore. A
        // logged-out user gets no query, only the end of loading.
        if (presenter != null) {
            isLogin = (boolean) SPUtils.get(getActivity(), "IS_LOGIN", false);
            myUserId = (String) SPUtils.get(getActivity(), "USER_ID", "");
            if (isLogin) {
                // Page 1 with the flag set to true asks for a refresh, which the presenter reports
                // through setRefreshResult.
                presenter.queryMyForums(1, PAGE_SIZE, myUserId, true);
            } else {
                finishLoading();
            }

        }
    }

    @Override
    public void toLoadMore() {
        // Uses the isLogin and myUserId kept from the last toRefresh, and asks for the page after
        // currentPage.
        if (isLogin && isHasNextPage) {
            presenter.queryMyForums(currentPage + 1, PAGE_SIZE, myUserId, false);
        } else {
            finishLoading();
        }
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<UserAndForumBean> dataList, boolean isHasNextPage) {
        // A refresh replaces the whole list and resets paging, so a later load-more asks for page
        // 2.
        userAndForumBeanList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        userAndForumBeanList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<UserAndForumBean> dataList, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // currentPage grows only here, so a load-more that fails asks for the same page again next
        // time.
        currentPage++;
        userAndForumBeanList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoading() {
        // Loading is ended only while the parent fragment is attached and resumed. The call goes
        // through the static M5_PersonalFragment.instance rather than the parent reference checked
        // here.
        if (getParentFragment()!=null&&getParentFragment().isResumed()){
            M5_PersonalFragment.instance.finishLoading();
        }
    }
}
