/*
 * Opens a web page passed in the intent and hands APK links off to the system. initView sets up
 * the WebView settings and clients before homeUrl loads, so the client sees the first navigation.
 * Any navigation to a URL containing ".apk?" goes to the system as a view intent, and the screen
 * closes. On every finished page the title is copied to the toolbar and four JavaScript snippets
 * run to hide or move page elements. Toolbar back and the back key both walk the WebView history
 * before closing.
 */
package com.ixvatia.library.module.story;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvatia.library.R;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.YSLogUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.IPresenter;

public class ApkDownActivity extends BaseActivity {
    @Override
    public IPresenter createPresenter() {
        return null;
    }
    /**
     * Start page, read from the "homeUrl" extra that newIntent sets. It is null if the extra is
     * absent.
     */
    String homeUrl;
    WebView webView;
    ToolbarHelper.ToolbarHolder toolbarHolder;
    WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appdown);
        webView =  findViewById(R.id.webview);
        this.homeUrl = getIntent().getStringExtra("homeUrl");
        toolbarHolder = new ToolbarHelper(this)
                .title("")
                .canBack(true)
                .build();
        // Toolbar back first steps through WebView history and finishes the activity directly when
        // there is none.
        toolbarHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    pageBack();
                } else {
                    finish();
                }
            }
        });
        // initView must come before loadUrl so the settings, JavaScript and client apply to the
        // first page.
        initView();
        webView.loadUrl(homeUrl);
    }

    public static Intent newIntent(Context context, String homeUrl){
        Intent intent = new Intent(context,ApkDownActivity.class);
        intent.putExtra("homeUrl",homeUrl);
        return intent;
    }

    private WebViewClient viewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            YSLogUtil.i("url---------------------" + url);
            // Only URLs with a query after .apk match: e.g. /app.apk?v=2 is handed off, but
            // /app.apk loads in the WebView as usual. Returning true stops the WebView from
            // loading the URL, and the activity finishes after starting the viewer.
            if (url.contains(".apk?")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The toolbar title starts empty and follows each page's title once that page finishes
            // loading.
            toolbarHolder.titleView.setText(view.getTitle());
            // The four injections repeat after every finished page, since each newly loaded page
            // has its own DOM.
            hideBottom();
            collapseTencentAd();
            hideAppList();
            setInstallAreaBottomOffset();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view,errorCode,description,failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 默认实现会取消加载
            super.onReceivedSslError(view, handler, error);
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

    };

    private void initView() {
        webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load go to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setNeedInitialFocus(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        webView.requestFocus();
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(chromeClient);
        // 移除系统默认注入的 JS 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Back goes through pageBack, which either steps back in history or finishes. The method
        // returns false for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            pageBack();
        }
        return false;
    }

    public void pageBack() {
        if (null != webView && webView.canGoBack()) {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            // An empty history list finishes the activity. Otherwise goBack runs only when an
            // entry exists before the current one.
            if (webBackForwardList != null && webBackForwardList.getSize() != 0) {
                int currentIndex = webBackForwardList.getCurrentIndex();
                // currentIndex - 1 is the entry that goBack would show, e.g. index 2 checks item
                // 1.
                WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(currentIndex - 1);
                if (webHistoryItem != null) {
                    YSLogUtil.i("goback-----------------------------", webView.getUrl());
                    webView.goBack();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void hideBottom() {
        try {
            // Each helper defines a JavaScript function in one loadUrl and calls it in a second.
            // The script takes the first element with the class, so on a page without one the
            // failure stays inside the page's script and never reaches this catch.
            webView.loadUrl("javascript:function hideAdv() { document.getElementsByClassName('wechat-small')[0].style.display='none'}");
            webView.loadUrl("javascript:hideAdv();");
        } catch (Exception e) {e.printStackTrace();}
    }

    private void collapseTencentAd() {
        try {
            // Here the element is found by id and collapsed to zero height rather than hidden.
            webView.loadUrl("javascript:function hideAdv1() { document.getElementById('tencentAd').style.height='0'}");
            webView.loadUrl("javascript:hideAdv1();");
        } catch (Exception e) {e.printStackTrace();}
    }

    private void hideAppList() {
        try {
            webView.loadUrl("javascript:function hideAdv2() { document.getElementsByClassName('app-list')[0].style.display='none'}");
            webView.loadUrl("javascript:hideAdv2();");
        } catch (Exception e) {e.printStackTrace();}
    }

    private void setInstallAreaBottomOffset() {
        try {
            // This one hides nothing: it places the first 'install-eara' element 10px from the
            // bottom.
            webView.loadUrl("javascript:function hideAdv3() { document.getElementsByClassName('install-eara')[0].style.bottom='10px'}");
            webView.loadUrl("javascript:hideAdv3();");
        } catch (Exception e) {e.printStackTrace();}
    }
}
