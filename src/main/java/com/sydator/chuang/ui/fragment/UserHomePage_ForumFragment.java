/*
 * Shows one user's forum posts as a paged list on a profile screen, each with avatar, name, time,
 * text, a three-column grid of pictures or a video, and praise, comment and more buttons.
 * onCreateView reads the profile owner's id from the activity intent and the logged-in id from
 * SPUtils, builds the adapter, then asks the presenter for page 1. The presenter answers through
 * setRefreshResult or setLoadMoreResult, which fill the one list the adapter holds and track the
 * page number. Praise taps update the view and the bean at once, then tell the presenter, and
 * finishLoading hands control back to the host activity's static instance.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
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
import com.sydator.chuang.ui.activity.QuickLoginActivity;
import com.sydator.chuang.ui.activity.UserHomePageActivity;
import com.sydator.chuang.ui.my_view.BlankRecyclerView;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.DialogUtil;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.OnItemSelectedListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 个人中心 动态
 */

public class UserHomePage_ForumFragment extends BaseFragment implements View_Fragment_Personal_Forum {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Number of posts asked for per request, for both refresh and load-more.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Last page already shown: reset to 1 by a refresh result and raised by one after each
     * load-more result, so toLoadMore always asks for the page after it.
     */
    private int currentPage = 1;
    private List<String> list;

    private FragmentPersonal_Forum presenter;

    /**
     * Created once in the constructor and handed to the adapter by reference, so results are
     * applied with clear/addAll plus notifyDataSetChanged and the field must not be reassigned.
     */
    private List<UserAndForumBean> userAndForumBeanList;
    private CommonAdapter mAdapter;

    /**
     * Id of the profile being viewed, taken from the intent extra "USER_ID"; it is sent with every
     * query and compared with myUserId to decide between delete and report.
     */
    private String userId;
    private Context context;

    private boolean isLogin;
    /**
     * Logged-in user's id from preferences, empty string when absent, so it never equals a real
     * profile id.
     */
    private String myUserId;
    private int width;

    //store imageView
    private ArrayList<ImageView> imgViews;

    //layout_inflate.
    private LayoutInflater layoutInflater;

    /**
     * Side of one square grid cell: a third of the screen width after 60dp is taken off.
     */
    private int itemWidth;
    /**
     * Center-crop followed by corners rounded by 10 with no margin, applied to grid thumbnails but
     * not to video covers.
     */
    MultiTransformation multi;

    /**
     * The list must exist before initView, because the adapter built there keeps this instance.
     */
    public UserHomePage_ForumFragment() {
        userAndForumBeanList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: binding must precede initView, which uses recyclerView, and the presenter
        // and userId must be set before initEvent starts the first query.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_personal_forum, container, false);
        context = getActivity();

        ButterKnife.bind(this, view);
        // mCompositeSubscription is not declared here, so it comes from BaseFragment, and the
        // presenter gets it to attach its requests to this fragment.
        presenter = new FragmentPersonal_Forum(context, this, mCompositeSubscription);

        //初始化数据
        Intent intent = getActivity().getIntent();
        userId = intent.getStringExtra("USER_ID");

        // isLogin is read here and again on each praise tap, so logging in from the dialog below
        // takes effect on the next tap.
        isLogin = (boolean) SPUtils.get(getActivity(), "IS_LOGIN", false);
        myUserId = (String) SPUtils.get(getActivity(), "USER_ID", "");

        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    void initView() {

        // If dip2px(60) gives 180 on a 1080-pixel-wide screen, each cell is (1080 − 180) / 3 = 300
        // pixels.
        itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(60)) / 3;
        multi = new MultiTransformation(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));

        layoutInflater = LayoutInflater.from(context);

