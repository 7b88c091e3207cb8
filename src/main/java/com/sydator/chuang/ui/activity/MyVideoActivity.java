/*
 * Plays one video, given by the "video" Intent extra, in a ChuangJZvdStd player and closes the
 * screen when playback finishes. The activity passes its lifecycle to Jzvd's static methods: pause
 * and resume keep playback in step, back presses go first to the player, and onDestroy releases
 * all players.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.sydator.chuang.R;
import com.sydator.chuang.util.ChuangJZvdStd;
import com.sydator.chuang.util.OnChuangJZvdStdListener;

public class MyVideoActivity extends BaseActivity{

    @BindView(R.id.videoplayer)
    ChuangJZvdStd jzvdStd;

    private String videoPath;
    private boolean mBackPressed = false;


    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        // Rotation is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setSceenRotate(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        ButterKnife.bind(this);
        context = this;
        // If the extra is missing, videoPath is null and goes to setUp unchanged.
        videoPath = getIntent().getStringExtra("video");
        setTitleBar();
        setBackLister();
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // SAVE_PROGRESS is static, so setting it to false also affects every other ChuangJZvdStd
        // until it is changed again.
        ChuangJZvdStd.SAVE_PROGRESS = false;
        jzvdStd.setUp(videoPath,
                "", 0);
        // Playback starts right away, with no wait for a user tap.
        jzvdStd.startVideo();
        jzvdStd.setListener(new OnChuangJZvdStdListener() {
            @Override
            public void onPay() {

            }

            @Override
            public void onFinish() {
                finish();
            }
        });

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }

    @Override
    public void onBackPressed() {
        mBackPressed = true;
        // Jzvd.backPress returns true when the player used the press itself, for example to leave
        // fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every player is released after the base class's onDestroy has run.
        Jzvd.releaseAllVideos();
    }

}
