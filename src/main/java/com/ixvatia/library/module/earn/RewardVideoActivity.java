/*
 * Plays a rewarded video ad from one of two ad SDKs and reports whether the reward was earned.
 * onCreate takes the channel from the passed bean or, if that is empty, from stored preferences.
 * It stores the other channel before loading, so launches alternate between the two SDKs. Each SDK
 * listener calls videoReward when the reward is granted and videoClose when the ad closes;
 * videoClose posts the bean on RxBus only if videoReward ran first, and finishes either way.
 */
package com.ixvatia.library.module.earn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.ixvatia.library.R;
import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.manager.UserManager;
import com.ixvatia.library.module.adv.toutiao.TTAdManagerHolder;
import com.ixvatia.library.utils.ScreenUtil;
import com.ixvatia.library.utils.StringUtil;
import com.ixvatia.library.utils.ToastUtil;
import com.ixvatia.library.utils.YSLogUtil;

import java.util.Map;

public class RewardVideoActivity extends AppCompatActivity {

    private TTAdNative mTTAdNative;
    TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set by videoReward and read by videoClose; it decides whether the bean is posted.
     */
    boolean rewardVerify =false;
    String videoChannel;

    EarnGoldCoinBean earnBean;
    RewardVideoAD rewardVideoAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_video);
        ButterKnife.bind(this);
        earnBean = getIntent().getParcelableExtra("earnBean");
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        if (earnBean != null) {
            videoChannel = earnBean.getAdvChannel();
        }
        // A channel on the bean wins; the stored channel is used only when the bean is null or its
        // channel is empty.
        if (TextUtils.isEmpty(videoChannel)) {
            videoChannel = StringUtil.getAdvVideoChannel(this);
        }
        // "tx" stores "tt" and "tt" stores "tx" before loading, so the next launch without a bean
        // channel uses the other SDK. "bd" and unlisted values load nothing, and the activity
        // stays open.
        switch (videoChannel) {
            case "tx":
                StringUtil.setAdvVideoChannel(this,"tt");
                toTXVideo();
                break;
            case "tt":
                YSLogUtil.i("tt-----------------------" + videoChannel);
                StringUtil.setAdvVideoChannel(this,"tx");
                toTTVideo();
                break;
            case "bd":
                break;
        }
    }
    public static Intent newIntent(Context context, EarnGoldCoinBean earnBean) {
        Intent intent = new Intent(context, RewardVideoActivity.class);
        intent.putExtra("earnBean", earnBean);
        return intent;
    }

    public void toTXVideo() {
        String videoId = getResources().getString(R.string.tx_video);
        // The video is shown as soon as onVideoCached fires, and onReward and onADClose feed
        // videoReward and videoClose.
        rewardVideoAD = new RewardVideoAD(this, videoId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                ToastUtil.showToast("正在加载...");
            }

            @Override
            public void onVideoCached() {
                rewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                videoReward();
            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                videoClose();
            }

            @Override
            public void onError(AdError adError) {

            }
        }, true);
        // Loading starts here; the listener above then drives showing and closing.
        rewardVideoAD.loadAD();
    }

    public void toTTVideo() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        // Replaces the native loader made in onCreate with one bound to the application context.
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());

        String ttId = getResources().getString(R.string.tt_video);
        //创建激励视频广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ttId) //广告位id
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setExpressViewAcceptedSize(ScreenUtil.getScreenHeightDP(this), ScreenUtil.getScreenWidthDP(this))
                .setUserID(String.valueOf(UserManager.getUserId()))//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        // The load callback stores the ad and attaches its interaction listener; the cached
        // callbacks then show it.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // On error, an ad kept from an earlier load in this activity is shown if there is
                // one.
                YSLogUtil.i("onError-----------------------" + message);
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(RewardVideoActivity.this);
                }
            }

            @Override
            public void onRewardVideoCached() {
                YSLogUtil.i("onRewardVideoCached-----------------------");
                // Relies on onRewardVideoAdLoad having already stored mttRewardVideoAd.
                mttRewardVideoAd.showRewardVideoAd(RewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (ad != null) {
                    ad.showRewardVideoAd(RewardVideoActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setShowDownLoadBar(true);
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onRewardVerify(boolean verify, int rewardAmount, String rewardName) {
                        // Only a verified reward sets the flag; a failed verification leaves
                        // videoClose to close without posting.
                        if (verify) videoReward();
                    }

                    @Override
                    public void onAdClose() {
                        videoClose();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void videoReward() {
        rewardVerify=true;
    }

    public void videoClose() {
        // The bean goes out only when a reward callback came before the close; a close with no
        // prior reward finishes without posting.
        if(earnBean!=null && rewardVerify)
            RxBus.getInstance().post(earnBean);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the transition when the activity closes.
        overridePendingTransition(0, 0);
    }
}
