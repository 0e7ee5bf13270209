/*
 * Shows the guide screen and, when the intent's CommonDataBean allows it, lays a splash advert
 * over it. The start button stores the first-use flag and finishes, routing to the main screen
 * first only when the intent marked a first launch. AdvSplashManager hands back its tt advert
 * through the listener and the field keeps it. When advSplash is called with the advert event, it
 * destroys that advert and hides the skip view, hint card and container.
 */
package cn.ixvatia.weather.module.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.ixvatia.weather.R;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixvatia.library.event.AdvEvent;
import com.ixvatia.library.manager.AdvSplashManager;
import com.ixvatia.library.manager.CommonConfig;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.module.guide.IGuideContract;
import com.ixvatia.library.module.guide.IGuidePresenter;
import com.ixvatia.library.utils.MmkvUtil;
import com.ixvatia.library.view.BaseActivity;

/**
 * @desc: 首次使用的指引页, 通用数据开启时上面盖一个开屏广告
 */
public class GuideActivity extends BaseActivity<IGuideContract.Presenter> implements IGuideContract.View {

    FrameLayout advContainer;
    TextView skipView;
    CardView cardviewHint;
    TTNativeExpressAd ttAdv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        advContainer = findViewById(R.id.adv_container);
        skipView = findViewById(R.id.skip_view);
        cardviewHint = findViewById(R.id.cardview_hint);
        boolean isFirst = getIntent().getBooleanExtra("isFirst", false);
        findViewById(R.id.btn_guide_start).setOnClickListener(v -> {
            // Written as true on every tap, whether or not isFirst is set.
            MmkvUtil.putBoolean(CommonConfig.ISFIRSTUSE, true);
            // 首次启动时进入主页, 否则回到来源页
            if (isFirst) CommonRouter.toMainActivity(this, "");
            finish();
        });
        getPresenter().start();

        CommonDataBean bean = getIntent().getParcelableExtra("bean");
        // The advert needs all three: a bean in the intent, getOpenEarn true and a non-empty
        // advSplash channel string.
        if (bean != null && bean.getOpenEarn() && !TextUtils.isEmpty(bean.getAdvSplash())) {
            AdvSplashManager.INSTANCE.advSplash(this, bean.getAdvSplash(), advContainer, skipView, cardviewHint,
                    (tt, tx, secondTime) -> ttAdv = tt);
        }
    }

    @Override
    public IGuideContract.Presenter createPresenter() {
        return new IGuidePresenter<>();
    }

    @Override
    public void advSplash(AdvEvent data) {
        // 0: 跳过, 1: 关闭, 都清掉开屏广告
        skipView.setVisibility(View.GONE);
        // ttAdv is still null when the tx channel was used or no advert loaded, so the check is
        // needed.
        if (ttAdv != null) {
            ttAdv.destroy();
            // Nulling makes a repeated event skip the destroy call.
            ttAdv = null;
        }
        cardviewHint.setVisibility(View.GONE);
        advContainer.removeAllViews();
        advContainer.setVisibility(View.GONE);
    }
}
