/*
 * Shows a novel site in a WebView under a toolbar, with an ad strip below that alternates between
 * a banner and an insert ad. onCreate sets up the WebView, loads the home page, shows the banner
 * and starts a one-second timer. Each tick counts toward flagTime, and once that is passed,
 * changeAdv swaps the ad type. The ad objects the two ad managers hand back are kept in fields so
 * the next swap, or onDestroy, can destroy them. Page history drives the toolbar: after each page
 * the cancel view and a home menu item appear only while the WebView can go back, and the home
 * item clears that history.
 */
package com.ixvatia.library.module.story;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.baidu.mobads.AdView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.ixvatia.library.R;
import com.ixvatia.library.event.AdvParamBean;
import com.ixvatia.library.manager.AdvBannerManager;
import com.ixvatia.library.manager.AdvInsertManager;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.ScreenUtil;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.utils.YSLogUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.IPresenter;

public class StoryActivity extends BaseActivity {
    WebView webView;
    FrameLayout advContainer;
    LinearLayout errorView;

    ToolbarHelper.ToolbarHolder toolbarHolder;
    WebSettings webSettings;
    String title;
    CountDownTimer mCountDownTimer;

    /**
     * Counts timer ticks since the last ad swap; onTick resets it to 0 once it passes flagTime.
     */
    private int times = 0;
    /**
     * Tick threshold for the current ad: toBanner sets 40 and toInsert sets 20, so a banner stays
     * for 41 ticks and an insert for 21 before changeAdv runs. The initial 30 is replaced by the
     * toBanner call in onCreate before the timer starts.
     */
    private int flagTime = 30;
    private int advType = 0;//0插屏广告 1banner广告

