package com.sydator.chuang.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sydator.chuang.R;

/**
 * Plain loading indicator. The caller keeps the instance from newInstance/show and dismisses it
 * when its request ends; the back key closes it too.
 */
public class DialogFragment_progressBar extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.dialogfragment_progressbar, container, false);
    }

    public static DialogFragment_progressBar newInstance() {
        return new DialogFragment_progressBar();
    }
}
