/*
 * Web page screen without a presenter. newIntent stores a WebViewBean under the key that onCreate
 * reads back, and onCreate sets up the WebView and loads the bean's url. The menu and back
 * handlers consult the same bean, and the toolbar starts with an empty title that the
 * WebViewClient may replace after each page load.
 */
package com.ixvatia.library.module.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvatia.library.R;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.IPresenter;

/**
 * Shows the bean's page; links open inside, back steps through the page history before closing.
 * The toolbar takes the page title when showTitle is set, and a share item is offered when share is.
 */
public class YSWebviewActivity extends BaseActivity {
    WebViewBean webViewBean;
    WebView webView;
    ToolbarHelper.ToolbarHolder toolbarHolder;

    public static Intent newIntent(Context context, WebViewBean webViewBean) {
        Intent intent = new Intent(context, YSWebviewActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("webViewBean", webViewBean);
        return intent;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appdown);
        webViewBean = getIntent().getParcelableExtra("webViewBean");
        webView = findViewById(R.id.webview);
        toolbarHolder = new ToolbarHelper(this).title("").canBack(true).build();
        // JavaScript and DOM storage let script-driven pages run; the wide viewport with overview
        // mode zooms the page out to fit the screen width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished runs for every page reached, so the title follows navigation.
                if (webViewBean.isShowTitle()) {
                    toolbarHolder.titleView.setText(view.getTitle());
                }
            }
        });
        webView.loadUrl(webViewBean.getUrl());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (webViewBean.isShare()) {
            // Group 1, id 1, order 1; onOptionsItemSelected recognises the item by id 1.
            menu.add(1, 1, 1, "分享").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            // With the description Tips, the shared text is Tips, a line break, then the url;
            // without a description, it is the url alone.
            String text = webViewBean.getDescription() == null ? webViewBean.getUrl()
                    : webViewBean.getDescription() + "\n" + webViewBean.getUrl();
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, "分享"));
            return true;
        }
        // Any other item goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and closes the screen only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
