/*
 * Base main screen: it links a bottom navigation bar to a presenter, shows a splash ad over the
 * content, and runs a start-up chain of dialogs. A subclass must call createInit after its layout
 * is set, because later methods use the looked-up views and fragmentManager without null checks.
 * The chain goes from the update check to showUpdate, then toCheckOther queries a notice,
 * setNotice may show a popup, and the chain ends in checkNotification. The splash-ad state (ttAdv,
 * txAdv, secondTime, canSkip, noPause) is shared by setCommonData, advSplash, onPause, onResume
 * and clearAdv. Reward and user-parameter results arrive through view callbacks and are passed on
 * as RxBus events.
 */
package com.ixvatia.library.module.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.qq.e.ads.splash.SplashAD;
import com.ixvatia.library.R;
import com.ixvatia.library.event.AdvEvent;
import com.ixvatia.library.manager.AdvSplashManager;
import com.ixvatia.library.manager.AdvVideoManager;
import com.ixvatia.library.manager.AppManager;
import com.ixvatia.library.manager.CommonRouter;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.StatisticsManager;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.model.BannerBean;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.model.ModifyParamsBean;
import com.ixvatia.library.model.VersionInfoBean;
import com.ixvatia.library.module.earn.AccountWalletEvent;
import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.module.earn.EarnGoldCoinSuccessEvent;
import com.ixvatia.library.module.earn.VideoEvent;
import com.ixvatia.library.module.login.UserInfo;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.ui.AppUpdateDialog;
import com.ixvatia.library.ui.MyPopTools;
import com.ixvatia.library.ui.YSDialog;
import com.ixvatia.library.utils.AppUtil;
import com.ixvatia.library.utils.DateUtils;
import com.ixvatia.library.utils.GlideUtil;
import com.ixvatia.library.utils.SharedPreferencesUtils;
import com.ixvatia.library.utils.StringExt;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.utils.YSLogUtil;
import com.ixvatia.library.view.BaseActivity;

/**
 * 公共mainActivity
 */
public abstract class CommonMainActiviy<P extends IMainContract.Presenter> extends BaseActivity<IMainContract.Presenter> implements IMainContract.View {

    /**
     * Holds 0 to 4 for the tabs nav_one to nav_five, as set by setNavPosition. Any other id leaves
     * the previous value in place.
     */
    public int mCurrentIndex = 0;
    public FragmentManager fragmentManager;
    public BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener;
    public BottomNavigationView navigation;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long exitTime = 0;

    /**
     * Cached user, loaded lazily by modifyParam and written back through UserManager.saveUser.
     */
    UserInfo userInfo;
    YSAccountInfo ysAccount;

    AppUpdateDialog updateDialog;
    VersionInfoBean versionInfo;
    public CommonDataBean commonDataBean;

    RewardVideoAd xmVideo;

    public String dataString;
    /**
     * False from onPause until the end of onResume. advSplash reads it to ignore a "tx" close
     * event while the screen is paused.
     */
    private boolean noPause = true;

    /**
     * Set when the splash ad reports it can be skipped, or when a tx countdown reaches 0. onResume
     * then clears the ad.
     */
    private boolean canSkip = false;

    private boolean advFinish = false;
    FrameLayout advContainer;
    TextView skipView;
    CardView cardviewHint;
    /**
     * Remaining splash countdown, as reported by AdvSplashManager. It starts at 5. In onResume, a
     * value of 0 while a tx ad is held marks the ad as skippable.
     */
    long secondTime = 5;

