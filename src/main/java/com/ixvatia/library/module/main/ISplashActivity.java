/*
 * Shows a countdown splash and then opens the guide or the main screen once both the countdown and
 * the permission step are done. On first launch a policy popup appears. Accepting stores a flag,
 * starts the ad and analytics SDKs, reloads user info when logged in and checks permissions.
 * Declining finishes every activity. The downtime and permission flags are set by the timer, the
 * permission step or the skip button, and goToMainActivity, which each of these calls, moves on
 * only when both are true. onPause cancels the timer and onResume restarts it from the time that
 * was left.
 */
package com.ixvatia.library.module.main;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.qq.e.comm.managers.GDTADManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.manager.AppManager;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.module.adv.toutiao.TTAdManagerHolder;
import com.ixvatia.library.module.webview.WebViewBean;
import com.ixvatia.library.ui.MyPopTools;
import com.ixvatia.library.utils.MmkvUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.utils.YSLogUtil;
import com.ixvatia.library.view.BaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class ISplashActivity<P extends ISplashContract.Presenter> extends BaseActivity<ISplashContract.Presenter> implements ISplashContract.View {
    @BindView(R2.id.skip_view)
    TextView skipView;

    /**
     * Remaining countdown in milliseconds. It starts at 4000 and is overwritten on every tick, so
     * onResume restarts the timer from what was left rather than from 4 seconds.
     */
    public long secondTime = 4 * 1000;
    public boolean permission = false;
    public boolean downtime = false;
    /**
     * Collects the permissions found missing by permissionItems, which are then requested
     * together.
     */
    public List<String> pers = new ArrayList<>();
    String umentKey, umentSrcret;
    String store;
    Disposable disposable;
    PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; called afterwards, the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The presenter is started before commonData is requested; the common data comes back
        // through setCommonData and is stored in info for the guide route.
        getPresenter().start();
        getPresenter().commonData();
        umentKey = getResources().getString(R.string.umentKey);
        umentSrcret = getResources().getString(R.string.umentSrcret);
        store = getResources().getString(R.string.store);
        // Skip cancels the timer and forces both flags true, so the splash moves on even if
        // permissions are still pending.
        skipView.setOnClickListener(view -> {
            closeDownTimer();
            downtime = true;
            permission = true;
            goToMainActivity();
        });
        // Posting to skipView delays the check until the view is attached, which showAtLocation
        // needs for its anchor window. Once show_policy has been stored as true, later launches
        // skip the popup.
        skipView.post(new Runnable() {
            @Override
            public void run() {
                if (MmkvUtil.getBoolean("show_policy")) {
                    initData();
                } else {
                    YSLogUtil.i("log--------onCreate---");
                    showWindow();
                }
            }
        });
    }

    CommonDataBean info;
    CountDownTimer mCountDownTimer;

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here and restarting in onResume keeps the countdown from finishing while the
        // screen is hidden.
        closeDownTimer();
        YSLogUtil.i("log--------onPause---");
    }

    @Override
    protected void onResume() {
        super.onResume();
        YSLogUtil.i("log--------onResume---");
        downTime(secondTime);
    }


    public void goToMainActivity() {
        YSLogUtil.i("log--------main---");
        // Both flags are required, so a call made before the countdown or the permission step has
        // finished does nothing, and so does one after the splash has already moved on.
        if (downtime && permission && !isFinishing()) {
            // When the stored isFirstUse flag reads false, the guide opens and is given info,
            // which is still null if setCommonData has not been called yet.
            if (!MmkvUtil.getBoolean("isFirstUse")) {
                CommonRouter.toGuideActivity(this, true,info);
            } else CommonRouter.toMainActivity(this,"");
            finish();
        }
    }

    @Override
    public void loadUseInfoSuccess() {
        goToMainActivity();
    }

    @Override
    public void toOperate(int requestCode) {
        super.toOperate(requestCode);
        // Any requestCode value marks the permission step as done.
        permission = true;
        goToMainActivity();
    }

    public void checkPermission() {
        // With both permissions granted, pers stays empty and toOperate(0) marks the step done at
        // once.
        permissionItems();
        if (pers.size() > 0) {
            permission = false;
            // permission stays false until toOperate runs, so the countdown alone cannot leave the
            // splash.
            ActivityCompat.requestPermissions(this, pers.toArray(new String[pers.size()]), 0);
        } else {
            toOperate(0);
        }
    }

    public void permissionItems() {
        boolean hasPhoneStatePermission = hasPermission(Manifest.permission.READ_PHONE_STATE);
        boolean hasStoragePermission = hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPhoneStatePermission) {
            pers.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!hasStoragePermission) {
            pers.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home presses are consumed, so these keys cannot dismiss the splash.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void downTime(final long time) {
        closeDownTimer();
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds rounded to nearest; for example 2500 ms becomes 2.5, which
                // rounds to 3, giving "等待 3s".
                String msg = String.format("等待 %ds", Math.round(millisUntilFinished / 1000.0f));
                secondTime = millisUntilFinished;
                skipView.setText(msg);
            }

            @Override
            public void onFinish() {
                // Marks only the countdown as done; the permission step still has to finish.
                downtime = true;
                goToMainActivity();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDownTimer();
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void closeDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void showWindow() {
        // The popup is built only if none exists and the activity is not finishing; otherwise
        // initialisation starts directly.
        if (!isFinishing() && mPopupWindow == null) {
            mPopupWindow = new MyPopTools("downtoup").getPopWindow(R.layout.activity_policy, this, ViewGroup.LayoutParams.MATCH_PARENT);
            // Touches outside the popup do not dismiss it, so a choice must be made with the two
            // buttons.
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setFocusable(false);
            View contentView = mPopupWindow.getContentView();
            TextView cancelText = contentView.findViewById(R.id.tv_cancel);
            TextView okText = contentView.findViewById(R.id.tv_ok);
            TextView ysProtocol = contentView.findViewById(R.id.tv_content);
            setPopClick(ysProtocol);
            okText.setOnClickListener(view -> policyClick(1));
            cancelText.setOnClickListener(view -> policyClick(0));
            fitPopupWindowOverStatusBar(mPopupWindow, true);
            mPopupWindow.showAtLocation(skipView, Gravity.TOP, 0, 0);
        } else {
            initData();
        }
    }

    /**
     * Reached only after the policy is accepted. It starts the ad and analytics SDKs, refreshes
     * user info for a logged-in user, and ends with the permission check that sets the permission
     * flag.
     */
    public void initData() {
        YSLogUtil.i("log--------init---");
        TTAdManagerHolder.init(this);
        initUmeng();
        initGDT();
        MimoSdk.init(this);
        if (UserManager.isLogin())
            getPresenter().queryUserInfo();
        checkPermission();
    }

    public void setPopClick(TextView ysProtocol) {
        String ysApp = getResources().getString(R.string.ys_app_name);
        String startStr = String.format(getResources().getString(R.string.ys_protocol_start), ysApp, ysApp);
        String userProtocolStr = getResources().getString(R.string.ys_user_protocol);
        String andStr = getResources().getString(R.string.ys_and);
        String privacyStr = getResources().getString(R.string.ys_privacy_policy);
        String lastStr = getResources().getString(R.string.ys_protocol_end);
        SpannableString startSpan = new SpannableString(startStr);
        SpannableString userProtocolSpan = new SpannableString(userProtocolStr);
        SpannableString andSpan = new SpannableString(andStr);
        SpannableString privacySpan = new SpannableString(privacyStr);
        SpannableString lastSpan = new SpannableString(lastStr);
        // Each clickable span covers its whole piece of text and opens the web view with a page
        // code read from resources; colour is set and underline removed.
        userProtocolSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonRouter.toYSWebviewActivity(provideContext(), new WebViewBean("https://www.appsite.example/toDiscoveDetail?num=" + getResources().getString(R.string.protocol_code)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {//修改文字颜色
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));//设置文字颜色
                ds.setUnderlineText(false);//设置下划线
            }
        }, 0, userProtocolSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacySpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonRouter.toYSWebviewActivity(provideContext(), new WebViewBean("https://www.appsite.example/toDiscoveDetail?num=" + getResources().getString(R.string.privacy_code)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {//修改文字颜色
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));//设置文字颜色
                ds.setUnderlineText(false);//设置下划线
            }
        }, 0, privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ysProtocol.append(startSpan);
        ysProtocol.append(userProtocolSpan);
        ysProtocol.append(andSpan);
        ysProtocol.append(privacySpan);
        ysProtocol.append(lastSpan);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        ysProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void policyClick(int position) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // 1 stores acceptance and continues, 0 explains the refusal in a toast and closes the app,
        // and any other value only dismisses the popup.
        switch (position) {
            case 1:
                MmkvUtil.putBoolean("show_policy", true);
                initData();
                break;
            case 0:
                ToastUtil.showToast("不同意《隐私政策》和《用户协议》，不能使用该APP");
                AppManager.getInstance().finishAllActivity();
                break;
            default:
                break;
        }
    }

    private void initUmeng() {
        UMConfigure.init(this, umentKey
                , store, UMConfigure.DEVICE_TYPE_PHONE,
                umentSrcret);
        // Pages are recorded manually rather than collected automatically.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);
    }

    private void initGDT() {
        String agentId = getResources().getString(R.string.tx_app);
        GDTADManager.getInstance().initWith(this, agentId);
    }

    @Override
    public void setCommonData(CommonDataBean info) {
        // Kept for goToMainActivity, which passes it to the guide screen.
        this.info = info;
    }
}
