/*
 * Binds editable message entries, each with an EditText for text and an image slot that shows
 * either the item's image or an add placeholder. A TextWatcher writes typing straight back into
 * the bound SpaceMessageBean, so the data list holds what the user typed. The static position
 * field, set from outside through setPosition, decides which row hides its text box. Clicks on the
 * image are registered as child clicks for the adapter's listener.
 */
package com.sydator.chuang.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydator.chuang.R;
import com.sydator.chuang.data.bean.SpaceMessageBean;
import com.sydator.chuang.util.DisplayUtils;
import com.sydator.chuang.util.GlideImageLoad;

import java.util.List;

public class SpaceMessageAdapter extends BaseQuickAdapter<SpaceMessageBean, BaseViewHolder> {

    private GlideImageLoad mGlideImageLoad = new GlideImageLoad();

    public static WindowManager wm;
    public static DisplayMetrics dm;
    public static int width;

    /**
     * This field is static, so all instances share it; convert compares it with each holder's
     * position.
     */
    public static int position;

    public static int getPosition() {
        return position;
    }

    public static void setPosition(int position) {
        SpaceMessageAdapter.position = position;
    }

    public SpaceMessageAdapter(@Nullable List<SpaceMessageBean> data) {
        super(R.layout.item_space_message_view, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SpaceMessageBean item) {

        // The context is given to the loader on the first bind of this instance.
        if (mGlideImageLoad.getContext() == null) {
            mGlideImageLoad.setContext(mContext);
        }

        if (wm == null) {
            wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            dm = new DisplayMetrics();//新建一个显示器对象
            wm.getDefaultDisplay().getMetrics(dm);
            //获得屏幕的长宽像素值
            width = dm.widthPixels;
        }

        if (item.getContent() != null) {
            helper.setText(R.id.tv_text, item.getContent());
         } else {
            helper.setText(R.id.tv_text,"");
         }

        // The text box is shown unless this row's position equals the static position, and a
        // static position of 9 shows it on every row. For example, with position 2, row 2 hides
        // its text and every other row shows it.
        helper.setGone(R.id.tv_text,
                helper.getPosition() != position || position == 9);
        EditText textView =  helper.getView(R.id.tv_text);
        ImageView ivImage =  helper.getView(R.id.iv_image);

        if (item.getImg() != null) {
            // With an image, the slot is a square of screen width minus 60dp, for example 1080 -
            // 180 = 900px when dp2px(60)=180. Without one, it is a fixed 100dp square that shows
            // the add icon.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - DisplayUtils.dp2px(mContext, 60),
                    width - DisplayUtils.dp2px(mContext, 60)
            );
            params.setMargins(0, DisplayUtils.dp2px(mContext, 20), 0, 0);
            ivImage.setLayoutParams(params);

            mGlideImageLoad.imageLoadUrl(ivImage, item.getImg());
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtils.dp2px(mContext, 100),
                    DisplayUtils.dp2px(mContext, 100)
            );
            params.setMargins(0, DisplayUtils.dp2px(mContext, 20), 0, 0);
            ivImage.setLayoutParams(params);
            mGlideImageLoad.imageLoadUrl(ivImage, R.mipmap.addto3);
        }

        // Drop the watcher left on a recycled view before rebinding
        if (textView.getTag() instanceof TextWatcher) {
            // If the old watcher stayed, setting this row's text below would fire it and overwrite
            // the previous bean's content with this row's text.
            textView.removeTextChangedListener((TextWatcher) textView.getTag());
        }
        // The text is set while no watcher is attached, so rebinding does not write back into the
        // item.
        textView.setText(item.getContent());
        TextWatcher mTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Each edit replaces the bean's content, so the text survives scrolling and view
                // recycling.
                item.setContent(s.toString());
            }
        };
        textView.addTextChangedListener(mTextWatcher);
        // The watcher is stored in the view's tag so the next bind of this recycled view can find
        // and remove it.
        textView.setTag(mTextWatcher);

        //点击事件
        helper.addOnClickListener(R.id.iv_image);
    }
}
