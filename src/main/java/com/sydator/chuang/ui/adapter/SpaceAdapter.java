/*
 * Binds a sectioned list of SpaceBean rows that mixes several row types: section headers, title
 * rows, business image cards, a horizontal strip of nested list cards, and cover cards that can
 * show a delete control. convert picks a branch from the holder's view type, and addItemType in
 * the constructor maps each type to its layout. Type 3 rows build a SpaceFragmentListAdapter, and
 * that adapter sends its item clicks back to onItemClick here. onItemClick then opens
 * SpaceListActivity, using the list that was stored in mSpaceListBean during that bind. Clicks on
 * the other child views are only registered here, and whoever listens for child clicks on this
 * adapter handles them.
 */
package com.sydator.chuang.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.MySpaceBusinessBean;
import com.sydator.chuang.data.bean.SpaceBean;
import com.sydator.chuang.data.bean.SpaceFragmentBean;
import com.sydator.chuang.data.bean.SpaceHeaderBean;
import com.sydator.chuang.ui.activity.SpaceListActivity;
import com.sydator.chuang.ui.fragment.SpaceFragment;
import com.sydator.chuang.util.DisplayUtils;
import com.sydator.chuang.util.GlideImageLoad;
import com.sydator.chuang.util.SPUtils;

import java.util.List;

