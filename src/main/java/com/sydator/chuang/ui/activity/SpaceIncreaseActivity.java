/*
 * Shows two toggles, one for the space and one for the album, whose state is cached in SPUtils
 * under IS_OPEN_SPACE and IS_OPEN_ALBUM, with 0 meaning off. initView reads the cached flags to
 * choose each label, and it shows the add-space row only when the stored TYPE is 5. Each tap sends
 * the opposite flag to SpacePresenter.openClose with an anonymous View_Space. Only that object's
 * setRefreshResult rewrites the label and the cache.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydator.chuang.R;
import com.sydator.chuang.presenter.presenter_impl.SpacePresenter;
import com.sydator.chuang.presenter.view_interface.View_Space;
import com.sydator.chuang.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpaceIncreaseActivity extends BaseActivity {
    @BindView(R.id.space_add)
    TextView space_add;
    @BindView(R.id.album_add)
    TextView album_add;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.add_space_tip)
    TextView add_space_tip;
    @BindView(R.id.ll_add_space)
    LinearLayout ll_add_space;
    @BindView(R.id.line1)
    ImageView line1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_increase);
        ButterKnife.bind(this);
        setTitleBar();
        setBackLister();
        initView();
        initData();
        initEvent();
    }

    @Override
    void initView() {
        // The layout serves only as a container; pull-to-refresh and load-more are both off.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setEnableLoadMore(false);
        // A missing key reads as 0, so on first launch both toggles show the first label. The cast
        // assumes the stored value is an Integer.
        int space = (int) SPUtils.get(SpaceIncreaseActivity.this, "IS_OPEN_SPACE", 0);
        // Any nonzero value counts as on and shows the second label.
        space_add.setText(space == 0 ? "添加" : "关闭");
        int album = (int) SPUtils.get(SpaceIncreaseActivity.this, "IS_OPEN_ALBUM", 0);
        album_add.setText(album == 0 ? "添加" : "关闭");
        int type = (int) SPUtils.get(SpaceIncreaseActivity.this, "TYPE", 0);
        // The tip, the row and the divider share one rule, so they show or hide together.
        add_space_tip.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        ll_add_space.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        line1.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {
        space_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again on each tap, so it reflects a value saved by an earlier
                // successful toggle.
                int space = (int) SPUtils.get(SpaceIncreaseActivity.this, "IS_OPEN_SPACE", 0);
                // Sends the inverse of the cached flag: a stored 0 sends 1, and a stored 1 or any
                // other nonzero value sends 0.
                SpacePresenter.openClose(SpaceIncreaseActivity.this, "is_open_space", space == 0 ? 1 : 0,
                        new View_Space() {
                            @Override
                            public void toast(String msg) {
                                toastShort(msg);
                            }

                            @Override
                            public void setRefreshResult(Object result) {
                                // The variable space still holds the value read at tap time. With
                                // a read of 0, the button switches to the second label and 1 is
                                // saved.
                                Log.i("tag", "setRefreshResult: " + result);
                                // On success the label and the stored flag both take the new value.
                                space_add.setText(space == 0 ? "关闭" : "添加");
                                SPUtils.put(SpaceIncreaseActivity.this, "IS_OPEN_SPACE", space == 0 ? 1 : 0);
                            }

                            @Override
                            public void finishLoading() {
                            }

                            @Override
                            public void toLoadMore() {

                            }

                            @Override
                            public void toRefresh() {

                            }
                        });
            }
        });

        album_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the space toggle, but against IS_OPEN_ALBUM and is_open_album; the
                // local keeps the name space.
                int space = (int) SPUtils.get(SpaceIncreaseActivity.this, "IS_OPEN_ALBUM", 0);
                SpacePresenter.openClose(SpaceIncreaseActivity.this, "is_open_album", space == 0 ? 1 : 0,
                        new View_Space() {
                            @Override
                            public void toast(String msg) {
                                toastShort(msg);
                            }

                            @Override
                            public void setRefreshResult(Object result) {
                                Log.i("tag", "setRefreshResult: " + result);
                                // On success the label and the stored flag both take the new value.
                                album_add.setText(space == 0 ? "关闭" : "添加");
                                SPUtils.put(SpaceIncreaseActivity.this, "IS_OPEN_ALBUM", space == 0 ? 1 : 0);
                            }

                            @Override
                            public void finishLoading() {
                            }

                            @Override
                            public void toLoadMore() {

                            }

                            @Override
                            public void toRefresh() {

                            }
                        });
            }
        });
    }
}
