/*
 * Serves as the shared base for the app's activities. onCreate applies the status-bar and
 * orientation flags, a translucent ImmersionBar and a fresh CompositeSubscription, and onDestroy
 * tears these down again. Subclasses read the flags in onCreate, so they must set them before
 * calling super.onCreate. Between those two calls it offers helpers that subclasses call directly:
 * a static shared Toast and Snackbar, dialog fragments shown through the support fragment manager,
 * title and back-button wiring, slide animations on startActivity and finish, and reads of stored
 * login values. On every gain of window focus it checks the clipboard for shared shop text and
 * offers to open that shop.
 */
package com.sydator.chuang.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.sydator.chuang.R;
import com.sydator.chuang.ui.fragment.DialogFragment_Alert;
import com.sydator.chuang.ui.fragment.DialogFragment_Boy_Girl;
import com.sydator.chuang.ui.fragment.DialogFragment_Creating_ProgressBar;
import com.sydator.chuang.ui.fragment.DialogFragment_Input;
import com.sydator.chuang.ui.fragment.DialogFragment_Input_Num;
import com.sydator.chuang.ui.fragment.DialogFragment_ProjectDetail;
import com.sydator.chuang.ui.fragment.DialogFragment_Text_Choose;
import com.sydator.chuang.ui.fragment.DialogFragment_progressBar;
import com.sydator.chuang.util.GlideImageLoad;
import com.sydator.chuang.util.OnUserMobileLinster;
import com.sydator.chuang.util.PopWindowShareHelper;
import com.sydator.chuang.util.SPUtils;
import com.sydator.chuang.util_interfaces.AlertDialogCallback;
import com.sydator.chuang.util_interfaces.BoyOrGirlCallBack;
import com.sydator.chuang.util_interfaces.ChooseCallback;
import com.sydator.chuang.util_interfaces.InputCallBack;
import com.umeng.analytics.MobclickAgent;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Subclasses and their presenters add their subscriptions here; onDestroy unsubscribes all of
     * them at once.
     */
    public CompositeSubscription mCompositeSubscription;
    /**
     * Both this flag and isScreenRotate are read only inside onCreate, so changing them with the
     * setters after super.onCreate has no effect on the current window.
     */
    public boolean isShowStatusBar = true;//是否显示StatusBar
    public boolean isFullScreen = true;//是否全屏
    public boolean isScreenRotate = false;//屏幕是否旋转
    public boolean isRefresh = true;
    public boolean isHasNextPage = false;
    public int currentPage = 1;
    public Context context;
    protected Gson mGson = new Gson();//初始化Gson
    protected GlideImageLoad mGlideImageLoad;
    private ImmersionBar mImmersionBar;
    /**
     * Both fields are static, so one Toast and one Snackbar are shared by every activity; a newer
     * call replaces what an earlier screen showed.
     */
    public static Toast toast;
    public static Snackbar snackbar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mGlideImageLoad = new GlideImageLoad(this);
        if (!isShowStatusBar) {
            //去除状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (!isScreenRotate) {
            //固定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //透明状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarAlpha(0.3f);
        mImmersionBar.init();

        //RXjava初始化
        mCompositeSubscription = new CompositeSubscription();

    }

    /**
     * 是否显示statusBar
     */
    public void setShowStatusBar(boolean isShowStatusBar) {
        this.isShowStatusBar = isShowStatusBar;
    }

    /**
     * 是否全屏
     */
    public void setFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    /**
     * 屏幕是否旋转
     */
    public void setSceenRotate(boolean isScreenRotate) {
        this.isScreenRotate = isScreenRotate;
    }

    /**
     * toast
     */
    public void toastShort(String toastText) {
        // The Toast is built once with the application context, so later calls only swap its text,
        // and reshowing it does not stack a queue of toasts.
        if (toast == null) {
            toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
            toast.setDuration(Toast.LENGTH_SHORT);//改变toast显示时长
        }
        toast.setText(toastText);
        toast.show();
    }

    public Snackbar getSnackBar() {
        return snackbar;
    }

    /**
     * 给Snackbar填充内容
     */
    public void setSnackBarText(String text) {
        // Text is replaced only while the snackbar is visible; if none has been shown, or it is
        // hidden, the call does nothing.
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.setText(text);
            }
        }

    }

    /**
     * snackbar 显示加载，无限时间
     */
    public void showSnackBar(View v, String text) {
        // The indefinite snackbar is stored in the static field so that setSnackBarText and
        // closeSnackBar can reach it later from any activity.
        snackbar = BaseActivity.getLongTimeInstance(v, text);
        snackbar.show();
    }

    /**
     * snackbar 关闭加载，修改text，延迟1秒关闭snackbar
     */
    public void closeSnackBar(String text) {
        if (snackbar != null) {
            snackbar.setText(text);
            // The runnable reads the static field when it runs, so one second (1000 ms) later it
            // dismisses whichever snackbar is current at that point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    snackbar.dismiss();
                }
            }, 1000);
        }

    }


    /**
     * 获得snackbar
     * android design library的Snackbar，类似于toast
     */
    public static Snackbar getLongTimeInstance(View v, String text) {
        // LENGTH_INDEFINITE keeps the bar up until its action is tapped or dismiss is called; the
        // action's listener captures this local snackbar and dismisses exactly that one.
        final Snackbar snackbar = Snackbar.make(v, text, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        View v2 = snackbar.getView();
        if (v2 != null) {
            v2.setBackgroundColor(Color.parseColor("#13adab"));

            TextView tx = (TextView) v2.findViewById(R.id.snackbar_text);
            tx.setTextColor(Color.parseColor("#ffffff"));
        }
        return snackbar;
    }


    /**
     * 开启一个dialog输入框
     *
     * @param title    dialog顶部标题
     * @param hint    dialog输入框hint
     * @param callback
     */
    public void showDialogInput(String title, String hint, InputCallBack callback) {
        // The three showDialogInput overloads differ only in where the int type sits, before or
        // after the callback, and that position picks the matching
        // DialogFragment_Input.newInstance overload.
        DialogFragment_Input.newInstance(title, hint, callback).show(getSupportFragmentManager(), "dialogInput");

    }

    /**
     * 开启一个dialog
     *
     * @param title    dialog顶部标题
     * @param hint    标题下方说明文字
     * @param callback
     */
    public void showDialogInput(String title, String hint, int type, InputCallBack callback) {
        DialogFragment_Input.newInstance(title, hint, type, callback).show(getSupportFragmentManager(), "dialogInput");
    }

    /**
     * 开启一个dialog
     *
     * @param title    dialog顶部标题
     * @param hint    标题下方说明文字
     * @param callback
     */
    public void showDialogInput(String title, String hint,  InputCallBack callback,int type) {
        DialogFragment_Input.newInstance(title, hint, callback, type).show(getSupportFragmentManager(), "dialogInput");
    }

    /**
     * 输入数字，带+,-按钮的dialog
     *
     * @param title    dialog顶部标题
     * @param hint    标题下方说明文字
     * @param callback
     */
    public void showDialogInputNum(String title, String hint, InputCallBack callback) {
        DialogFragment_Input_Num.newInstance(title, hint, callback).show(getSupportFragmentManager(), "dialogInput");
    }

    /**
     * 输入项目编辑的dialog
     *
     * @param callback
     */

    public void showProjectDetailInput( InputCallBack callback) {
        DialogFragment_ProjectDetail.newInstance(callback).show(getSupportFragmentManager(), "dialogProjectInput");
    }

    /**
     * 开启一个progressbar，可以关掉的
     */
    public DialogFragment_progressBar showDialogProgress() {
        // The fragment is returned so that the caller can dismiss the progress dialog when its
        // work ends; the sex and choose dialogs below reuse the same "dialogProgress" tag.
        DialogFragment_progressBar fragment = DialogFragment_progressBar.newInstance();
        fragment.show(getSupportFragmentManager(), "dialogProgress");
        return fragment;
    }

    /**
     * 开启一个progressbar，可以关掉的,返回fragment
     */

    public DialogFragment_Creating_ProgressBar showOrderingProgress(String intro) {
        DialogFragment_Creating_ProgressBar fragment = DialogFragment_Creating_ProgressBar.newInstance(intro);
        fragment.show(getSupportFragmentManager(), "dialogProgress");
        return fragment;
    }

    /**
     * 性别选择dialog
     *
     * @param callback
     */
    public DialogFragment_Boy_Girl showDialogSex(BoyOrGirlCallBack callback) {
        DialogFragment_Boy_Girl fragment = DialogFragment_Boy_Girl.newInstance(callback);
        fragment.show(getSupportFragmentManager(), "dialogProgress");
        return fragment;
    }

    /**
     * 选择dialog
     *
     * @param callback
     */
    public DialogFragment_Text_Choose showDialogChoose(ChooseCallback callback) {
        DialogFragment_Text_Choose fragment = DialogFragment_Text_Choose.newInstance(callback);
        fragment.show(getSupportFragmentManager(), "dialogProgress");
        return fragment;
    }

    /**
     * 文字二选一dialog
     *
     * @param title   dialog顶部标题
     * @param content 说明文字
     * @param leftTv  右边按钮文字
     * @param linster
     */
    public void showDialogAlert(String title, String content, String leftTv, AlertDialogCallback linster) {
        // This overload passes one button label; the overload below also passes isOne and a second
        // label through to DialogFragment_Alert.
        DialogFragment_Alert.newInstance(title, content, leftTv, linster).show(getSupportFragmentManager(), "dialogAlert");
    }

    /**
     * 文字二选一dialog
     *
     * @param title   dialog顶部标题
     * @param content 说明文字
     * @param leftTv  右边按钮文字
     * @param isOne   false 二选一 true 一个按钮
     * @param rightTv 左边按钮文字
     * @param linster
     */
    public void showDialogAlert(String title, String content, String rightTv, boolean isOne, String leftTv, AlertDialogCallback linster) {
        DialogFragment_Alert.newInstance(title, content, rightTv, isOne, leftTv, linster).show(getSupportFragmentManager(), "dialogAlert");
    }

    /**
     * 设置ActionBar,
     * @param TITLE 标题文字
     */
    public void setTitle(String TITLE) {
        // This takes a String, so it overloads Activity.setTitle rather than overriding it; a
        // layout without action_bar_title still gets its back button wired.
        TextView title = (TextView) findViewById(R.id.action_bar_title);
        if (title != null) {
            title.setText(TITLE);
        }
        setBackLister();
    }


    public void setBackLister() {

        // Prefers bar_back and falls back to iv_back; if neither id is in the layout, no back
        // handler is set. Both call the overridden finish, so the close animation plays.
        ImageView backIv = (ImageView) findViewById(R.id.bar_back);
        if (backIv != null) {
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } else  {
            ImageView backIv2 = (ImageView) findViewById(R.id.iv_back);
            if (backIv2 != null) {
                backIv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }
        }
    }
    /**
     * 只设置标题栏
     */
    public void setTitleBar() {
        // Gives ImmersionBar the two-image title layout when one exists, otherwise the back icon,
        // so that view is placed under the translucent status bar set up in onCreate.
        ImageView backIv = (ImageView) findViewById(R.id.iv_back);
        View layout = (View) findViewById(R.id.include_title_two_right_image_ll);
        if (layout != null) {
            ImmersionBar.setTitleBar(this, layout);

        } else {
            if (backIv!=null){
                ImmersionBar.setTitleBar(this, backIv);
            }
        }
    }

    /**
     * These are package-private, so only activities in this package can implement them; the base
     * never calls them, and each subclass calls them itself after binding its views.
     */
    abstract void initView();

    abstract void initData();

    abstract void initEvent();


    /**
     * 界面构造动画
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // A missing "position" extra reads as 999. For example, position 2 together with a
        // "banner" list of three entries plays no animation (0, 0); position absent, or a null or
        // empty banner list, slides the new screen in from the right.
        if (intent.getIntExtra("position", 999) == 999 || intent.getStringArrayListExtra("banner") == null
                || intent.getStringArrayListExtra("banner").size() == 0) {
            overridePendingTransition(R.anim.activity_right_in,
                    R.anim.activity_left_out);
        } else {
            overridePendingTransition(0, 0);
        }

    }

    /**
     * 界面关闭动画
     */
    @Override
    public void finish() {
        // The animation is overridden after super.finish, and it reverses the startActivity slide.
        super.finish();
        overridePendingTransition(R.anim.activity_left_in,
                R.anim.activity_right_out);
    }


//**************************************************
// 检查剪切板，
// 若含有分享格式则弹窗提示用户，确认后打开对应店铺。
// 格式：复制这段文字，打开优加美创……<店铺id>
//**************************************************

    /** 分享文字中的标记，店铺详情的分享与剪切板检查共用 */
    static final String SHARE_MARK = "复制这段文字，打开优加美创";

    /**
     * 检查剪切板
     * @param hasFocus
     */
    @Override
    public void
    onWindowFocusChanged(boolean hasFocus) {
        // Runs on every gain of focus, including returning from another app, which is when newly
        // copied share text would appear.
        if (hasFocus) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            ClipData data = cmb.getPrimaryClip();
            if (data != null) {
                //获取剪切板的内容
                CharSequence clipText = data.getItemAt(0).getText();
                // A clip item without text becomes "", so the contains check below simply fails
                // for it.
                String content = clipText == null ? "" : clipText.toString();
                //检查是否属于分享格式
                if (content.contains(SHARE_MARK)) {
                    PopWindowShareHelper popWindowShareHelper = new PopWindowShareHelper(BaseActivity.this, "你的好友给你分享了又好又棒的辅导班哦!嘻嘻！", "打开店铺");
                    popWindowShareHelper.popWindow(getWindow().getDecorView());

                    popWindowShareHelper.setLinster(new OnUserMobileLinster() {
                        @Override
                        public void onSucceed(String result) {
                            Integer officeId;
                            try {
                                // Takes the text between the first '<' and the first '>'; for
                                // "…<42>" that gives 42. With no '>' the end index is -1 and
                                // substring throws, and "<abc>" fails parsing; either way the
                                // popup closes and nothing opens.
                                officeId = Integer.valueOf(content.substring(content.indexOf("<") + 1, content.indexOf(">")));
                            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                                popWindowShareHelper.dismiss();
                                return;
                            }
                            Intent intent = new Intent(BaseActivity.this, BizOfficeDetailActvity.class);
                            intent.putExtra("BIZ_EDITING_OFFICE_ID",
                                    officeId);
                            startActivity(intent);
                            popWindowShareHelper.dismiss();
                        }
                    });

                    popWindowShareHelper.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Puts the window alpha back to fully opaque (1f) each time the popup
                            // closes, whether or not a shop was opened.
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().setAttributes(lp);
                            // Clearing the clipboard on every dismiss stops the same share text
                            // from opening the popup again the next time the window regains focus.
                            cmb.setText("");
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //attention 设置 glide context
        MobclickAgent.onResume(this);
        // The loader's context is set again on each resume, so it points at whichever activity is
        // in the foreground.
        mGlideImageLoad.setContext(this);
    }

    
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        // ImmersionBar's state for this activity is released first, and super.onDestroy runs last,
        // after the subscriptions and the loader context are dealt with.
        ImmersionBar.with(this).destroy();
        // Unsubscribing on destroy cancels requests that were added by this screen or its
        // presenters, which are not started again once the screen has been stopped.
        mCompositeSubscription.unsubscribe();
        // The loaders' shared context lets go of this activity once it is gone.
        if (mGlideImageLoad.getContext() == this) {
            // The context is cleared only when it still points at this activity, so a context that
            // another activity set later stays in place.
            mGlideImageLoad.setContext(null);
        }
        super.onDestroy();
    }

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }


    /**
     * 设置控件外边距
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        // Margins apply only when the view's layout params support them; otherwise the call does
        // nothing. requestLayout is needed for the new margins to take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
//*******************************************
// 从手机读取信息
//*******************************************

    /**
     * 从手机读取userid
     */
    protected String getStoredUserId() {
        // Passes "" as the default for a missing user id and casts the stored value to String;
        // isLogin passes false and casts to Boolean in the same way.
        return (String) SPUtils.get(this, "USER_ID",
                "");
    }

    /**
     * 从手机读取用户名字
     */
    protected String getUserName() {
        return (String) SPUtils.get(this, "USER_NAME",
                "");
    }


    /**
     * 确认登录
     */
    protected boolean isLogin() {
        return (Boolean) SPUtils.get(this, "IS_LOGIN",
                false);
    }


    /**
     * 获取通知栏高度
     */

    public int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform's own status_bar_height dimension by name in the "android" package
        // and returns it in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("status bar>>>", "height:" + height);
        return height;

    }

}