public class SpaceAdapter extends BaseSectionMultiItemQuickAdapter<SpaceBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    private GlideImageLoad mGlideImageLoad;

    private SpaceFragmentListAdapter mSpaceFragmentListAdapter;
    /**
     * Holds the list from the most recently bound type 3 row. onItemClick indexes it with the
     * nested adapter's position, so it must be set before any nested click arrives.
     */
    private List<SpaceFragmentBean.MerchantBean> mSpaceListBean;

    /**
     * These fields are static and are filled on the first bind, so the screen width is measured
     * once and shared by every SpaceAdapter instance. convert measures only while wm is null.
     */
    public static WindowManager wm;
    public static DisplayMetrics dm;
    public static int width;


    public SpaceAdapter(int layoutResId, List<SpaceBean> data) {
        super(layoutResId, data);
        // Types 2 and 4 use the same card layout but are bound from different beans:
        // MySpaceBusinessBean for type 2 and MesTopBean for type 4.
        addItemType(1, R.layout.item_space_fragment_header_view);
        addItemType(2, R.layout.item_my_business_space_view);
        addItemType(3, R.layout.recycler_view_only);
        addItemType(4, R.layout.item_my_business_space_view);

        mGlideImageLoad = new GlideImageLoad();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SpaceBean item) {
        // Section header rows only register a click on the manage tool view and bind nothing else.
        helper.addOnClickListener(R.id.space_module_manage_tool);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceBean item) {

        if (mGlideImageLoad.getContext() != null) {
            mGlideImageLoad.setContext(mContext);
        }

        if (wm == null) {
            wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            dm = new DisplayMetrics();//新建一个显示器对象
            wm.getDefaultDisplay().getMetrics(dm);
            //获得屏幕的长宽像素值
            width = dm.widthPixels;
        }

        //根据类型不同显示不同的view
        switch (helper.getItemViewType()) {
            case 1:

                SpaceHeaderBean spaceHeaderBean = item.getSpaceHeaderBean();
                // setGone with true shows a view and with false hides it. The text and image
                // toggles therefore follow the header bean's flags, and the listeners below are
                // added only for views that are shown.
                helper.setText(R.id.space_header_name, spaceHeaderBean.getName())
                        .setGone(R.id.space_header_text, spaceHeaderBean.isShowText())
                        .setGone(R.id.space_header_img, spaceHeaderBean.isShowImg())
                ;
                if (spaceHeaderBean.isShowText()) {
                    helper.addOnClickListener(R.id.space_header_text);
                }
                if (spaceHeaderBean.isShowImg()) {
                    helper.addOnClickListener(R.id.space_header_img);
                }
                break;
            case 2:
                MySpaceBusinessBean mySpaceBusinessBean = item.getMySpaceBusinessBean();
                ImageView my_business_img = helper.getView(R.id.my_business_img);

                // The card image fills the screen width minus 40dp at a 16:9 ratio. For example, a
                // width of 1080px with dp2px(40)=120 gives 960 wide by 960*9/16 = 540px high.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width - DisplayUtils.dp2px(mContext, 40),
                        (width - DisplayUtils.dp2px(mContext, 40)) * 9 / 16
                );
                params.setMargins(0, DisplayUtils.dp2px(mContext, 5), 0, 0);
                my_business_img.setLayoutParams(params);

                // A non-null img is loaded with rounded corners of radius 6; otherwise imgs is
                // loaded through the plain loader.
                if (item.getMySpaceBusinessBean().getImg() != null) {
                    mGlideImageLoad.imageFilletLoadUrl(my_business_img, mySpaceBusinessBean.getImg(), 6, true);
                } else {
                    mGlideImageLoad.imageLoadUrl(my_business_img, mySpaceBusinessBean.getImgs());
                }

                // Business cards keep the delete control hidden; only type 4 can reveal it.
                helper.setGone(R.id.delete_list, false);
                //点击事件
                helper.addOnClickListener(R.id.my_business_img);
                break;
            case 3:
                mSpaceListBean = item.getSpaceListBean();
                helper.setNestView(R.id.ll_main);
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.itemView.getContext(),
                        LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setHasFixedSize(true);
                // A new nested adapter is created on every bind of this row and wired back to this
                // adapter, so its item clicks land in onItemClick.
                mSpaceFragmentListAdapter = new SpaceFragmentListAdapter(mSpaceListBean);
                recyclerView.setAdapter(mSpaceFragmentListAdapter);
                mSpaceFragmentListAdapter.setOnItemClickListener(this);
                break;
            case 4:
                SpaceFragmentBean.MesTopBean mesTopBean = item.getMesTopBean();
                ImageView list_img = helper.getView(R.id.my_business_img);

                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(width - DisplayUtils.dp2px(mContext, 40),
                        (width - DisplayUtils.dp2px(mContext, 40)) * 9 / 16
                );
                relativeLayout.setMargins(0, DisplayUtils.dp2px(mContext, 5), 0, 0);
                list_img.setLayoutParams(relativeLayout);

                if (mesTopBean!=null) {
                    // A null cover logo is passed to the loader as an empty string rather than
                    // null.
                    mGlideImageLoad.imageFilletLoadUrl(list_img, mesTopBean.getCoverLogo() == null ? "" : mesTopBean.getCoverLogo(), 6, true);
                    // The delete control is shown and made clickable only when the card's user id
                    // equals the stored USER_ID preference (an empty string if unset) and
                    // SpaceFragment.isIsOther() is false. In every other case it is hidden,
                    // including when the bean is null.
                    if (mesTopBean.getUserId().equals(SPUtils.get(mContext, "USER_ID", ""))
                            && !SpaceFragment.isIsOther()) {
                        helper.setGone(R.id.delete_list, true)
                                .addOnClickListener(R.id.delete_list);
                    }  else {
                        helper.setGone(R.id.delete_list, false);
                    }
                } else {
                    helper.setGone(R.id.delete_list, false);
                }
                helper.addOnClickListener(R.id.my_business_img);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the nested SpaceFragmentListAdapter, so it indexes mSpaceListBean
        // rather than this adapter's data. The list type's id and owner user id are passed as the
        // "id" and "USER_ID" extras.
        Intent intent = new Intent(mContext, SpaceListActivity.class);
        intent.putExtra("id", mSpaceListBean.get(position).getListTypes().getId());
        intent.putExtra("USER_ID", mSpaceListBean.get(position).getListTypes().getUserId());
        mContext.startActivity(intent);
    }
}
