/*
 * Dialog that offers two images, iv_boy and iv_girl, reports the one picked to a BoyOrGirlCallBack
 * and then dismisses. The callback arrives only through newInstance and is kept in a plain field.
 * Nothing is put in the arguments, so a recreated dialog has no callback.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydator.chuang.R;
import com.sydator.chuang.util_interfaces.BoyOrGirlCallBack;

public class DialogFragment_Boy_Girl extends DialogFragment {
    private BoyOrGirlCallBack callBack;

    @BindView(R.id.iv_boy)
    ImageView boy;
    @BindView(R.id.iv_girl)
    ImageView girl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the title bar and makes the window background transparent (color value 0), so only
        // the inflated layout shows. requestWindowFeature has to run before the dialog content is
        // set, which is why it comes first here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(

                R.layout.dialogfragment_boy_girl, container, false);
        // Binds boy and girl and routes their clicks to onClick below.
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick({ R.id.iv_boy, R.id.iv_girl })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_boy:
                // The callback runs before the dismiss. callBack is null after the system
                // recreates the dialog, so it is called only when set.
                if (callBack != null) callBack.onBoy();
                getDialog().dismiss();
                break;
            case R.id.iv_girl:
                if (callBack != null) callBack.onGirl();
                getDialog().dismiss();
                break;
        }
    }

    public static DialogFragment_Boy_Girl newInstance(BoyOrGirlCallBack callBack){
        DialogFragment_Boy_Girl fragment = new DialogFragment_Boy_Girl();
        fragment.callBack = callBack;
        return fragment;
    }
}
