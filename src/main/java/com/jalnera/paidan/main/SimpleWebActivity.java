/*
 * Shows a web page inside a titled screen, taking the URL and title from the web_url and title
 * intent extras. The WebView is created in code with the application context and added to the
 * layout's container. initWebSettings configures it, and onDestroy tears it down. The bar's left
 * button closes the screen.
 */
package com.jalnera.paidan.main;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.widget.CustomWebView;
import com.gyf.immersionbar.ImmersionBar;

import com.jalnera.paidan.R;

public class SimpleWebActivity extends AppCompatActivity {


    public CustomWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title);
        ImmersionBar.with(this).init();
        findViewById(R.id.rl_bar_left).setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_bar_title);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built from the application context, not the activity, and sized to fill the container.
        webView = new CustomWebView(getApplicationContext());
        webView.setLayoutParams(params);
        LinearLayout container = findViewById(R.id.ll_container);
        container.addView(webView);
        webView.requestFocus();
        initWebSettings();
        setTitle(getIntent().getStringExtra("title"));
        // Because a WebViewClient is set and it returns the default answer, link navigation stays
        // inside this WebView instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.requestFocusFromTouch();

        String url = getIntent().getStringExtra("web_url");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        webView.loadUrl(url);
    }


    public final void initWebSettings() {
        WebSettings webSettings = webView.getSettings();

        // The settings suit mobile pages. Single-column layout, plus a wide viewport with overview
        // mode, fits pages to the screen width. JavaScript, script-opened windows, file access and
        // DOM storage are all turned on.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript。
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //  本地存储
        webSettings.setDomStorageEnabled(true);
        //版本 >3.0 支持缩放
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
        }else {
            webSettings.setBuiltInZoomControls(true);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView was added in code, so it is torn down here. Its child views are removed
        // first, and after destroy it must not be used.
        webView.removeAllViews();
        webView.destroy();
    }

}
