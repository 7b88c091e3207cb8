package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.NoticeAndUserBean;
import com.sydator.chuang.presenter.presenter_impl.CommentNoticePresenter;
import com.sydator.chuang.presenter.view_interface.View_Comment_Notice;
import com.sydator.chuang.ui.activity.GetPraiseActivity;

import java.util.List;

/**
 * 动态 tab of the main screen: a row for the likes received (opens GetPraiseActivity) and a row for
 * the comments received, which shows the shop comment and post comment lists below it. Each row
 * has a red dot, shown when common/findRed answers 10000 for its notice type (1 like, 2 shop
 * comment, 3 post comment).
 */
public class DynamicFragment extends BaseFragment {

    @BindView(R.id.ll_get_parise)
    LinearLayout ll_get_parise;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.unread_get_parise_img)
    ImageView unread_get_parise_img;
    @BindView(R.id.unread_comment_img)
    ImageView unread_comment_img;

    private LinearLayout ll_comment_list;
    private Context context;
    private CommentNoticePresenter praisePresenter;
    private CommentNoticePresenter commentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        context = getActivity();
        ButterKnife.bind(this, view);
        ll_comment_list = view.findViewById(R.id.ll_comment_list);
        praisePresenter = new CommentNoticePresenter(context, new RedDot(unread_get_parise_img), mCompositeSubscription);
        commentPresenter = new CommentNoticePresenter(context, new RedDot(unread_comment_img), mCompositeSubscription);
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到这个页面都重新查一次未读
        initData();
    }

    @Override
    void initView() {
    }

    /**
     * 查询未读：1 获赞，2 店铺评论，3 动态评论
     */
    @Override
    public void initData() {
        unread_get_parise_img.setVisibility(View.GONE);
        unread_comment_img.setVisibility(View.GONE);
        praisePresenter.readMessage("1");
        commentPresenter.readMessage("2");
        commentPresenter.readMessage("3");
    }

    @Override
    void initEvent() {
        ll_get_parise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, GetPraiseActivity.class));
            }
        });
        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 第一次点开时放入两个评论列表，再点收起
                if (getChildFragmentManager().findFragmentById(R.id.fl_comment_office) == null) {
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fl_comment_office, new CommentNotice_Office())
                            .replace(R.id.fl_comment_forum, new CommentNotice_Forum())
                            .commit();
                }
                ll_comment_list.setVisibility(ll_comment_list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 红点：findRed 返回10000（有未读）时显示
     */
    private class RedDot implements View_Comment_Notice {
        private ImageView dot;

        RedDot(ImageView dot) {
            this.dot = dot;
        }

        @Override
        public void toRefresh() {
            dot.setVisibility(View.VISIBLE);
        }

        // 11111 没有未读，红点保持隐藏
        @Override
        public void toast(String msg) {
        }

        @Override
        public void toLoadMore() {
        }

        @Override
        public void setRefreshResult(List<NoticeAndUserBean> comments, boolean success) {
        }

        @Override
        public void setLoadMoreResult(List<NoticeAndUserBean> comments, boolean success) {
        }

        @Override
        public void finishLoading() {
        }

        @Override
        public void deleteSuccess() {
        }
    }
}
