/*
 * Binds each post-and-author pair to one feed row: a circle-cropped avatar, the author name, post
 * time, praise and comment counts, optional text, a praise icon whose selected state comes from
 * the post, and a nested three-column grid of the post's media URLs. Taps on the avatar, the more
 * icon, the praise and comment areas and the nested list go to the base adapter's child-click
 * listener, so the host screen decides what they do. The adapter starts activities only from the
 * grid: empty grid space opens the post detail, a photo opens the pager, and a video opens the
 * player.
 */
package com.sydator.chuang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.BaseForumBean;
import com.sydator.chuang.data.bean.QueryUserDetailBaseBean;
import com.sydator.chuang.data.bean.UserAndForumBean;
import com.sydator.chuang.ui.activity.ForumDetailActivity;
import com.sydator.chuang.ui.activity.ImageViewPagerActivity;
import com.sydator.chuang.ui.activity.MyVideoActivity;
import com.sydator.chuang.ui.fragment.M4_ForumFragment;
import com.sydator.chuang.ui.my_view.BlankRecyclerView;
import com.sydator.chuang.util.BeanConvertUtil;
import com.sydator.chuang.util.GlideImageLoad;
import com.sydator.chuang.util.ImageURLConvertUtil;
import com.sydator.chuang.util.TimeUtils;
import com.sydator.chuang.util.UiUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ForumAdapter extends BaseQuickAdapter<UserAndForumBean, BaseViewHolder> {
    private GlideImageLoad mGlideImageLoad;
    /**
     * Center-crop plus rounded-corner transform for grid photos; it is rebuilt at the start of
     * every convert call and read by the nested adapter's photo branch.
     */
    private MultiTransformation multi;


    /**
     * Starting the detail screen through this fragment, rather than through the context, sends its
     * result back to the fragment under request code 100.
     */
    private M4_ForumFragment mFragment;

    public ForumAdapter(Context context, List data, M4_ForumFragment fragment) {
        super(R.layout.item_forum,data);
        mGlideImageLoad = new GlideImageLoad(context);
        mFragment = fragment;

    }

    @Override
    protected void convert(BaseViewHolder helper, UserAndForumBean item) {
        // Each bound value is set on both branches of its check because row views are recycled and
        // would otherwise keep the previous post's time, text or praise state.
        multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)
        );
        BaseForumBean forum = item.getForumBean();

        QueryUserDetailBaseBean user = item.getUserBean();

        ImageView user_image = helper.getView(R.id.iv_user_image);

        TextView user_name = helper.getView(R.id.tv_userName);

        TextView time = helper.getView(R.id.tv_time);

        TextView text_content = helper.getView(R.id.tv_text_content);

        TextView praise_num = helper.getView(R.id.tv_praise_num);

        TextView comment_num = helper.getView(R.id.tv_comment_num);



        BlankRecyclerView recyclerView = helper.getView(R.id.recyclerView);

        ImageView iv_more = helper.getView(R.id.iv_more);

        Glide.with(mContext).
                load(ImageURLConvertUtil.limitwidthEdge(user.getHeadImg(),100))
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .into(user_image);
        user_name.setText(user.getUserName());

        if (forum.getCteateTime() != null) {
            time.setText(TimeUtils.getTimeFromMillis(forum.getCteateTime()));
        } else {
            time.setText("");
        }
        praise_num.setText(forum.getPraiseNum());

        comment_num.setText(forum.getCommentNum());

        // Null or empty text collapses the view with GONE, so the row leaves no blank gap, and the
        // old text is cleared as well.
        if (forum.getForumText() != null && !forum.getForumText().equals("")) {
            text_content.setVisibility(View.VISIBLE);
            text_content.setText(forum.getForumText());
        } else {
            text_content.setVisibility(View.GONE);
            text_content.setText("");
        }

        ImageView iv_praise = helper.getView(R.id.iv_praise);

        LinearLayout praise = helper.getView(R.id.ll_praise);
        LinearLayout comment = helper.getView(R.id.ll_comment);

        // One list instance is read by every grid cell and passed whole to the image pager, video
        // entries included; the cast requires the util to return an ArrayList.
        final ArrayList<String> urlList = (ArrayList<String>) BeanConvertUtil.convertForumBean2UrlList(forum);

        helper.addOnClickListener(R.id.recyclerView);
        // A new listener is set on every bind, so a tap on grid space outside the cells opens the
        // detail of the post this row currently shows.
        recyclerView.setBlankListener(new BlankRecyclerView.BlankListener() {
            @Override
            public void onBlankClick() {
                Intent intent = new Intent(mFragment.getActivity(),ForumDetailActivity.class);
                intent.putExtra("id",forum.getId());
                mFragment.startActivityForResult(intent,100);
            }
        });
        // A new grid adapter is built on every bind, so its isVideo flag starts false for each
        // post.
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext, R.layout.item_image_play, urlList) {
            // Set when the first cell whose URL contains ".mp4" is bound; every cell bound after
            // that takes the else branch, which only hides the play icon and loads no image.
            // Example: for [clip.mp4, cover.jpg], cell 0 shows cover.jpg with the play icon and
            // nothing is loaded into cell 1.
            private boolean isVideo = false;

            @Override
            protected void convert(ViewHolder holder, final String url, final int position) {

                // Cells are square at a third of the screen width minus 60dp; on a 1080px screen
                // at density 3, 60dp is 180px, so each cell is (1080 - 180) / 3 = 300px.
                int dp60 = UiUtils.dip2px(60);

                int realScreenWidth = UiUtils.getScreenWidth() - dp60;
                int imageSize = realScreenWidth / 3;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);
                holder.getConvertView().setLayoutParams(params);

                ImageView image_view = holder.getView(R.id.image_view);

                if (!isVideo) {
                    // Any URL containing ".mp4" counts as a video. When the video is the last
                    // entry, there is no following cover, so the video URL itself goes to the
                    // image loader.
                    if (url.indexOf(".mp4") != -1) {
                        isVideo = true;
                        ImageView iv_play = holder.getView(R.id.iv_play);
                        iv_play.setVisibility(View.VISIBLE);

                        // the video's cover image is the entry following it, if there is one
                        Glide.with(mContext).load(ImageURLConvertUtil.getriginalImage(urlList.size()==position+1?urlList.get(position).toString():urlList.get(position+1).toString())).into(image_view);

                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, MyVideoActivity.class);
                                // The player gets the converted URL of this cell's own entry,
                                // while the cover came from the entry after it.
                                intent.putExtra("video", ImageURLConvertUtil.getriginalImage(urlList.get(position)));
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        holder.getView(R.id.iv_play).setVisibility(View.GONE);

                        Glide.with(mContext).
                                load(ImageURLConvertUtil.limitwidthEdge(urlList.get(position),300))
                                .apply(RequestOptions.bitmapTransform(multi))
                                .into(image_view);

                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, ImageViewPagerActivity.class);
                                intent.putExtra("banner", urlList);
                                intent.putExtra("position", position);
                                mContext.startActivity(intent);
                            }
                        });

                    }

                } else {
                    holder.getView(R.id.iv_play).setVisibility(View.GONE);
                }
            }
        };

        // The layout manager and adapter are replaced on every bind, so cells from a post this row
        // showed earlier are not carried over.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(commonAdapter);

        // The praise icon is selected only when the reserve field holds exactly "true"; null or
        // any other value deselects it.
        if (forum.getReserveC() != null && forum.getReserveC().equals("true")) {
            iv_praise.setSelected(true);
        } else {
            iv_praise.setSelected(false);
        }

        // Together with the nested list registered above, these ids are the child clicks delivered
        // to the listener set on this adapter.
        helper.addOnClickListener(R.id.iv_more).addOnClickListener(R.id.ll_praise).addOnClickListener(R.id.ll_comment).addOnClickListener(R.id.iv_user_image);

    }
}
