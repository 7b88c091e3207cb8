/*
 * Inflates a layout with one EditText and two buttons. The callback given to newInstance is the
 * only state and lives in a field, not in a saved Bundle.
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

import com.sydator.chuang.R;
import com.sydator.chuang.util_interfaces.InputCallBack;

/**
 * Multi-line input for a project's detail text. 确定 hands the text to the callback and closes
 * the dialog; 取消 only closes it.
 */
public class DialogFragment_ProjectDetail extends DialogFragment {

    private InputCallBack callBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same window setup as the other input dialogs: no title bar and a fully transparent
        // background (color 0).
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialogfragment_project_detail, container, false);
        // Final so the confirm listener below can read it.
        final EditText editText = view.findViewById(R.id.et_project_detail);
        view.findViewById(R.id.btn_input_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_input_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the text exactly as typed, line breaks included; with no callback
                // set, it only closes the dialog.
                if (callBack != null) callBack.onInputComplete(editText.getText().toString());
                dismiss();
            }
        });
        return view;
    }

    /**
     * Sets only the callback; there is no title or hint to pass.
     */
    public static DialogFragment_ProjectDetail newInstance(InputCallBack callBack) {
        DialogFragment_ProjectDetail fragment = new DialogFragment_ProjectDetail();
        fragment.callBack = callBack;
        return fragment;
    }
}
