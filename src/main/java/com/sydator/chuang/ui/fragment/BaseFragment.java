/*
 * Shared base for the app's fragments, giving them a Gson instance, a paging flag, a reused toast,
 * a persistent snackbar, dialog helpers and the enter animation for started activities.
 * onCreateView sets the context, the image loader and a fresh CompositeSubscription, then returns
 * Fragment's default result. Subclasses call it first and inflate their own layout.
 */
package com.sydator.chuang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sydator.chuang.R;
import com.sydator.chuang.util.GlideImageLoad;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    protected Gson mGson = new Gson();
    public CompositeSubscription mCompositeSubscription;
    public boolean isHasNextPage = false;

    /**
     * Static, so one toast and one snackbar are shared by every fragment; a new message replaces
     * the shown text instead of queueing another toast.
     */
    private static Toast toast;
    private static Snackbar snackbar;
    private Context context;
    protected GlideImageLoad mGlideImageLoad;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        mGlideImageLoad = new GlideImageLoad(getActivity());
        mCompositeSubscription = new CompositeSubscription();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void toastShort(String text){
        // The context is assigned only in onCreateView, so the first call needs that method to
        // have run.
        if (toast == null){
            toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    public void showSnackBar(View view, String text){
        snackbar = getLongTimeInstance(view, text);
        snackbar.show();
    }

    public void closeSnackBar(String text){
        if (snackbar != null){
            snackbar.setText(text);
            // The dismissal runs one second later on the calling thread's looper and acts on
            // whatever snackbar the static field holds at that time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    snackbar.dismiss();
                }
            }, 1000);
        }
    }

    /**
     * Returned so the caller can dismiss the progress dialog when its work ends.
     */
    public DialogFragment_progressBar showDialogProgress(){
        DialogFragment_progressBar progressBar = DialogFragment_progressBar.newInstance();
        progressBar.show(getActivity().getSupportFragmentManager(), "dialogProgress");
        return progressBar;

    }

    public void showDialogAlert(String text, String textCancel, String textConfirm, AlertDialogCallback callback){
        DialogFragment_Alert dialogAlert = DialogFragment_Alert.newInstance(text,textCancel, textConfirm, callback);
        dialogAlert.show(getActivity().getSupportFragmentManager(), "dialogAlert");
    }

    abstract void initView();

    abstract void initData();

    abstract void initEvent();

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // An intent with no position extra reads the default 999 and gets the slide-in animation;
        // one with another position and a non-empty banner list opens with no animation.
        if(intent.getIntExtra("position", 999) == 999 || intent.getStringArrayListExtra("banner").size() == 0){
            getActivity().overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        }else{
            //不需要使用过滤动画
            getActivity().overridePendingTransition(0, 0);
        }
    }

    public static Snackbar getLongTimeInstance(final View view, String text){
        // Indefinite length keeps the bar up until its action button or closeSnackBar dismisses
        // it.
        final Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        View view1 = snackbar.getView();
        if(view1 != null){
            //修改背景颜色
            view1.setBackgroundColor(Color.parseColor("#8080FF"));
            //修改字体颜色
            TextView tv = (TextView) view1.findViewById(R.id.snackbar_text);
            tv.setTextColor(Color.parseColor("#ffffff"));
        }
        return snackbar;
    }



}
