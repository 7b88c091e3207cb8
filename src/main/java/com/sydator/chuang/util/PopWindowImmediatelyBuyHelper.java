/*
 * Shows a bottom popup that lists course beans in a RecyclerView and lets the user pick one entry
 * for purchase. The constructor resets every bean's check flag, stamps each with the isSee mode,
 * and binds the list to the adapter. Tapping a row moves the single check mark there and, outside
 * isSee mode, records the row index. The confirm button hands that index to the ChooseCallback, so
 * setLinster must run before confirm is tapped. popWindow dims the host activity to 0.7 alpha and
 * restores full alpha when the popup is dismissed.
 */
package com.sydator.chuang.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.CurriculumListBean;
import com.sydator.chuang.ui.adapter.ImmediatelyBuyAdapter;
import com.sydator.chuang.util_interfaces.ChooseCallback;

import java.util.List;

/**
 * 立即购买弹框
 */
public class PopWindowImmediatelyBuyHelper extends PopupWindow {

    private Activity mContext;
    private Window mWindow;
    /**
     * Index of the chosen row, or -1 when nothing was chosen; it stays -1 in isSee mode because
     * only the check mark moves there.
     */
    private int Position=-1;
    private ChooseCallback linster;

    private ImmediatelyBuyAdapter mImmediatelyBuyAdapter = new ImmediatelyBuyAdapter(null);

    public PopWindowImmediatelyBuyHelper(Activity activity,List<CurriculumListBean>list) {
        this(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,false,list);
    }
    public PopWindowImmediatelyBuyHelper(Activity activity,boolean isSee,List<CurriculumListBean>list) {
        this(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,isSee,list);
    }

    public PopWindowImmediatelyBuyHelper(Activity context, int width, int height, boolean isSee, List<CurriculumListBean> list) {

        mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        setWidth(width);
        setHeight(height);

        // The caller's beans are changed in place, so a list reused from an earlier popup starts
        // with nothing checked.
        for (CurriculumListBean bean:list){
            bean.setCheck(false);
            bean.setSee(isSee);
        }


        // A background drawable is set so that outside taps, enabled above, dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_immediately_buy, null);
        setContentView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mImmediatelyBuyAdapter);

        mImmediatelyBuyAdapter.setNewData(list);

        mImmediatelyBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Clearing all flags before setting one keeps at most one bean checked.
               for (CurriculumListBean bean:list){
                   bean.setCheck(false);
               }
                if (!isSee){
                    PopWindowImmediatelyBuyHelper.this.Position=position;}
                    // This runs in both modes despite its indentation. For example, tapping row 2
                    // with isSee false sets Position to 2 and checks bean 2; with isSee true only
                    // bean 2 is checked.
                    list.get(position).setCheck(true);
                // Rebinding the same list makes the adapter redraw the changed check marks.
                mImmediatelyBuyAdapter.setNewData(list);
            }
        });

        view.findViewById(R.id.define).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes -1 if no row was tapped or the popup is in isSee mode.
                linster.onChoose(Position);
            }
        });
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void popWindow(View parent) {
        // The activity window is kept so the dismiss listener can undo the dimming on that same
        // window.
        mWindow = mContext.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = 0.7f;
        mWindow.setAttributes(params);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Each call replaces the previous dismiss listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mWindow != null) {
                    WindowManager.LayoutParams params = mWindow.getAttributes();
                    params.alpha = 1f;
                    mWindow.setAttributes(params);
                }
            }
        });

    }
    public void setLinster(ChooseCallback linster) {
        this.linster = linster;
    }
}
