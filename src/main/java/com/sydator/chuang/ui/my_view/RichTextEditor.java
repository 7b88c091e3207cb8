/*
 * All content lives as children of one vertical LinearLayout inside the ScrollView, so child order
 * is document order, and buildEditData reads it back in that order. Every text block shares two
 * listeners: the focus listener keeps lastFocusEdit current for insertImage to split, and the key
 * listener sends backspace at position 0 to onBackspacePress, which also joins the text blocks
 * around the removed image. With no usable text block, insertImage appends the image and then an
 * empty text block at the end.
 */
package com.sydator.chuang.ui.my_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable editor made of a vertical list of text blocks (EditText) and images (ImageView, shown
 * with Glide). Images go in at the cursor of the last focused text block, which is split there.
 * Backspace at the start of a text block removes the image above it and reports the image path to
 * the hosting activity when that activity implements OnDeleteImageListener.
 */
public class RichTextEditor extends ScrollView {

    private LinearLayout allLayout; //所有的文字和图片都在这里
    private EditText lastFocusEdit; //最后获得焦点的输入框，图片插在它的光标处
    private OnDeleteImageListener onDeleteImageListener;
    /**
     * One listener instance serves all text blocks; onKey gets the block it fired on as v.
     */
    private OnKeyListener keyListener;
    private OnFocusChangeListener focusListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // When the context does not implement OnDeleteImageListener, images are still removed but
        // no one is told.
        if (context instanceof OnDeleteImageListener) {
            onDeleteImageListener = (OnDeleteImageListener) context;
        }
        keyListener = new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //光标在开头时按删除键，删除上方的图片
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    EditText edit = (EditText) v;
                    // Both ends must be 0; a selection that starts at 0 but covers text gets
                    // normal deletion.
                    if (edit.getSelectionStart() == 0 && edit.getSelectionEnd() == 0) {
                        return onBackspacePress(edit);
                    }
                }
                return false;
            }
        };
        focusListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Losing focus does not clear it, so lastFocusEdit still names the last block
                    // after focus has moved elsewhere.
                    lastFocusEdit = (EditText) v;
                }
            }
        };
    }

    /**
     * 末尾的位置，在这里添加就是追加到最后
     */
    public int getLastIndex() {
        // Passing this as the index to the add methods appends after every existing block.
        return allLayout.getChildCount();
    }

    /**
     * 清空所有文字和图片
     */
    public void clearAllLayout() {
        allLayout.removeAllViews();
        // Resetting lastFocusEdit makes the next insertImage append at the end rather than split a
        // removed block.
        lastFocusEdit = null;
    }

    /**
     * 在index处添加一个输入框
     */
    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setText(text);
        editText.setOnKeyListener(keyListener);
        editText.setOnFocusChangeListener(focusListener);
        // index must lie between 0 and getLastIndex(), otherwise the LinearLayout throws.
        allLayout.addView(editText, index, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A new block becomes the insertion target at once, even without focus.
        lastFocusEdit = editText;
    }

    /**
     * 在index处添加一张图片
     */
    public void addImageViewAtIndex(int index, String imagePath) {
        addImage(index, imagePath, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 在光标处插入图片：输入框在光标处分开，图片放在两段文字之间
     *
     * @param imagePath 图片路径
     * @param width     图片显示宽度
     */
    public void insertImage(String imagePath, int width) {
        // The indexOfChild check catches a block that is no longer in the layout, such as one
        // merged away by onBackspacePress.
        if (lastFocusEdit == null || allLayout.indexOfChild(lastFocusEdit) < 0) {
            addImage(getLastIndex(), imagePath, width);
            addEditTextAtIndex(getLastIndex(), "");
            return;
        }
        String text = lastFocusEdit.getText().toString();
        int cursor = lastFocusEdit.getSelectionStart();
        // getSelectionStart returns -1 when there is no selection; that case and any out-of-range
        // value are treated as the end of the text.
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        int index = allLayout.indexOfChild(lastFocusEdit);
        // Example: "abcd" with the cursor at 2 keeps "ab" here, the image goes to index+1, and
        // "cd" goes into a new block at index+2.
        lastFocusEdit.setText(text.substring(0, cursor));
        addImage(index + 1, imagePath, width);
        //后半段文字放到图片下面的新输入框，下一张图片接着插在它前面
        addEditTextAtIndex(index + 2, text.substring(cursor));
        // lastFocusEdit now refers to the new lower block, so that block gets focus with the
        // cursor before its first character.
        lastFocusEdit.requestFocus();
        lastFocusEdit.setSelection(0);
    }

    /**
     * 按顺序生成数据：文字块只有inputStr，图片只有imagePath
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        // Empty text blocks, such as the one after a trailing image, still produce entries whose
        // inputStr is "".
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData itemData = new EditData();
            if (child instanceof EditText) {
                itemData.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof DataImageView) {
                itemData.imagePath = ((DataImageView) child).imagePath;
            }
            dataList.add(itemData);
        }
        return dataList;
    }

    private void addImage(int index, String imagePath, int width) {
        DataImageView imageView = new DataImageView(getContext());
        imageView.imagePath = imagePath;
        // adjustViewBounds with FIT_CENTER makes the WRAP_CONTENT height follow the image's aspect
        // ratio at the given width.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        allLayout.addView(imageView, index, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Glide loads asynchronously; the view is already in the layout and stays blank until the
        // image arrives.
        Glide.with(getContext()).load(imagePath).into(imageView);
    }

    /**
     * 删除输入框上方的图片，再把这段文字接到图片上方的输入框后面
     */
    private boolean onBackspacePress(EditText editText) {
        int index = allLayout.indexOfChild(editText);
        // Nothing is deleted when the block is first or sits below another text block; false lets
        // the key delete a character normally.
        if (index <= 0 || !(allLayout.getChildAt(index - 1) instanceof DataImageView)) {
            return false;
        }
        DataImageView imageView = (DataImageView) allLayout.getChildAt(index - 1);
        // The image is removed before the report, so the listener sees a layout without it.
        allLayout.removeView(imageView);
        if (onDeleteImageListener != null) {
            onDeleteImageListener.onDeleteImage(imageView.imagePath);
        }
        // After the removal the text block sits at index-1, so its predecessor is at index-2; when
        // the image was first, that index is -1, getChildAt returns null, and the block stays on
        // top.
        View preView = allLayout.getChildAt(index - 2);
        if (preView instanceof EditText) {
            EditText preEdit = (EditText) preView;
            String preText = preEdit.getText().toString();
            preEdit.setText(preText + editText.getText().toString());
            allLayout.removeView(editText);
            preEdit.requestFocus();
            // The cursor goes to the join point: "ab" plus "cd" becomes "abcd" with the cursor at
            // 2.
            preEdit.setSelection(preText.length());
            lastFocusEdit = preEdit;
        }
        // Returns true even without a merge, because the image was deleted and the key must not
        // also delete a character.
        return true;
    }

    /**
     * 显示图片的ImageView，记住图片路径（Glide占用了View的tag）
     */
    private static class DataImageView extends ImageView {
        String imagePath;

        DataImageView(Context context) {
            super(context);
        }
    }

    /**
     * 编辑器里的一块内容
     */
    public static class EditData {
        /**
         * buildEditData sets exactly one of these two fields on each entry.
         */
        public String inputStr;
        public String imagePath;
    }

    /**
     * 图片被删除时回调
     */
    public interface OnDeleteImageListener {
        /**
         * Receives the path exactly as it was passed to insertImage or addImageViewAtIndex.
         */
        void onDeleteImage(String imagePath);
    }
}
