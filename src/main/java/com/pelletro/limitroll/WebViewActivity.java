/*
 * Shows a web page whose title and address arrive as the "title" and "url" intent extras. A
 * loading dialog is shown before loading starts and hidden when a page finishes. Links clicked
 * inside the page load in the same WebView, and the title bar's back button closes the activity.
 */
package com.pelletro.limitroll;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class WebViewActivity extends AppCompatActivity {

    TitleBarView mIdTitleBar;
    WebView mWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        // Must run before the title bar and WebView are used below, since it binds both fields.
        initView();
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
        LoadingDialog.show(this, LoadingDialog.DialogType.CENTER, true, "加载中");
        //支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当在页面上加载另一页时调用。
                view.loadUrl(url);// 加载新的url
                // Returning true tells the WebView the navigation was handled here, so the link
                // stays in this view instead of going to another app.
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完成
                super.onPageFinished(view, url);
                // Runs for every finished page, including pages reached through links, so the
                // dialog is hidden again after each navigation.
                LoadingDialog.hidden();
            }
        });

        mWebView.loadUrl(mUrl);// 加载url

    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mWebView = findViewById(R.id.webView);
    }
}
