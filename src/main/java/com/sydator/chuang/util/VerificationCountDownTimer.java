/*
 * Subclasses supply onTick and onFinish. timerStart records a start time only for a fresh click
 * and then starts the countdown. curMillis and FLAG_FIRST_IN are static, so they outlive every
 * instance and are shared by all timers in the process.
 */
package com.sydator.chuang.util;

import android.os.CountDownTimer;

/**
 * 验证码倒计时。开始时间存在静态变量 curMillis 里，重新打开页面时可以接着显示剩余时间；
 * 界面更新由调用方重写 onTick / onFinish。
 */
public class VerificationCountDownTimer extends CountDownTimer {

    //最近一次点击获取验证码的时间
    public static long curMillis = 0;

    //还没有点击过获取验证码
    public static boolean FLAG_FIRST_IN = true;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * @param onClick true：点击获取验证码，记下开始时间；false：接着上次的计时
     */
    public void timerStart(boolean onClick) {
        if (onClick) {
            curMillis = System.currentTimeMillis();
            FLAG_FIRST_IN = false;
        }
        // start() always runs the full millisInFuture given to the constructor; resuming needs a
        // timer built with the remaining time.
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
