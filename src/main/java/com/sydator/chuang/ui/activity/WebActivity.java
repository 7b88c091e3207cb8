/*
 * Shows the bundled page user_hide.html in a WebView, and the back icon finishes the activity; the
 * three init hooks required by BaseActivity are left empty.
 */
package com.sydator.chuang.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sydator.chuang.R;

public class WebActivity extends BaseActivity {
    public  WebView web_view;
    private ImageView iv_back;
    @Override
    protected void onCreate(Bundle savedInstanceStated) {
        super.onCreate(savedInstanceStated);
        setContentView(R.layout.activity_web);

        setTitleBar();
        web_view = (WebView)findViewById(R.id.web_view);
        iv_back = (ImageView)findViewById(R.id.iv_back) ;
        web_view.loadUrl("file:///android_asset/user_hide.html");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    @Override
    void initView() {

    }

    @Override
    void initData() {

    }

    @Override
    void initEvent() {

    }
}