    SplashAD txAdv;
    TTNativeExpressAd ttAdv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters here. The views are looked up before setCommonData uses them.
     * navigationInit builds the listener before it is attached. The content container is
     * initialized before loadDate selects the first tab.
     */
    public void createInit() {
        dataString = getIntent().getStringExtra("dataString");
        fragmentManager = getSupportFragmentManager();
        navigation = findViewById(R.id.navigation);
        advContainer = findViewById(R.id.adv_container);
        skipView = findViewById(R.id.skip_view);
        cardviewHint = findViewById(R.id.cardview_hint);
        // A null tint list keeps the menu icons' own colours instead of tinting them.
        navigation.setItemIconTintList(null);
        commonDataBean = StringUtil.getCommonData(provideContext());
        setCommonData(commonDataBean);
        getPresenter().start();
        navigationInit();
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        getPresenter().checkUpdate(AppUtil.getVersionName(provideContext()), false);
        getPresenter().initContentContainer(fragmentManager, R.id.container, dataString, commonDataBean);
        loadDate();
    }


    /**
     * Selects the first tab through the presenter. It runs again when user info finishes loading.
     */
    public void loadDate() {
        getPresenter().selectTab(R.id.nav_one);
    }

    @Override
    public void loadUseInfoSuccess() {
        loadDate();
    }

