/*
 * Manages two on/off settings for the user's space, "is_list" and "is_image". Each setting's last
 * confirmed state is kept in SPUtils under "IS_LIST" or "IS_IMAGE", where 0 means off. A click
 * reads the stored flag, sends the opposite value through SpacePresenter.openClose, and updates
 * the label and the stored flag only when that call reports a result through setRefreshResult.
 * Both refresh and load-more are turned off, so the refresh layout only hosts the content.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.SpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpaceManageActivity extends BaseActivity {
    @BindView(R.id.list_add)
    TextView list_add;
    @BindView(R.id.img_text_add)
    TextView img_text_add;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_manage);
        ButterKnife.bind(this);
        setTitleBar();
        setBackLister();
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // Pull-to-refresh and load-more are both disabled because this screen loads nothing from
        // the server on open.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(false);
        // The labels come only from the stored flags: 0 shows "添加" (add) and any other value shows
        // "关闭" (close). The stored values must be Integers for the casts to succeed.
        int spaceList = (int) SPUtils.get(this, "IS_LIST", 0);
        list_add.setText(spaceList == 0 ? "添加" : "关闭");
        int spaceImage = (int) SPUtils.get(this, "IS_IMAGE", 0);
        img_text_add.setText(spaceImage == 0 ? "添加" : "关闭");
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        list_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag is re-read on every click rather than cached, so each click
                // toggles from the last confirmed state. For example, a stored 0 sends 1, and
                // after success the label reads "关闭" and 1 is stored. The value is final because
                // the anonymous callback below reads it.
                final int spaceList = (int) SPUtils.get(SpaceManageActivity.this, "IS_LIST", 0);
                SpacePresenter.openClose(SpaceManageActivity.this, "is_list",
                        spaceList == 0 ? 1 : 0, new View_Space() {
                            // Only toast and setRefreshResult do any work in this callback; the
                            // list-related View_Space methods are left empty.
                            @Override
                            public void toRefresh() {
                            }

                            @Override
                            public void toLoadMore() {
                            }

                            @Override
                            public void finishLoading() {
                            }

                            @Override
                            public void toast(String message) {
                                toastShort(message);
                            }

                            @Override
                            public void setRefreshResult(Object result) {
                                Log.i("tag", "setRefreshResult: " + result);
                                // On success the label and the stored flag both take the new value.
                                list_add.setText(spaceList == 0 ? "关闭" : "添加");
                                SPUtils.put(SpaceManageActivity.this, "IS_LIST", spaceList == 0 ? 1 : 0);
                            }
                        });
            }
        });


        img_text_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the list setting, applied to "is_image" and stored under the
                // "IS_IMAGE" key.
                int spaceImage = (int) SPUtils.get(SpaceManageActivity.this, "IS_IMAGE", 0);
                SpacePresenter.openClose(SpaceManageActivity.this, "is_image",
                        spaceImage == 0 ? 1 : 0, new View_Space() {
                            @Override
                            public void toRefresh() {
                            }

                            @Override
                            public void toLoadMore() {
                            }

                            @Override
                            public void finishLoading() {
                            }

                            @Override
                            public void toast(String message) {
                                toastShort(message);
                            }

                            @Override
                            public void setRefreshResult(Object result) {
                                Log.i("tag", "setRefreshResult: " + result);
                                // On success the label and the stored flag both take the new value.
                                img_text_add.setText(spaceImage == 0 ? "关闭" : "添加");
                                SPUtils.put(SpaceManageActivity.this, "IS_IMAGE", spaceImage == 0 ? 1 : 0);
                            }
                        });
            }
        });
    }
}
