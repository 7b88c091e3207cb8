/*
 * Builds the input dialog's view in onCreateView from the title, hint, input type and length limit
 * that one of the newInstance factories stored in fields. Because the system recreates a fragment
 * through its no-argument constructor, those four values are also written to the Bundle in
 * onSaveInstanceState and read back in onCreateView. The callback is kept only in a field.
 */
package com.sydator.chuang.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.sydator.chuang.R;
import com.sydator.chuang.util_interfaces.InputCallBack;

/**
 * One-line text input with a title. 确定 hands the typed text to the callback and closes the
 * dialog; 取消 only closes it. Optional: an input type, or a maximum length.
 */
public class DialogFragment_Input extends DialogFragment {

    private InputCallBack callBack;
    private String title;
    private String hint;
    private int inputType = -1;  //EditText的inputType，-1为默认
    private int maxLength = -1;  //最多输入的字数，-1为不限

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the dialog's own title bar and makes its window background fully transparent
        // (color 0), so only the inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialogfragment_input, container, false);
        // Restored values replace the fields; a missing int falls back to -1, which means no
        // change.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            hint = savedInstanceState.getString("hint");
            inputType = savedInstanceState.getInt("inputType", -1);
            maxLength = savedInstanceState.getInt("maxLength", -1);
        }
        TextView titleView = view.findViewById(R.id.tv_input_title);
        final EditText editText = view.findViewById(R.id.et_input);
        titleView.setText(title);
        editText.setHint(hint);
        if (inputType != -1) {
            editText.setInputType(inputType);
        }
        // Zero and negative values add no filter. With 10, LengthFilter stops the text at 10
        // characters; setFilters replaces any filters the layout set.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        view.findViewById(R.id.btn_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_input_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, 确定 only closes the dialog.
                if (callBack != null) {
                    callBack.onInputComplete(editText.getText().toString());
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("hint", hint);
        outState.putInt("inputType", inputType);
        outState.putInt("maxLength", maxLength);
    }

    /**
     * Leaves inputType and maxLength at -1, so the layout's own input type is kept and the length
     * is not limited.
     */
    public static DialogFragment_Input newInstance(String title, String hint, InputCallBack callBack) {
        DialogFragment_Input fragment = new DialogFragment_Input();
        fragment.title = title;
        fragment.hint = hint;
        fragment.callBack = callBack;
        return fragment;
    }

    /**
     * @param inputType EditText的inputType（InputType常量）
     */
    public static DialogFragment_Input newInstance(String title, String hint, int inputType, InputCallBack callBack) {
        // Builds on the three-argument factory and sets only inputType; no factory sets both
        // inputType and maxLength.
        DialogFragment_Input fragment = newInstance(title, hint, callBack);
        fragment.inputType = inputType;
        return fragment;
    }

    /**
     * @param maxLength 最多输入的字数
     */
    public static DialogFragment_Input newInstance(String title, String hint, InputCallBack callBack, int maxLength) {
        // Takes the int after the callback, which is what tells this overload apart from the
        // inputType one.
        DialogFragment_Input fragment = newInstance(title, hint, callBack);
        fragment.maxLength = maxLength;
        return fragment;
    }
}
