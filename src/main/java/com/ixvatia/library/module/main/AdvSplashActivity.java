/*
 * Shows a full-screen, title-less screen that holds an ad container and closes itself when an
 * AdvEvent of type 1 arrives on the RxBus. The subscription is opened in onCreate and disposed in
 * onDestroy, where any held express ad is also destroyed.
 */
package com.ixvatia.library.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixvatia.library.R;
import com.ixvatia.library.event.AdvEvent;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AdvSplashActivity extends BaseActivity {

    @BindView(2134)
    FrameLayout advContainer;

    TTNativeExpressAd ttadv;

    Disposable disposable;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//取消应用程序的标题。
        setContentView(R.layout.activity_adv_splash);
        // The flag is set after the layout is inflated. Because the mask equals the value, only
        // FULLSCREEN is turned on and no other window flag is changed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Events are observed on the main thread, so finish() runs on the UI thread. Null events
        // are dropped, type 1 closes the screen, and type 0 and any other type are ignored.
        disposable = RxBus.getInstance().toObservable(AdvEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdvEvent>() {
                    @Override
                    public void accept(AdvEvent event) throws Exception {
                        if (event == null) {
                            return;
                        }

                        switch (event.getType()) {
                            case 0:
                                break;
                            case 1:
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != ttadv) {
            ttadv.destroy();//摧毁广告
            // The reference is cleared after destroy so that the ad object is not destroyed a
            // second time.
            ttadv = null;
        }
        // Disposing stops AdvEvent delivery to the finished activity. The disposable is assigned
        // in onCreate, so it is already set by the time onDestroy runs.
        disposable.dispose();
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AdvSplashActivity.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity, such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
