/*
 * Runs the login screen: a third-party login button gated by an agreement checkbox, plus links
 * that open the user agreement and privacy policy in a web view. The presenter returns account
 * data through setAccountInfo, which may first push the locally kept target volume to the server
 * through modifyUser. loginOk then saves the user, broadcasts it on RxBus and closes the screen.
 * Callers pass a type extra, and TYPE_MAIN makes a first login on one channel open the main
 * activity.
 */
package com.ixvatia.library.module.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mmkv.MMKV;
import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.event.ReLoadDataEvent;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.manager.WeChatManager;
import com.ixvatia.library.module.webview.WebViewBean;
import com.ixvatia.library.module.webview.YSWebviewActivity;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.MmkvUtil;
import com.ixvatia.library.utils.StatusBarUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.view.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    @BindView(R2.id.layout_weChat)
    LinearLayout layoutWeChat;
    @BindView(R2.id.ck_box)
    CheckBox ckBox;
    @BindView(R2.id.tv_agree)
    TextView tvAgree;

    /**
     * Set in setAccountInfo and read by loginOk, so loginOk relies on setAccountInfo having run
     * first.
     */
    YSAccountInfo info;
    public static final int TYPE_MAIN = 1;
    int type;
    MMKV mmkv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        mmkv = MMKV.defaultMMKV();
        new ToolbarHelper(this).title("").canBack(true).build();
        // Defaults to 0 when the activity is launched without newIntent, and 0 never matches
        // TYPE_MAIN.
        type = this.getIntent().getIntExtra("type", 0);
        getPresenter().start();

        // Only for this store value is the consent checkbox shown and reset to unchecked, so the
        // user has to tick it before the login button proceeds.
        if ("huawei".equals(getResources().getString(R.string.store))) {
            ckBox.setVisibility(View.VISIBLE);
            ckBox.setChecked(false);
            tvAgree.setText("阅读并同意");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Alpha 00 makes the status bar fully transparent.
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @OnClick({R2.id.layout_weChat, R2.id.tv_protocol, R2.id.tv_privacy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_weChat) {
            if (ckBox.isChecked()) {
                WeChatManager.getInstance(provideContext()).login();
            } else {
                ToastUtil.showToast("请阅读并同意《用户协议》和《隐私政策》，在进行登录");
            }
        } else if (id == R.id.tv_protocol) {
            // The page code comes from a string resource, so the agreement and privacy links share
            // one endpoint and differ only by that code.
            startActivity(YSWebviewActivity.newIntent(this, new WebViewBean("https://www.appvendor.example/toDiscoveDetail?num=" + getResources().getString(R.string.protocol_code), false)));
        } else if (id == R.id.tv_privacy) {
            startActivity(YSWebviewActivity.newIntent(this, new WebViewBean("https://www.appvendor.example/toDiscoveDetail?num=" + getResources().getString(R.string.privacy_code), false)));
        }
    }

    @Override
    public void setAccountInfo(YSAccountInfo data) {
        if (data != null) {
            data.setPlatform(5);

            UserInfo locUser = data.getUserInfo();
            info = data;
            UserInfo sysUser = UserManager.getUserInfo();
            // The login flag is stored before the sync check, so it is set even if saving the user
            // later fails.
            MmkvUtil.putBoolean("login_status", true);

            // The stored target volume wins only when the received account is the same user as the
            // stored one. For example, stored 1500 against received 2000 puts {targetVolume: 1500}
            // into the map, calls modifyUser and skips loginOk here. With no difference, loginOk
            // runs at once.
            if (sysUser != null && locUser != null && locUser.getId() == sysUser.getId()) {
                Map<String, Object> map = new HashMap<>();

                if (locUser.getTargetVolume() != sysUser.getTargetVolume()) {
                    map.put("targetVolume", sysUser.getTargetVolume());
                    locUser.setTargetVolume(sysUser.getTargetVolume());
                }

                if (map.size() > 0) {
                    getPresenter().modifyUser(map);
                } else {
                    loginOk();
                }
            } else {
                loginOk();
            }
        }
    }

    @Override
    public void loginOk() {
        cancelDialog();
        // If saving fails, nothing is broadcast and the screen stays open.
        if (UserManager.saveUser(info)) {
            RxBus.getInstance().post(info);
            switch (getResources().getString(R.string.app_channel)) {
                case "cost":
                    // The MMKV flag makes the reload event and the jump to the main activity
                    // happen only on the first login; later logins on this channel just finish.
                    if (!mmkv.decodeBool("user_firstlogin")) {
                        mmkv.encode("user_firstlogin", true);
                        RxBus.getInstance().post(new ReLoadDataEvent());
                        if (type == TYPE_MAIN) {
                            CommonRouter.toMainActivity(provideContext(), "");
                        }
                    }
                    break;
            }
            finish();
        }
    }
}
