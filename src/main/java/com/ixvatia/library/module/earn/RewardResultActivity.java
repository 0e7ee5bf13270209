/*
 * Shows a full-screen reward result dialog for an EarnGoldCoinBean passed in the intent, with
 * rotating rays, an ad banner, a hint and total-gold text, and a button whose label and action
 * depend on the bean's type, subtype and double flag. A countdown keeps the close controls hidden
 * until it ends. The button then closes, opens login, or marks the bean doubled and posts a
 * VideoEvent on RxBus. An RxBus subscription to AdvDialogEvent makes the next onResume post a
 * fixed 15-gold bean and close. onDestroy flips the stored ad result flag and tears down the
 * banners, the timer and the subscription.
 */
package com.ixvatia.library.module.earn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobads.AdView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.ixvatia.library.R;
import com.ixvatia.library.R2;
import com.ixvatia.library.event.AdvParamBean;
import com.ixvatia.library.manager.AdvDialogEvent;
import com.ixvatia.library.manager.AdvInsertManager;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.StatisticsManager;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.utils.AppUtil;
import com.ixvatia.library.utils.GlideUtil;
import com.ixvatia.library.utils.KSringUtil;
import com.ixvatia.library.utils.ScreenUtil;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.view.BaseActivity;
import com.ixvatia.library.view.IPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RewardResultActivity extends BaseActivity {

    @BindView(R2.id.iv_rays)
    ImageView ivRays;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_togold)
    TextView tvToDouble;
    @BindView(R2.id.tv_giveup)
    TextView tvGiveup;
    @BindView(R2.id.adv_container)
    FrameLayout advContainer;
    @BindView(R2.id.tv_allgold)
    TextView tvAllgold;
    @BindView(R2.id.layout_goldcoin)
    LinearLayout layoutGoldCoin;
    @BindView(R2.id.iv_icon)
    ImageView ivIcon;
    @BindView(R2.id.tv_hint)
    TextView tvHint;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_downtime)
    TextView tvDownTime;

    EarnGoldCoinBean earnBean;
    /**
     * Ad result flag read at start; onDestroy stores its negation, so the stored value alternates
     * each time this screen closes.
     */
    boolean isVideo;

    NativeExpressADView txAdv;
    TTNativeExpressAd ttBanner;
    AdView bdBanner;

    UnifiedInterstitialAD txAd;
    TTNativeExpressAd ttAd;
    InterstitialAd xmAd;
    /**
     * Set by any non-null AdvDialogEvent and read in onResume.
     */
    private boolean isOpenDetail;
    CountDownTimer mCountDownTimer;
    CommonDataBean commonDataBean;
    Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_earn_reward);
        ButterKnife.bind(this);
        commonDataBean = StringUtil.getCommonData(provideContext());
        isVideo = StringUtil.getAdvResult(provideContext());
        KSringUtil.INSTANCE.setTypeface(
                new TextView[]{
                        tvAllgold, tvMoney,
                        tvDownTime, tvHint,
                        tvToDouble
                }, Typeface.BOLD_ITALIC);
        StatisticsManager.onEvent(this, "adv_dialog_show");
        earnBean = getIntent().getParcelableExtra("earnBean");
        if (earnBean != null) {

            // Banner width is the screen width in dp minus 40, and the height keeps a 1280 by 720
            // ratio, e.g. a 400 dp screen gives width 360 and height 360 * 720 / 1280 = 202.5.
            int advW = ScreenUtil.getScreenWidthDP(this) - 40;

            AdvParamBean bean = new AdvParamBean(getResources().getString(R.string.tt_result),
                    getResources().getString(R.string.tx_result),
                    getResources().getString(R.string.bd_result),
                    getResources().getString(R.string.xm_result),
                    advW, 0f, advW * 720f / 1280f, 1);

            // The listener hands back the banner views so that onDestroy can destroy them.
            AdvInsertManager.INSTANCE.load(this, advContainer, bean, new AdvInsertManager.OnAdvListener() {
                @Override
                public void onAdvDestroy(TTNativeExpressAd ttBanner, NativeExpressADView txAdv, AdView bdBanner) {
                    RewardResultActivity.this.ttBanner = ttBanner;
                    RewardResultActivity.this.txAdv = txAdv;
                    RewardResultActivity.this.bdBanner = bdBanner;
                }
            });

            // Type 0 is treated as the not-logged-in case: the else branch shows a login prompt,
            // and the click handler routes to login.
            if (earnBean.getType() != 0) {
                String hintWifi = earnBean.getHintWifi();
                if (!TextUtils.isEmpty(hintWifi)) {
                    // Each # in the hint is replaced with the gold value, so a hint "got # gold"
                    // with gold value 30 becomes "got 30 gold"; an empty hint becomes the fixed
                    // close text.
                    if (hintWifi.contains("#"))
                        hintWifi = hintWifi.replace("#", String.valueOf(earnBean.getGoldValue()));
                } else {
                    hintWifi = "完成";
                }
                tvHint.setText(hintWifi);
                // The same three conditions appear in onViewClicked and in the timer's onFinish:
                // only a bean not yet doubled, with subtype other than 7 and type other than 6,
                // gets the offer text, and all others get the close label.
                if (!earnBean.isDouble() && 7 != earnBean.getSubType() && 6 != earnBean.getType())
                    setDoubleText();
                else tvToDouble.setText("完成");
                if (earnBean.getAllGoldValue() != 0) {
                    // Gold is shown as money at 10000 gold per unit, e.g. 25000 gold passes 2.5 to
                    // formatMoney; a zero total hides the coin row but keeps its space.
                    String moneyText = String.format(getResources().getString(R.string.earn_dialog_money),
                            StringUtil.formatMoney(earnBean.getAllGoldValue() / 10000f));
                    tvMoney.setText(moneyText);
                    tvAllgold.setText(String.valueOf(earnBean.getAllGoldValue()));
                } else layoutGoldCoin.setVisibility(View.INVISIBLE);
            } else {
                GlideUtil.loadImage(this, R.drawable.earn_drinking, ivIcon);
                tvHint.setText("您没有登录不能领取金币哦");
                tvToDouble.setText("去登录");
            }
        }

        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        rotateAnim.setInterpolator(new LinearInterpolator());
        ivRays.startAnimation(rotateAnim);
        tvDownTime.setVisibility(View.VISIBLE);
        // Starts at 4 to match the 4000 ms countdown below; the timer's ticks then replace it.
        tvDownTime.setText(String.valueOf(4));
        // Logged-in users with a bean whose type is not 2 wait four seconds before the close
        // controls appear; every other case uses a 1 ms timer that ends almost at once.
        if (earnBean != null && earnBean.getType() != 2 && UserManager.isLogin()) {
            downTime(4000);
        } else {
            downTime(1);
        }
        // The subscription lives as long as the activity and is disposed in onDestroy; events are
        // handled on the main thread.
        disposable = RxBus.getInstance().toObservable(AdvDialogEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdvDialogEvent>() {
                    @Override
                    public void accept(AdvDialogEvent bean) throws Exception {
                        if (bean != null)
                            isOpenDetail = true;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set when an AdvDialogEvent arrived while this screen was open; on return, a fresh bean
        // of type 15 carrying a hint template is posted and the dialog closes.
        if (isOpenDetail) {
            RxBus.getInstance().post(new EarnGoldCoinBean(15, true, "恭喜您获得#枚金币",
                    "恭喜您获得#枚金币"));
            finish();
        }
    }

    /**
     * Offline or without common data, a generic label is used; otherwise the label shows the video
     * reward value from the common data.
     */
    public void setDoubleText() {
        if (!AppUtil.networkConnected(this)) {
            tvToDouble.setText("获得更多金币");
        } else if (commonDataBean != null) {
            tvToDouble.setText(StringUtil.joinString("再获得", String.valueOf(commonDataBean.getVideoValue()), "金币"));
        } else {
            tvToDouble.setText("获得更多金币");
        }
    }

    public static Intent newIntent(Context context, EarnGoldCoinBean earn) {
        Intent i = new Intent(context, RewardResultActivity.class);
        i.putExtra("earnBean", earn);
        return i;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    /**
     * Consumes every key press, including back, so the dialog can only be left through its own
     * controls.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    @OnClick({R2.id.tv_togold, R2.id.iv_close, R2.id.tv_giveup})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_giveup || viewId == R.id.iv_close) {
            finish();
        } else {
            // No bean, already doubled, subtype 7 or type 6: the button only closes.
            if (earnBean == null || earnBean.isDouble() || 7 == earnBean.getSubType() || 6 == earnBean.getType()) {
                finish();
            } else if (earnBean.getType() == 0) {
                CommonRouter.toLoginActivity(this);
                finish();
            } else {
                StatisticsManager.onEvent(this, "adv_dialog_video_click");
                // Without common data nothing is posted and the dialog stays open.
                if (commonDataBean != null) {
                    // The bean is marked doubled before it is posted, so whoever receives the
                    // VideoEvent sees the flag already set.
                    earnBean.setDouble(true);
                    RxBus.getInstance().post(new VideoEvent(earnBean));
                    finish();
                }
            }
        }
    }

    /**
     * 倒计时功能
     *
     * @param millisInFuture 传入的时间
     */
    private void downTime(final long millisInFuture) {
        // Cancels any running timer first, so only one countdown drives the view at a time.
        closeDownTimer();
        mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // On the last second, onFinish is called directly so the close controls appear;
                // the text then shows the whole seconds left, e.g. 999 ms shows 0 and 2999 ms
                // shows 2.
                if (millisUntilFinished <= 1000)
                    onFinish();
                tvDownTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Only beans that can still be doubled get the two-button layout: the double
                // button takes weight 2 with a 15 dp left margin, and the give-up button becomes
                // visible.
                if (earnBean != null && !earnBean.isDouble() && 6 != earnBean.getType()
                        && 7 != earnBean.getSubType()) {
                    LinearLayout.LayoutParams linearP =
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    linearP.setMargins(ScreenUtil.dip2px(RewardResultActivity.this,
                            15), 0, 0, 0);

                    tvToDouble.setLayoutParams(linearP);
                    tvGiveup.setVisibility(View.VISIBLE);
                }
                tvToDouble.setEnabled(true);
                ivClose.setVisibility(View.VISIBLE);
                tvDownTime.setVisibility(View.GONE);
            }
        };
        mCountDownTimer.start();
    }

    public void closeDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Writes the opposite of the value read in onCreate.
        StringUtil.setAdvResult(provideContext(), !isVideo);
        if (advContainer != null) {
            advContainer.removeAllViews();
        }
        if (txAd != null) {
            txAd.destroy();
            txAd = null;
        }
        if (ttAd != null) {
            ttAd.destroy();
            ttAd = null;
        }
        if (ttBanner != null) {
            ttBanner.destroy();
            ttBanner = null;
        }
        if (txAdv != null) {
            txAdv.destroy();
            txAdv = null;
        }
        if (bdBanner != null) {
            bdBanner.destroy();
            bdBanner = null;
        }
        closeDownTimer();
        // disposable is always assigned in onCreate, so it is non-null here.
        disposable.dispose();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition when the dialog closes.
        overridePendingTransition(0, 0);
    }
}