    /**
     * Start page, loaded in onCreate and again by the home menu item.
     */
    String homeUrl = "https://link.zhangwen.cn/link?code=YOUR_LINK_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        webView = findViewById(R.id.webview);
        advContainer = findViewById(R.id.adv_container);
        errorView = findViewById(R.id.error_view);
        String appName = getResources().getString(R.string.ys_app_name);
        String title = StringUtil.joinString(appName, "-小说书城");
        toolbarHolder = new ToolbarHelper(this).title(title).canBack(true).build();
        toolbarHolder.toolbar.setOnMenuItemClickListener(onMenuItemClick);
        // The toolbar's back arrow steps back in the page history while there is one, and closes
        // the screen only from the first page.
        toolbarHolder.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    pageBack();
                } else {
                    finish();
                }
            }
        });
        // Settings and clients must be in place before loadUrl, or the first page would load
        // without JavaScript and without the history and error callbacks.
        initView();
        webView.loadUrl(homeUrl); //加载url
        // Shows the banner first, which sets advType to 1 and flagTime to 40 before the timer's
        // first tick reads them.
        toBanner();
        // 999999 * 1000 is 999,999,000 ms, inside int range, so the timer gives about 11.6 days of
        // one-second ticks; after that onFinish does nothing and swaps stop.
        downTime(999999 * 1000);
    }

    /**
     * Switches to the other ad type. advType 0 means the insert is showing, so the banner follows;
     * 1 means the reverse. Any other value falls back to the banner.
     */
    private void changeAdv() {
        switch (advType) {
            case 0:
                toBanner();
                break;
            case 1:
                toInsert();
                break;
            default:
                toBanner();
                break;
        }
    }

    /**
     * Loads the banner and marks it as current. The insert's objects (txAdv, ttBanner, bdAdv) are
     * destroyed first, so they do not stay beside the banner.
     */
    public void toBanner() {
        advType = 1;
        flagTime = 40;
        if (txAdv != null) {
            txAdv.destroy();
            txAdv = null;
        }
        if (ttBanner != null) {
            ttBanner.destroy();
            ttBanner = null;
        }
        if (bdAdv != null) {
            bdAdv.destroy();
            bdAdv = null;
        }
        // The banner takes the full screen width in dp, and its height keeps a 6.4:1 ratio; a 360
        // dp screen gives 56.25 dp, which is used for both height arguments.
        int width = ScreenUtil.getScreenWidthDP(provideContext()); //全屏宽

        float height = width / 6.4F;
        float tiktokHeight = height;
        AdvParamBean param = new AdvParamBean(
                getResources().getString(R.string.tt_banner_story),
                getResources().getString(R.string.tx_banner_story),
                getResources().getString(R.string.bd_banner_story),
                getResources().getString(R.string.bd_banner_story),
                width,
                height,
                tiktokHeight,
                3
        );
        // The manager hands the created ad objects back through onAdvDestroy; storing them lets
        // toInsert and destoryAdv destroy them later.
        AdvBannerManager.INSTANCE.banner((BaseActivity) provideContext(), advContainer, param,
                new AdvBannerManager.OnAdvListener() {
                    @Override
                    public void onAdvDestroy(TTNativeExpressAd ttBanner, UnifiedBannerView txBanner, AdView bdBanner, BannerAd xmBanner) {
                        StoryActivity.this.ttBanner = ttBanner;
                        StoryActivity.this.txBanner = txBanner;
                        StoryActivity.this.bdBanner = bdBanner;
                        StoryActivity.this.xmBanner = xmBanner;
                    }
                });
    }

    /**
     * Switches the container to an insert ad: advType becomes 0, flagTime becomes 20, and the four
     * banner objects are destroyed and cleared first.
     */
    public void toInsert() {
        advType = 0;
        flagTime = 20;
        if (ttBanner != null) {
            ttBanner.destroy();
            ttBanner = null;
        }
        if (txBanner != null) {
            txBanner.destroy();
            txBanner = null;
        }
        if (bdBanner != null) {
            bdBanner.destroy();
            bdBanner = null;
        }
        if (xmBanner != null) {
            xmBanner.destroy();
            xmBanner = null;
        }
        int width = ScreenUtil.getScreenWidthDP(provideContext());

        // Only the width is given for the insert; both heights are passed as 0.
        AdvParamBean param = new AdvParamBean(
                getResources().getString(R.string.tt_insert_story),
                Math.random() > 0.5 ? getResources().getString(R.string.tx_insert_story_one) : getResources().getString(R.string.tx_insert_story_two),
                getResources().getString(R.string.bd_insert_story),
                getResources().getString(R.string.bd_insert_story),
                width,
                0,
                0,
                1
        );
        // The callback keeps the insert's objects, and ttBanner doubles as the field for this ad,
        // which is why toBanner destroys it along with txAdv and bdAdv.
        AdvInsertManager.INSTANCE.load((BaseActivity) provideContext(), advContainer, param,
                new AdvInsertManager.OnAdvListener() {
                    @Override
                    public void onAdvDestroy(TTNativeExpressAd ttBanner, NativeExpressADView txAdv, AdView bdAdv) {
                        StoryActivity.this.ttBanner = ttBanner;
                        StoryActivity.this.txAdv = txAdv;
                        StoryActivity.this.bdAdv = bdAdv;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destoryAdv stops the timer before anything else, so no tick can call changeAdv and load
        // a new ad after the screen is gone.
        destoryAdv();
    }

    /**
     * Each ad field is destroyed and then set to null, so a second call skips objects already
     * released.
     */
    public void destoryAdv() {
        closeDownTimer();
        if (txAdv != null) {
            txAdv.destroy();
            txAdv = null;
        }
        if (ttBanner != null) {
            ttBanner.destroy();
            ttBanner = null;
        }
        if (txBanner != null) {
            txBanner.destroy();
            txBanner = null;
        }
        if (xmBanner != null) {
            xmBanner.destroy();
            xmBanner = null;
        }
        if (bdBanner != null) {
            bdBanner.destroy();
            bdBanner = null;
        }
        if (bdAdv != null) {
            bdAdv.destroy();
            bdAdv = null;
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, StoryActivity.class);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    private void initView() {
        webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);//开启js
        // Every page comes from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setNeedInitialFocus(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //js是否可以开启窗口
        webSettings.setAllowContentAccess(true);//内容可访问
        webSettings.setAllowFileAccess(true);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.requestFocus();
        webView.setWebViewClient(viewClient); //设置WebViewClient客户端
        webView.setWebChromeClient(chromeClient);
        // Older system WebViews register bridge objects under these names by themselves; removing
        // them keeps page scripts from reaching them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    private WebViewClient viewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {//点击事件回调的url
            YSLogUtil.i("url------------------------1-" + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            YSLogUtil.i("url------------------------2-" + url);
            // The element-hiding script runs only on the site's home page; other pages are left as
            // served.
            if (url.equals("https://wap.zhangwen.cn/")) {
                hideBottom();
            }
            // After each finished page, the home menu item and the cancel view are shown only
            // while there is history to go back to.
            reFreshMenu();
            toolbarHolder.cancel.setVisibility(webView.canGoBack() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new load hides any error view left over from an earlier failure.
            errorView.setVisibility(View.GONE);
            YSLogUtil.i("url------------------------3-" + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The click listener is replaced on each error; tapping the error view hides it and
            // reloads the WebView's current page.
            errorView.setVisibility(View.VISIBLE);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(View.GONE);
                    view.reload();
                }
            });
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Clearing here, after the home page is recorded, also drops the page that was current
            // when the menu was tapped. clearHistory keeps the current entry, so the call before
            // loadUrl alone would leave it. The flag is then reset, so later pages keep their history.
            if (isClearHistory) {
                view.clearHistory();
                isClearHistory = false;
            }
        }
    };

    /**
     * No callback is overridden; setting it only attaches a default WebChromeClient.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
    };

    /**
     * Goes back one page when the WebView has history, and finishes the activity otherwise.
     */
    public void pageBack() {
        if (webView != null && webView.canGoBack()) {
            //获取webview的浏览记录
            WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
            if (mWebBackForwardList != null && mWebBackForwardList.getSize() != 0) {
                // canGoBack guarantees a current index of at least 1, so currentIndex - 1 is the
                // previous entry: with history [A, B] and B current, it reads A. If that item is
                // null, nothing happens and the screen stays open.
                WebHistoryItem item = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1);
                if (item != null) {
                    YSLogUtil.i("goback-----------------------------", webView.getUrl());
                    webView.goBack();//返回上一页面
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {//点击返回按钮的时候判断有没有上一页
        // The back key is routed to pageBack, which either goes back a page or finishes; every key
        // returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pageBack();
            return false;
        }
        return false;
    }

    /**
     * 隐藏页面底部与header
     */
    private void hideBottom() {
        try {
            // Both functions are defined first through javascript: URLs and only called by the
            // next two loads, so the order of these four calls matters. The catch covers only
            // exceptions from loadUrl itself, because the scripts run inside the page.
            webView.loadUrl("javascript:function hideBottom() { var x = document.getElementsByClassName('mod').length;document.getElementsByClassName('mod')[x-1].style.display='none'}"); //隐藏最后一个mod元素
            webView.loadUrl("javascript:function hideTitle() { document.getElementsByClassName('header-small')[0].style.display='none'}"); //隐藏header-small元素
            webView.loadUrl("javascript:hideBottom();");
            webView.loadUrl("javascript:hideTitle();");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void downTime(final long total) {
        // total is the run time in ms, and ticks come every 1000 ms.
        mCountDownTimer = new CountDownTimer(total, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                times++;
                if (times > flagTime) {
                    times = 0;
                    changeAdv();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Nulling the field makes a second call do nothing.
     */
    public void closeDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Set by the home menu item and consumed once by doUpdateVisitedHistory.
     */
    boolean isClearHistory = false;

    /**
     * Mirrors webView.canGoBack() as of the last finished page; onCreateOptionsMenu reads it to
     * decide whether to add the home item.
     */
    public boolean isShowMenu = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isShowMenu) {
            // Group, id and order are all 1; as the only item, it is what getItem(0) returns.
            menu.add(1, 1, 1, "回主页");
            menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }

    /**
     * The item id is not checked, so any item triggers this; the home item is the only one added.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The flag makes doUpdateVisitedHistory clear the history again, once, when the home page
            // is recorded.
            isClearHistory = true;
            webView.clearHistory();
            webView.loadUrl(homeUrl);
            return true;
        }
    };

    /**
     * supportInvalidateOptionsMenu makes the framework call onCreateOptionsMenu again, so the home
     * item appears or disappears with the new isShowMenu.
     */
    public void reFreshMenu() {
        isShowMenu = webView.canGoBack();
        supportInvalidateOptionsMenu();
    }
}