    public void navigationInit() {
        mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                getPresenter().selectTab(item.getItemId());
                return true;
            }
        };
    }

    @Override
    public void showUpdate(VersionInfoBean bean, boolean isClick) {
        // The dialog appears only for a non-null bean whose code StringUtil.isUpdata accepts.
        // Anything else skips the dialog and continues the chain, with the "already latest" toast
        // shown only for a manual check.
        if (bean != null && StringUtil.isUpdata(provideContext(), bean.getCode())) {
            versionInfo = bean;
            updateDialog = new AppUpdateDialog(AppManager.getInstance().currentActivity(), "版本更新", bean.getDescription());
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setCancelable(false);
            // Status 0 adds a left button that dismisses the dialog and continues the chain.
            // Status 1 calls setCancelGone. Any other status adds neither.
            switch (bean.getStatus()) {
                case 0:
                    updateDialog.setLeftListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateDialog.dismiss();
                            toCheckOther();
                        }
                    });

                    break;
                case 1:
                    updateDialog.setCancelGone();
                    break;
            }
            updateDialog.setCancleListener(v -> updateCancel());
            updateDialog.setRightListener(v -> updateRightBtn(bean));
            updateDialog.show();
        } else {
            // isClick is true for a manual check. Only then is the "already latest" toast shown.
            if (isClick) {
                ToastUtil.showToast("当前版本为最新版本，不需要更新");
            }
            toCheckOther();
        }
    }

    /**
     * Refusing a status-1 update finishes every activity through AppManager. Any other refusal
     * continues with the notice query.
     */
    public void updateCancel() {
        updateDialog.dismiss();
        if (null != versionInfo && 1 == versionInfo.getStatus()) {
            ToastUtil.showToast("本次拒绝更新，强制退出APP");
            AppManager.getInstance().finishAllActivity();
        } else {
            toCheckOther();
        }
    }


    public void setNavigation(BottomNavigationView navigation) {
        this.navigation = navigation;
    }

    public void updateRightBtn(VersionInfoBean bean) {
        // A null bean does nothing. Otherwise the download URL is handed to whatever app handles
        // ACTION_VIEW.
        if (bean != null) {
            Uri uri = Uri.parse(bean.getDownUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * activityClass lets each app start its own subclass. createInit and onNewIntent read the
     * "dataString" extra back.
     */
    public static Intent newIntent(Context context, String dataString, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("dataString", dataString);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first so that getIntent() returns the new extras. The container is made
        // visible again, and setCommonData then either loads a new splash ad or hides the
        // container once more.
        setIntent(intent);
        dataString = getIntent().getStringExtra("dataString");
        commonDataBean = StringUtil.getCommonData(provideContext());
        advContainer.setVisibility(View.VISIBLE);
        setCommonData(commonDataBean);
    }

    @Override
    public void setNotice(BannerBean bannerBean) {
        // A null banner or a type of 0 or less skips the popup. Otherwise the popup shows only
        // while the stored count is below getNum and the stored time differs from
        // getTimeByHourMin(1, 1). For example, with a stored num of 2, a limit of 3 and a
        // different stored time, the popup shows and stores num 3 and the new time.
        if (bannerBean != null && bannerBean.getType() > 0) {
            long storedTime = SharedPreferencesUtils.getLong(provideContext(), "time");
            int num = SharedPreferencesUtils.getInt(provideContext(), "num");
            long time = DateUtils.getTimeByHourMin(1, 1);
            if (num < bannerBean.getNum() && storedTime != time) {
                SharedPreferencesUtils.putInt(provideContext(), "num", num + 1);
                SharedPreferencesUtils.putLong(provideContext(), "time", time);
                showWindowAdv(bannerBean);
            } else {
                checkNotification(this);
            }
        } else {
            checkNotification(this);
        }
    }

    PopupWindow mPopupWindowAdv;
    View view_pop_root;

    protected void showWindowAdv(BannerBean bean) {
        // A popup that is already visible is not rebuilt; the chain goes straight on to the
        // notification check.
        if (mPopupWindowAdv != null && mPopupWindowAdv.isShowing()) {
            checkNotification(this);
        } else {
            mPopupWindowAdv = new MyPopTools().getPopWindow(R.layout.activity_adv, this, ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindowAdv.setOutsideTouchable(true);
            mPopupWindowAdv.setFocusable(true);
            view_pop_root = mPopupWindowAdv.getContentView();
            // However the popup closes (image tap, cancel button or outside touch), the dismiss
            // listener continues to the notification check.
            mPopupWindowAdv.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    checkNotification(CommonMainActiviy.this);
                }
            });
            ImageView image = view_pop_root.findViewById(R.id.iv_image);
            TextView content = view_pop_root.findViewById(R.id.tv_content);
            TextView title = view_pop_root.findViewById(R.id.tv_title);
            ImageView cancel = view_pop_root.findViewById(R.id.tv_cancel_adv);
            if (bean != null) {
                // Type 1 fills and shows the title and content text, and type 2 loads and shows
                // the image. Other types set no content.
                switch (bean.getType()) {
                    case 1:
                        content.setVisibility(View.VISIBLE);
                        title.setVisibility(View.VISIBLE);
                        content.setText(bean.getContent());
                        title.setText(bean.getTitle());
                        break;
                    case 2:
                        image.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(this, bean.getImg(), image, 0, 0, 0, 0.0F, false);
                        break;
                }
            }
            // Tapping the image routes to the banner's target and then dismisses the popup, which
            // in turn triggers checkNotification.
            image.setOnClickListener(view -> {
                CommonRouter.toCMD(provideContext(), bean);
                advCLose();
            });
            cancel.setOnClickListener(view -> {
                advCLose();
            });
            fitPopupWindowOverStatusBar(mPopupWindowAdv, true);
            // navigation serves only as the anchor view for the window. Gravity.TOP with offsets
            // of 0 and 0 places the popup at the top.
            mPopupWindowAdv.showAtLocation(navigation, Gravity.TOP, 0, 0);
        }

    }

    public void advCLose() {
        if (mPopupWindowAdv != null) { //隐藏之前的弹窗
            mPopupWindowAdv.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 3000 ms falls through to default handling. For example,
        // presses at t=10000 and t=12000 exit, while presses at t=10000 and t=14000 show the hint
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 3000) {
                ToastUtil.showToast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void earnGoldCoinSucceed(EarnGoldCoinBean bean) {
        if (bean != null) {

            //统计
            StatisticsManager.onEvent(provideContext(), bean.isDouble() ? "earn_gold_double" : "earn_gold");

            // Types 1, 3, 4, 6 and 8 each post an EarnGoldCoinSuccessEvent, with type 6 posted as
            // 4. Sign-in (type 3) also carries the sign-in day count and getTimeByHourMin(0, 0).
            // Other types post nothing here.
            switch (bean.getType()) {
                case 1:
                    RxBus.getInstance().post(new EarnGoldCoinSuccessEvent(1));
                    break;
                case 3:
                    //签到
                    RxBus.getInstance().post(new EarnGoldCoinSuccessEvent(3, bean.getSignDays(), DateUtils.getTimeByHourMin(0, 0)));
                    break;
                case 4:
                case 6:
                    RxBus.getInstance().post(new EarnGoldCoinSuccessEvent(4));
                    break;
                case 8:
                    YSLogUtil.i("adv----------------------x--detail");
                    RxBus.getInstance().post(new EarnGoldCoinSuccessEvent(8));
                    break;

            }
            // If there is no common data or earning is off, only a toast is shown. Otherwise the
            // wallet totals are broadcast. Type 2 is marked double. Type 8 ends with a toast: the
            // bean toast when advStatus contains "rts", or a plain message otherwise. Every other
            // type opens the reward result screen.
            if (commonDataBean == null || !commonDataBean.getOpenEarn()) {
                ToastUtil.showToast("成功");
            } else {
                RxBus.getInstance().post(new AccountWalletEvent(bean.getAllGoldValue(), bean.getGoldValue()));
                bean.setAdvChannel(commonDataBean.getAdvChannel());
                if (bean.getType() == 2) {
                    bean.setDouble(true);
                } else if (8 == bean.getType()) {
                    if (commonDataBean.getAdvStatus().contains("rts")) {
                        ToastUtil.showToast(this, bean);
                    } else {
                        ToastUtil.showToast("恭喜完成");
                    }
                    return;
                }
                CommonRouter.toRewardResultActivity(this, bean);
            }
        }
    }

    @Override
    public void modifyParam(ModifyParamsBean bean) {
        // Only types below 10 are handled. The server update runs only when logged in, but the
        // local copy is saved whenever a stored user exists. Only type 4 changes a field, the
        // target volume, before the save.
        if (bean != null && bean.getType() < 10) {
            if (UserManager.isLogin()) {
                getPresenter().modifyUser(bean.getParams(), bean.getType());
            }
            // The cache is reloaded from UserManager when either the account or its user info is
            // missing.
            if (ysAccount == null || userInfo == null) {
                ysAccount = UserManager.getUser();
                userInfo = ysAccount != null ? ysAccount.getUserInfo() : null;
            }
            if (ysAccount != null && userInfo != null) {
                switch (bean.getType()) {
                    case 4:
                        userInfo.setTargetVolume(bean.getTargetVolume());
                        break;
                    default:
                        break;
                }
                UserManager.saveUser(ysAccount);
            }
        }
    }

    @Override
    public void openVideo(VideoEvent event) {
        if (event == null) {
            return;
        }

        // The manager hands its reward video back through the callback so that cleanAdv can
        // recycle it in onDestroy.
        AdvVideoManager.INSTANCE.loadAdv(this, event.getBean(), new AdvVideoManager.OnAdvListener() {
            @Override
            public void onAdvDestroy(RewardVideoAd xm) {
                xmVideo = xm;
            }
        });
    }


    public void cleanAdv() {
        if (xmVideo != null) {
            xmVideo.recycle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cleanAdv();
        // Releases an express splash ad that clearAdv has not already destroyed.
        if (null != ttAdv) {
            ttAdv.destroy();
            ttAdv = null;
        }
    }


    public void toCheckOther() {
        getPresenter().queryNotice();
    }


    /**
     * Only the "water" channel asks the user. The dialog appears when notifications are off for
     * this app, and confirming it requests the notification permission. It is shown on
     * fragmentManager, which is set in createInit.
     */
    public void checkNotification(Context context) {
        //判断是否开启通知
        String channel = context.getResources().getString(R.string.app_channel);
        boolean isOpenNotice = false;
        switch (channel) {

            case "water":
                isOpenNotice = true;
                break;
            default:
                isOpenNotice = false;
                break;
        }
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled() && isOpenNotice) {
            YSDialog dialog = YSDialog.newInstance("", "为了不错过重要的消息通知,请您去设置打开允许通知权限哦", "去打开", "不了");
            dialog.show(fragmentManager, "");
            dialog.setOnDialogListener(new YSDialog.OnDialogListener() {
                @Override
                public void onDialogClick(Boolean isOk) {
                    if (isOk) {
                        StringExt.requestNotificationPermission(CommonMainActiviy.this);

                    }
                }
            });
        }
    }


    /**
     * 设置当前fragment的索引
     */
    @Override
    public void setNavPosition(int navId) {
        if (navId == R.id.nav_one) {
            mCurrentIndex = 0;
        } else if (navId == R.id.nav_two) {
            mCurrentIndex = 1;
        } else if (navId == R.id.nav_three) {
            mCurrentIndex = 2;
        } else if (navId == R.id.nav_four) {
            mCurrentIndex = 3;
        } else if (navId == R.id.nav_five) {
            mCurrentIndex = 4;
        }

        // setBarColor is called for every id, including ids that left mCurrentIndex unchanged.
        setBarColor();
    }

    /**
     * 设置状态栏颜色
     */
    public void setBarColor() {

    }


    public void setCommonData(CommonDataBean commonDataBean) {

        // If there is no bean, earning is off, or no splash config is present, the ad area is
        // hidden and released instead of being loaded.
        if (commonDataBean == null
                || !commonDataBean.getOpenEarn()
                || TextUtils.isEmpty(commonDataBean.getAdvSplash())) {
            clearAdv();
            return;
        }

        //统计
        StatisticsManager.onEvent(provideContext(), "splash");


        // The manager fills advContainer and drives skipView and cardviewHint. Its callback
        // returns the loaded ads and the countdown, which onResume and clearAdv then act on.
        AdvSplashManager.INSTANCE.advSplash(
                this,
                commonDataBean.getAdvSplash(),
                advContainer,
                skipView,
                cardviewHint,
                new AdvSplashManager.OnAdvListener() {
                    @Override
                    public void onAdvDestroy(TTNativeExpressAd tt, SplashAD tx, long secondTime) {
                        ttAdv = tt;
                        txAdv = tx;
                        CommonMainActiviy.this.secondTime = secondTime;
                    }
                }
        );
    }

    @Override
    public void advSplash(AdvEvent event) {
        // Type 0 sets canSkip and clears the ad. Type 1 clears it as well, except for a "tx" event
        // while paused. That case is left to onResume, which clears the ad only if canSkip is
        // already set or the tx countdown is 0.
        switch (event.getType()) {
            case 0:
                advFinish = true;
                canSkip = true;
                clearAdv();
                break;
            case 1:
                switch (event.getChannel()) {
                    case "tx":
                        // tx 广告只在页面未暂停时关闭
                        if (noPause) {
                            advFinish = true;
                            clearAdv();
                        }
                        break;
                    default:
                        advFinish = true;
                        clearAdv();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the page as paused for the "tx" check in advSplash.
        noPause = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        YSLogUtil.i("adv" + "-------------------1---" + secondTime);


        // Example: with txAdv held and secondTime at 0, the ad is cleared. With secondTime at 2,
        // the ad stays up unless canSkip was already set.
        if (null != txAdv && secondTime == 0) {
            canSkip = true;
        }

        if (canSkip) {
            clearAdv();
        }

        noPause = true;
    }


    /**
     * Repeated calls only hide the views again, because the ads are nulled after release. The
     * method needs the views found in createInit.
     */
    private void clearAdv() {
        skipView.setVisibility(View.GONE);
        if (null != ttAdv) {
            ttAdv.destroy();//摧毁广告
            ttAdv = null;
        }

        if (null != txAdv) {
            // Dropping the tx reference stops the countdown check in onResume from applying again.
            txAdv = null;
        }

        cardviewHint.setVisibility(View.GONE);
        advContainer.removeAllViews();

        advContainer.setVisibility(View.GONE);
    }

}
