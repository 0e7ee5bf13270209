/*
 * Shows the page at CommonConfig.WEATHERURL in a WebView that runs scripts and keeps DOM storage;
 * the fragment builds no presenter and keeps no other state.
 */
package cn.ixvatia.weather.module.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixvatia.weather.R;

import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.view.BaseFragment;
import com.ixvatia.library.view.IPresenter;

/**
 * @desc: 首页, 天气网页
 */
public class HomeFragment extends BaseFragment {

    WebView webView;

    public static HomeFragment newInstance(String dataString, CommonDataBean commonDataBean) {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        // WebView has JavaScript and DOM storage off by default, so the page could not run its
        // scripts or use local storage without these two settings.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 页面内跳转留在本页
        webView.setWebViewClient(new WebViewClient());
        // Loaded on each onViewCreated, so a recreated view starts the page from scratch instead
        // of restoring its scroll position or page state.
        webView.loadUrl(CommonConfig.WEATHERURL);
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super.onDestroyView; the next onViewCreated inflates and configures a
        // new WebView.
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
