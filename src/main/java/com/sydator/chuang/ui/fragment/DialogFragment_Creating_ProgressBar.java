/*
 * Shows a loading dialog whose only content is a line of text. The text lives in a static field:
 * newInstance writes it and onCreateView reads it. As a result, every instance shows the text set
 * last, and a dialog recreated later shows the current value.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;

public class DialogFragment_Creating_ProgressBar extends DialogFragment {
    @BindView(R.id.tv_loading_text)
    TextView textView;
    /**
     * Used when onCreateView runs before any newInstance call has changed the text.
     */
    public static String loadingText = "正在为您预约...";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(

                R.layout.dialogfragment_p_create, container, false);
        ButterKnife.bind(this,view);
        textView.setText(loadingText);
        return view;
    }


    public static DialogFragment_Creating_ProgressBar newInstance(String text){
        DialogFragment_Creating_ProgressBar fragment = new DialogFragment_Creating_ProgressBar();
        // Changes the text for all instances, including any created earlier whose view is built
        // later.
        loadingText = text;
        return fragment;
    }
}
