/*
 * Starts app screens from any module through static helpers, most of which ask the target
 * activity's newIntent factory for an Intent and pass it to Context.startActivity. A few targets
 * are named by class-name string instead, so they resolve inside the running app's package rather
 * than against a compile-time class. toCMD turns a banner's command string into one of these same
 * helpers. No state is kept, so callers only supply a context and whatever extras the target
 * needs.
 */
package com.ixvatia.library.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvatia.library.model.BannerBean;
import com.ixvatia.library.model.CommonDataBean;
import com.ixvatia.library.model.ParamBean;
import com.ixvatia.library.module.AdvActivity;
import com.ixvatia.library.module.earn.EarnActivity;
import com.ixvatia.library.module.earn.EarnGoldCoinBean;
import com.ixvatia.library.module.earn.IncomeRankingActivity;
import com.ixvatia.library.module.earn.RewardResultActivity;
import com.ixvatia.library.module.earn.RewardVideoActivity;
import com.ixvatia.library.module.feedback.FeedbackActivity;
import com.ixvatia.library.module.login.LoginActivity;
import com.ixvatia.library.module.main.AdvSplashActivity;
import com.ixvatia.library.module.setting.AboutActivity;
import com.ixvatia.library.module.setting.SettingActivity;
import com.ixvatia.library.module.share.BindInviteActivity;
import com.ixvatia.library.module.share.InviteListActivity;
import com.ixvatia.library.module.share.ShareActivity;
import com.ixvatia.library.module.story.ApkDownActivity;
import com.ixvatia.library.module.story.StoryActivity;
import com.ixvatia.library.module.wallet.WalletActivity;
import com.ixvatia.library.module.webview.WebViewBean;
import com.ixvatia.library.module.webview.YSWebviewActivity;

/**
 * @desc 公共跳转，涉及到跨模块的跳转和公共页面跳转，在这里配置
 */
public class CommonRouter {

    public static void toAboutActivity(Context context) {
        context.startActivity(AboutActivity.newIntent(context));
    }

    public static void toSettingActivity(Context context) {
        context.startActivity(SettingActivity.newIntent(context));
    }

    public static void toFeedbackActivity(Context context) {
        context.startActivity(FeedbackActivity.newIntent(context));
    }

    public static void toAdvSplashActivity(Context context) {
        context.startActivity(AdvSplashActivity.newIntent(context));
    }

    public static void toYSWebviewActivity(Context context, WebViewBean webViewBean) {
        context.startActivity(YSWebviewActivity.newIntent(context, webViewBean));
    }

    public static void toApkDownActivity(Context context, String url) {
        context.startActivity(ApkDownActivity.newIntent(context, url));
    }

    public static void toShareActivity(Context context) {
        context.startActivity(ShareActivity.newIntent(context));
    }

    public static void toInviteListActivity( Context context) {
        context.startActivity(InviteListActivity.newIntent(context));
    }

    public static void toBindInviteActivity( Context context) {
        context.startActivity(BindInviteActivity.newIntent(context));
    }

    /**
     * Takes an Activity rather than a Context because overridePendingTransition is an Activity
     * method; calling it with 0, 0 right after startActivity switches off the enter and exit
     * animations for this transition.
     */
    public static void toRewardResultActivity(Activity context, EarnGoldCoinBean earnGoldCoinBean) {
        context.startActivity(RewardResultActivity.newIntent(context, earnGoldCoinBean));
        context.overridePendingTransition(0, 0);
    }

    /**
     * Same animation-free launch as toRewardResultActivity, with the bean handed to
     * RewardVideoActivity instead.
     */
    public static void toEarnVideoActivity(Activity context, EarnGoldCoinBean earnGoldCoinBean) {
        context.startActivity(RewardVideoActivity.newIntent(context, earnGoldCoinBean));
        context.overridePendingTransition(0, 0);
    }

    public static void toRewardImageActivity(Activity context, EarnGoldCoinBean earnGoldCoinBean) {
        context.overridePendingTransition(0, 0);
    }

    public static void toWalletActivity(Context context, String withdrawGoldCoin, String totalGoldCoin) {
        context.startActivity(WalletActivity.newIntent(context, withdrawGoldCoin, totalGoldCoin));
    }

    /**
     * Delegates with tag 0, so this is equivalent to toLoginActivity(context, 0).
     */
    public static void toLoginActivity(Context context) {
        context.startActivity(LoginActivity.newIntent(context, 0));
    }

    public static void toLoginActivity(Context context,int tag) {
        context.startActivity(LoginActivity.newIntent(context,tag));
    }

    public static void toIncomeRankingActivity(Context context) {
        context.startActivity(IncomeRankingActivity.newIntent(context));
    }

    public static void toStoryActivity(Context context) {
        context.startActivity(StoryActivity.newIntent(context));
    }

    public static void toEarnActivity(Context context,CommonDataBean commonDataBean) {
        context.startActivity(EarnActivity.newIntent(context,commonDataBean));
    }

    public static void toAd(Context context) {
        context.startActivity(AdvActivity.newIntent(context));
    }

    public static void toRecordActivity(Context context){
        // setClassName with a context looks the class up inside that context's own package, so
        // this only works when the running app declares an activity with this exact name; the
        // compiler cannot check the string.
        Intent intent = new Intent();
        intent.setClassName(context, "com.ixvatia.health.module.home.record.RecordActivity");
        context.startActivity(intent);
    }

    public static void toMainActivity(Context context, String dataString) {
        Intent intent = new Intent();
        // The name is built from the running package, so for package p this targets
        // p.module.main.MainActivity, and the dataString key is the contract that activity reads
        // from.
        intent.setClassName(context, context.getPackageName() + ".module.main.MainActivity");
        intent.putExtra("dataString", dataString);
        context.startActivity(intent);
    }

    public static void toGuideActivity(Context context, boolean isFirst, CommonDataBean commonDataBean) {
        Intent intent = new Intent();
        intent.setClassName(context, context.getPackageName() + ".module.guide.GuideActivity");
        // The bean must be Serializable or Parcelable for this putExtra overload to compile; bean
        // and isFirst are the keys the guide screen has to read back.
        intent.putExtra("bean", commonDataBean);
        intent.putExtra("isFirst", isFirst);
        context.startActivity(intent);
    }

    public static void toCMD(Context context, BannerBean bannerBean){

        // A null banner or null param does nothing, and any command other than webView is ignored;
        // getCmd() must not return null, since switching on a null String throws
        // NullPointerException.
        if (null != bannerBean) {
            switch (bannerBean.getCmd()) {
                case "webView":
                    ParamBean param = bannerBean.getParam();
                    if (null != param) {
                        // Only the param's URL reaches the web view, wrapped in a fresh
                        // WebViewBean.
                        toYSWebviewActivity(context, new WebViewBean(param.getUrl()));
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
