/*
 * Runs the splash screen: a loading view shows for two seconds, then a countdown view ticks once
 * per second. At zero, or when tapped, it calls checkToken, which asks WelcomePresenter to check
 * the token and opens MainActivity. Meanwhile initData may start a Retrofit purse check for a
 * saved user id. The Handler and the countdown runnable are shared by the delayed steps, and
 * onDestroy removes every pending callback so nothing fires after the activity is gone.
 */
package com.sydator.chuang.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;
import com.sydator.chuang.data.RetrofitHelper;
import com.sydator.chuang.data.RetrofitService.PayService;
import com.sydator.chuang.data.bean.BaseDataBean;
import com.sydator.chuang.data.bean.BooleanCodeBean;
import com.sydator.chuang.presenter.presenter_impl.WelcomePresenter;
import com.sydator.chuang.presenter.view_interface.View_Welcome;
import com.sydator.chuang.util.SPUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WelcomeActivity extends BaseActivity implements View_Welcome{

    /**
     * Countdown start value; each tick decrements before displaying, so the text shows 2, then 1,
     * then 0, and checkToken runs at 0.
     */
    private int spendSeconds = 3;
    private Handler handler = new Handler();
    /**
     * Set by showCountdown; the tap listener removes it from the handler.
     */
    private Runnable runnable;
    @BindView(R.id.ll_loading)
    LinearLayout loadingPage;
    @BindView(R.id.ll_count)
    LinearLayout countLayout;
    @BindView(R.id.tv_count)
    TextView count;

    private WelcomePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setShowStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        presenter = new WelcomePresenter(this,this,mCompositeSubscription);
        context = this;
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {
        countLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stop the countdown so it does not navigate a second time
                handler.removeCallbacks(runnable);
                checkToken();
            }
        });
        // The saved id defaults to an empty string, and the purse check runs only for a non-empty
        // id.
        String userId = (String) SPUtils.get(context, "USER_ID", "");
        if(userId!=null && !userId.equals("")) {
            checkPurse(userId);
        }
    }

    @Override
    void initEvent() {
        // Waits 2000 ms before swapping the loading view for the countdown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCountdown();
            }
        },2000);
    }

    public void showCountdown() {
        loadingPage.setVisibility(View.GONE);
        countLayout.setVisibility(View.VISIBLE);

        // The runnable reposts itself every 1000 ms until spendSeconds reaches 0, so navigation
        // happens three seconds after showCountdown.
        runnable = new Runnable() {
            @Override
            public void run() {
                spendSeconds--;
                count.setText("" + spendSeconds);
                if (spendSeconds == 0) {
                    // At 0 the runnable is not posted again, so the countdown calls checkToken
                    // only once.
                    checkToken();
                } else {
                    handler.postDelayed(runnable, 1000);
                }
            }
        };
        handler.postDelayed(runnable,1000);
    }

    @Override
    public void toast(String msg) {
        toastShort(msg);
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent(this, QuickLoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void checkToken() {
        // Starts the presenter check and then opens MainActivity at once, without waiting for the
        // check's result.
        presenter.checkToken();
        toMainActivity();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, covering both the 2000 ms
        // starter and the countdown runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void checkPurse(final String userId) {
        // A new CompositeSubscription is assigned here before the request is added.
        mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(
                RetrofitHelper.getInstance().createReq(PayService.class)
                        .checkPurse(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseDataBean<BooleanCodeBean>>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged.
                                Log.e("error", "" + e.getMessage(), e);
                            }

                            @Override
                            public void onNext(BaseDataBean<BooleanCodeBean> accounts) {
                                // The data is read only when getResult returns 10000.
                                if(accounts.getResult() == 10000){
                                    accounts.getData().isCode();
                                }
                            }

                        }));
    }
}
