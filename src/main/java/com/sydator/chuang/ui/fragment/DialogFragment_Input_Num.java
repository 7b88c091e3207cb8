/*
 * Builds the number dialog's view from the title and hint that newInstance stored, and keeps the
 * EditText in a field so step can read and rewrite it when -/+ is tapped. Title, hint and callback
 * live only in fields and are not written to a saved-state Bundle.
 */
package com.sydator.chuang.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.sydator.chuang.R;
import com.sydator.chuang.util_interfaces.InputCallBack;

/**
 * Number input with a title and -/+ buttons that step the number by one (not below 0). 确定
 * hands the digits to the callback and closes the dialog; 取消 only closes it.
 */
public class DialogFragment_Input_Num extends DialogFragment {

    private InputCallBack callBack;
    private String title;
    private String hint;
    /**
     * Set in onCreateView and read by step and by the confirm listener.
     */
    private EditText editText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Hides the dialog's title bar and makes its window background transparent, leaving only
        // the layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialogfragment_input_num, container, false);
        TextView titleView = view.findViewById(R.id.tv_input_title);
        editText = view.findViewById(R.id.et_input);
        titleView.setText(title);
        editText.setHint(hint);
        view.findViewById(R.id.btn_num_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(-1);
            }
        });
        view.findViewById(R.id.btn_num_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });
        view.findViewById(R.id.btn_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_input_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed as typed, so it may be empty; without a callback the dialog
                // just closes.
                if (callBack != null) callBack.onInputComplete(editText.getText().toString());
                dismiss();
            }
        });
        return view;
    }

    //加减1，空的当作0
    private void step(int delta) {
        String text = editText.getText().toString().trim();
        long num = text.isEmpty() ? 0 : Long.parseLong(text);
        // Clamps at zero: 3 with -1 gives 2, 0 with -1 gives max(0, -1) = 0, and a blank field
        // with +1 gives 1.
        num = Math.max(0, num + delta);
        editText.setText(String.valueOf(num));
        // Moves the cursor after the last digit, since setText leaves it at the start.
        editText.setSelection(editText.getText().length());
    }

    public static DialogFragment_Input_Num newInstance(String title, String hint, InputCallBack callBack) {
        DialogFragment_Input_Num fragment = new DialogFragment_Input_Num();
        fragment.title = title;
        fragment.hint = hint;
        fragment.callBack = callBack;
        return fragment;
    }
}