        // convert runs for every bind, including recycled rows, so each view state and listener is
        // set again for the row's current bean.
        mAdapter = new CommonAdapter<UserAndForumBean>(context, R.layout.item_forum, userAndForumBeanList) {
            @Override
            protected void convert(ViewHolder holder, UserAndForumBean listBean, int itemPosition) {

                //提取数据
                BaseForumBean forum = listBean.getForumBean();
                QueryUserDetailBaseBean user = listBean.getUserBean();

                //实例化控件
                ImageView userImage = (ImageView) holder.getView(R.id.iv_user_image);
                TextView nameText = (TextView) holder.getView(R.id.tv_userName);
                TextView timeText = (TextView) holder.getView(R.id.tv_time);
                TextView contentText = (TextView) holder.getView(R.id.tv_text_content);
                TextView commentNumText = (TextView) holder.getView(R.id.tv_comment_num);
                TextView praiseNum = (TextView) holder.getView(R.id.tv_praise_num);
                // A BlankRecyclerView is used so that a tap on the grid's empty area, not on a
                // picture, still opens the post like the comment button does.
                final BlankRecyclerView imagesRecycler = (BlankRecyclerView) holder.getView(R.id.recyclerView);

                //点赞布局
                LinearLayout praiseLayout = (LinearLayout) holder.getView(R.id.ll_praise);

                //评论布局
                LinearLayout commentLayout = (LinearLayout) holder.getView(R.id.ll_comment);

                //显示数据
                //设置用户头像
                Glide.with(UserHomePage_ForumFragment.this)
                        .load(ImageURLConvertUtil.limitwidthEdge(user.getHeadImg(),100))
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                        .into(userImage);
                //设置用户姓名
                nameText.setText(user.getUserName());
                //动态发布时间
                timeText.setText(TimeUtils.getTimeFromMillis(forum.getCteateTime()));
                //评论数
                commentNumText.setText(forum.getCommentNum());
                //点赞数
                praiseNum.setText(forum.getPraiseNum());
                //更多
                ImageView moreIcon = (ImageView) holder.getView(R.id.iv_more);

                imagesRecycler.setBlankListener(new BlankRecyclerView.BlankListener() {
                    @Override
                    public void onBlankClick() {
                        Intent intent = new Intent(getActivity(), ForumDetailActivity.class);
                        // The id is read from listBean at tap time, not captured from forum, so it
                        // follows the bean bound when the listener was made.
                        intent.putExtra("id", listBean.getForumBean().getId());
                        startActivity(intent);
                    }
                });

                //设置动态详情内容
                if (forum.getForumText() != null &&
                        !forum.getForumText().equals("")) {
                    contentText.setVisibility(View.VISIBLE);
                    contentText.setText(forum.getForumText());
                } else {
                    contentText.setVisibility(View.GONE);
                }

                //点赞
                final ImageView praiseIcon = (ImageView) holder.getView(R.id.iv_praise);

                //给图片recyclerView绑定数据
                final ArrayList<String> list = (ArrayList<String>) BeanConvertUtil.convertForumBean2UrlList(forum);

                // A fresh nested adapter is built on every bind, so its isVideo flag starts false
                // for each post.
                CommonAdapter imageAdapter = new CommonAdapter<String>(mContext, R.layout.item_image_play, list) {

                    private boolean isVideo = false;

                    @Override
                    protected void convert(ViewHolder holder, final String url, final int position) {

                        // Setting fixed layout params makes every cell square at the same size as
                        // itemWidth, whatever the item layout declares.
                        int itemWidth = (UiUtils.getScreenWidth() - UiUtils.dip2px(60) )/ 3;
                        holder.getConvertView().setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, itemWidth));

                        ImageView imageView = (ImageView) holder.getView(R.id.image_view);
                        if (!isVideo) {
                            // Any url containing ".mp4" anywhere counts as a video, and it turns
                            // isVideo on for the rest of this adapter's binds.
                            if (url.indexOf(".mp4") != -1) {
                                isVideo = true;
                                holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
                                // The cover is the url after the ".mp4" entry (its thumbnail). If
                                // the entry is last, it takes the entry itself.
                                Glide.with(mContext)
                                        .load(ImageURLConvertUtil.getriginalImage(list.size() == position + 1 ? list.get(position) : list.get(position + 1)))
                                        .into(imageView);
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, MyVideoActivity.class);
                                        // The player gets the original-size url of the video entry
                                        // itself, not of the cover.
                                        intent.putExtra("video", ImageURLConvertUtil.getriginalImage(list.get(position).toString()));
                                        mContext.startActivity(intent);
                                    }
                                });
                            } else {
                                holder.getView(R.id.iv_play).setVisibility(View.GONE);
                                //使用glide缓存图片
                                Glide.with(mContext)
                                        .load(ImageURLConvertUtil.limitwidthEdge(list.get(position), 300))
                                        .apply(RequestOptions.bitmapTransform(multi))
                                        .into(imageView);
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext, ImageViewPagerActivity.class);
                                        // The whole list goes to the pager with the tapped index,
                                        // so the pager opens at that picture and can page through
                                        // the others.
                                        intent.putExtra("banner", list);
                                        intent.putExtra("position", position);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            // Once a video was found, the remaining cells only hide the play icon
                            // and get no image or click listener.
                            holder.getView(R.id.iv_play).setVisibility(View.GONE);
                        }
                    }
                };

                // Three columns match the divide-by-three used for cell width.
                imagesRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                imagesRecycler.setAdapter(imageAdapter);

                // reserveC holding "true" marks a post the current user has praised; reading it
                // from the bean keeps the icon right after rows are recycled, because the tap
                // handler writes it back.
                if (forum.getReserveC() != null && forum.getReserveC().equals("true")) {
                    praiseIcon.setSelected(true);
                } else {
                    praiseIcon.setSelected(false);
                }

                praiseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isLogin = (boolean) SPUtils.get(getActivity(), "IS_LOGIN", false);
                        if (!isLogin) {
                            showDialogAlert("请先前往登录", "取消", "登录", new AlertDialogCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                                    startActivity(intent);
                                }
                            });
                            return;
                        }

                        // The stored count is a string; a value that is not a plain integer makes
                        // parseInt throw NumberFormatException before anything changes.
                        int num = Integer.parseInt(listBean.getForumBean().getPraiseNum());

                        // The view and bean update at once, without waiting for the server. With a
                        // count of 5, a selected icon goes to 4 and reserveC "false", and an
                        // unselected one goes to 5 + 1 = 6 and "true".
                        if (praiseIcon.isSelected()) {
                            praiseIcon.setSelected(false);
                            praiseNum.setText(num - 1 + "");
                            listBean.getForumBean().setPraiseNum(num - 1 + "");
                            listBean.getForumBean().setReserveC("false");
                        } else {
                            praiseIcon.setSelected(true);
                            praiseNum.setText(num + 1 + "");
                            listBean.getForumBean().setPraiseNum(num + 1 + "");
                            listBean.getForumBean().setReserveC("true");

                            // The praise and system notices are sent only when adding a praise,
                            // never when removing one, using the sender's name and avatar from
                            // preferences.
                            String pushNGUserId = (String) SPUtils.get(context, "USER_ID", "");
                            String pushNGUserName = (String) SPUtils.get(context, "USER_NAME", "");
                            String pushNGUserHeaderImg = (String) SPUtils.get(context, "USER_IMAGE", "");
                            NoticeTask.pushForumPraiseNotice(pushNGUserId, forum.getUserId(), forum.getId(), pushNGUserName, pushNGUserHeaderImg, forum.getPhotoA());
                            NoticeTask.pushSystemNotice(pushNGUserId, user.getUserId(),"", "动态点赞", "赞了您的动态");
                        }

                        // The same presenter call is made for both praising and unpraising, after
                        // the local toggle.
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

                // "删除" asks the presenter to delete by the post's id, "举报" only shows a toast, and
                // any other text does nothing.
                OnItemSelectedListener onItemSelectedListener = new OnItemSelectedListener() {
                    @Override
                    public void getSelectedItem(String selected) {
                        if (selected.equals("删除")) {
                            presenter.deleteForum(forum.getId());
                        } else if (selected.equals("举报")) {
                            toastShort("举报成功");
                        }
                    }
                };

                //获取更多点击事件
                moreIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //如果是自己的动态则显示删除,否则为举报
                        if (userId != null && userId.equals(myUserId)) {
                            // Division happens first: on a 1080-pixel screen, 1080/25 = 43, times
                            // 24 gives 1032 pixels of dialog width.
                            DialogUtil.showItemSelectDialog(getActivity(), UiUtils.getScreenWidth()/25 * 24, onItemSelectedListener, "删除");
                        } else {
                            DialogUtil.showItemSelectDialog(getActivity(), UiUtils.getScreenWidth()/25 * 24, onItemSelectedListener, "举报");
                        }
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
        // A refresh always asks for page 1. The final true marks it as a refresh, so the result
        // comes back through setRefreshResult.
        presenter.queryMyForums(1, PAGE_SIZE, userId, true);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void toLoadMore() {

        // isHasNextPage is an inherited field set by the last result. With no further page the
        // loading indicator is stopped right away and no request is made.
        if (isHasNextPage) {
            presenter.queryMyForums(currentPage + 1, PAGE_SIZE, userId,false);
        } else {
            finishLoading();
        }
    }

    /**
     * implement interface
     * 以下方法为接口实现
     */

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void setRefreshResult(List<UserAndForumBean> list, boolean isHasNextPage) {
        // Clearing and resetting the page before adding keeps currentPage in step with a list that
        // now holds only page 1.
        userAndForumBeanList.clear();
        currentPage = 1;
        this.isHasNextPage = isHasNextPage;
        userAndForumBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreResult(List<UserAndForumBean> list, boolean isHasNextPage) {
        this.isHasNextPage = isHasNextPage;
        // The counter rises only when a load-more result arrives, so a failed request leaves the
        // next attempt on the same page.
        currentPage++;
        userAndForumBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void finishLoading() {
        // The indicator belongs to UserHomePageActivity and is reached through its static
        // instance; isDestroyed needs API 17, hence the RequiresApi marks.
        if(!UserHomePageActivity.instance.isDestroyed())
        {
            UserHomePageActivity.instance.finishLoading();
        }
    }
}
