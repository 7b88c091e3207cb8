/*
 * Builds one TextView per entry of R.array.dialog_text_choose when the view is created and adds
 * them to ll_text_choose in array order, so a row's index is the array index the callback
 * receives. The callback is held only in a field set by newInstance.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydator.chuang.R;
import com.sydator.chuang.util_interfaces.ChooseCallback;

/**
 * Lists the texts of R.array.dialog_text_choose; a tap reports the position of the chosen text to
 * the callback and closes the dialog.
 */
public class DialogFragment_Text_Choose extends DialogFragment {

    private ChooseCallback callBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialogfragment_text_choose, container, false);
        LinearLayout textList = view.findViewById(R.id.ll_text_choose);
        String[] texts = getResources().getStringArray(R.array.dialog_text_choose);
        // Converts 16 dp to pixels: at density 2.0 this gives 32, applied on all four sides of
        // every row.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < texts.length; i++) {
            // A final copy of i for each pass, because the anonymous listener cannot capture the
            // loop variable, which keeps changing.
            final int position = i;
            TextView textView = new TextView(getActivity());
            textView.setText(texts[i]);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a callback, a tap only closes the dialog.
                    if (callBack != null) callBack.onChoose(position);
                    dismiss();
                }
            });
            textList.addView(textView);
        }
        return view;
    }

    public static DialogFragment_Text_Choose newInstance(ChooseCallback callBack) {
        DialogFragment_Text_Choose fragment = new DialogFragment_Text_Choose();
        fragment.callBack = callBack;
        return fragment;
    }
}
