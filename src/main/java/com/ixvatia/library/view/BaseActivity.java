package com.ixvatia.library.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.mobads.AdView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixvatia.library.manager.CommonConfig;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * The presenter is created and attached in onCreate and detached in onDestroy; subclasses call
 * getPresenter().start() themselves when they need its subscriptions.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements BaseView {
    private P presenter;
    private ProgressDialog dialog;
    private long lastClickTime;

    // Advert objects handed back by the advert managers, kept so the screen can destroy them.
    protected TTNativeExpressAd ttBanner;
    protected UnifiedBannerView txBanner;
    protected AdView bdBanner;
    protected BannerAd xmBanner;
    protected NativeExpressADView txAdv;
    protected AdView bdAdv;

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        cancelDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context provideContext() {
        return this;
    }

    @Override
    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void cancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        toOperate(requestCode);
    }

    /** Called with the request code once a permission request has been answered. */
    public void toOperate(int requestCode) {
    }

    /** Lets the popup lay out over the status bar. */
    public void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean needFullScreen) {
        popupWindow.setClippingEnabled(!needFullScreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            popupWindow.setIsLaidOutInScreen(needFullScreen);
        }
    }

    /** True when called again within CommonConfig.MIN_CLICK_DELAY_TIME of the last accepted click. */
    public boolean check() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CommonConfig.MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
