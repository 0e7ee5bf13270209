/*
 * About screen that shows the app version and opens the user protocol or privacy page in the
 * in-app web view when their rows are tapped. It has no presenter, and its views and click handler
 * are wired when onCreate binds the activity with ButterKnife.
 */
package com.ixvatia.library.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.module.webview.WebViewBean;
import com.ixvatia.library.module.webview.YSWebviewActivity;
import com.ixvatia.library.ui.ToolbarHelper;
import com.ixvatia.library.utils.AppUtil;
import com.ixvatia.library.utils.KSringUtil;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.IPresenter;

public class AboutActivity extends BaseActivity {

    @BindView(R2.id.tv_version)
    TextView tvVersion;
    @BindView(R2.id.layout_version)
    LinearLayout layoutVersion;
    @BindView(R2.id.layout_protocol)
    LinearLayout layoutProtocol;
    @BindView(R2.id.layout_privacy)
    LinearLayout layoutPrivacy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        new ToolbarHelper(this).title("关于我们").canBack(true).build();
        // The version name from AppUtil is appended to a fixed label, so a version name of 2.1.0
        // shows as 版本号 ：V2.1.0.
        tvVersion.setText(StringUtil.joinString("版本号 ：V", AppUtil.getVersionName(provideContext())));
        KSringUtil.INSTANCE.setTypeface(tvVersion,3);
    }

    /**
     * 开启这个Activity的方式_对外
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    public IPresenter createPresenter() {
        // Returning null means this screen runs without a presenter.
        return null;
    }


    /**
     * Five views route here, but only the protocol and privacy rows act; taps on the image, the
     * version text or the version row do nothing.
     */
    @OnClick({R2.id.iv_image,R2.id.tv_version, R2.id.layout_version, R2.id.layout_protocol, R2.id.layout_privacy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_protocol) {

            // The page number comes from a string resource appended as the num query parameter, so
            // changing which page opens means changing protocol_code, not this code.
            startActivity(YSWebviewActivity.newIntent(this, new WebViewBean("https://www.app-host.example/toDiscoveDetail?num=" + getResources().getString(R.string.protocol_code) , false,false)));
        } else if (id == R.id.layout_privacy) {

            startActivity(YSWebviewActivity.newIntent(this, new WebViewBean("https://www.app-host.example/toDiscoveDetail?num=" +getResources().getString(R.string.privacy_code), false,false)));
        }
    }
}
