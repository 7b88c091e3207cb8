/*
 * Shows a confirmation dialog with a message, cancel and confirm buttons, and an optional tip
 * line. onCreateView reads the argument Bundle again whenever one is present and then fills the
 * views. Because of this, the texts come back when the fragment is recreated, but the callback
 * does not. A button click reports to the callback first and then dismisses the dialog.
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
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;

/**
 * Two-button confirmation dialog. Every label and the callback come from newInstance; the labels are
 * also kept in the fragment arguments, while the callback is held in a plain field.
 */
public class DialogFragment_Alert extends DialogFragment {

    private AlertDialogCallback callBack;
    private String alertString;
    private String confirmString;
    private String cancelString;
    /**
     * Hidden by default; only the second newInstance can turn the tip on.
     */
    private boolean showTip = false;
    private String tipString;
    @BindView(R.id.tv_content)
    TextView alertText;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 去掉Dialog的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉Dialog的背景阴影
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Present arguments overwrite the fields. With the first newInstance, which stores no tip,
        // tipString becomes null and showTip false, so the tip stays hidden.
        Bundle args = getArguments();
        if (args != null) {
            alertString = args.getString("alertString");
            cancelString = args.getString("cancelString");
            confirmString = args.getString("confirmString");
            tipString = args.getString("tipString");
            showTip = args.getBoolean("showTip", false);
        }
        // Binding must come before the setText calls below, since it fills alertText, tv_tip and
        // the buttons.
        View view = inflater.inflate(R.layout.dialogfragment_alert, container, false);
        ButterKnife.bind(this,view);
        alertText.setText(alertString);
        btnCancel.setText(cancelString);
        btnConfirm.setText(confirmString);
        // Visibility and text are set separately. With showTip true and tipString null, the tip
        // shows whatever text the layout itself gives it.
        tv_tip.setVisibility(showTip? View.VISIBLE: View.GONE);
        if(tipString!=null)tv_tip.setText(tipString);
        return view;
    }

    @OnClick({ R.id.btn_cancel, R.id.btn_confirm })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // The callback runs before the dismiss, and both buttons close the dialog.
                // callBack may be null after the fragment is recreated, in which case only the dismiss runs.
                if (callBack != null) callBack.onCancel();
                getDialog().dismiss();
                break;

            case R.id.btn_confirm:
                if (callBack != null) callBack.onConfirm();
                getDialog().dismiss();
                break;

        }
    }

    /**
     * Stores no tip in the arguments, so onCreateView hides the tip line.
     */
    public static DialogFragment_Alert newInstance(String alertString, String cancelString, String confirmString, AlertDialogCallback callBack){
        DialogFragment_Alert fragment = new DialogFragment_Alert();
        fragment.alertString = alertString;
        fragment.cancelString = cancelString;
        fragment.confirmString = confirmString;
        fragment.callBack = callBack;
        Bundle args = new Bundle();
        args.putString("alertString", alertString);
        args.putString("cancelString", cancelString);
        args.putString("confirmString", confirmString);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tip and its flag sit between the cancel and confirm labels. tipString and confirmString
     * are both Strings, so a call that swaps them still compiles.
     */
    public static DialogFragment_Alert newInstance(String alertString,
                                                   String cancelString,
                                                   String tipString,
                                                   boolean showTip ,
                                                   String confirmString,
                                                   AlertDialogCallback callBack){
        DialogFragment_Alert fragment = new DialogFragment_Alert();
        fragment.alertString = alertString;
        fragment.cancelString = cancelString;
        fragment.confirmString = confirmString;
        fragment.callBack = callBack;
        fragment.tipString = tipString;
        fragment.showTip = showTip;
        Bundle args = new Bundle();
        args.putString("alertString", alertString);
        args.putString("cancelString", cancelString);
        args.putString("confirmString", confirmString);
        args.putString("tipString", tipString);
        args.putBoolean("showTip", showTip);
        fragment.setArguments(args);
        return fragment;
    }
}
