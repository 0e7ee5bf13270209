/*
 * Shows one banner ad. On create it loads an ad for a token read from a string resource, and once
 * loading succeeds it displays the ad inside the aa view; a failed load only logs the error
 * message.
 */
package com.ixvatia.library.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.ixvatia.library.R;
import com.ixvatia.library.utils.YSLogUtil;

public class AdvActivity extends AppCompatActivity {

    FrameLayout aa;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv2);
        aa = findViewById(R.id.aa);
       String tokenBanner =  getResources().getString(R.string.xm_banner_mine);
        // The ad is a local captured by the load callback, so showAd runs on the same instance
        // that loaded it.
        BannerAd bannerAd = new BannerAd();
        bannerAd.loadAd(tokenBanner, new BannerAd.BannerLoadListener() {

            @Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                YSLogUtil.i("xm--------------------------"+errorMsg);
            }

            @Override
            public void onBannerAdLoadSuccess() {
                bannerAd.showAd(aa, mBannerInteractionListener);
            }
        });
    }


    /**
     * showAd receives this listener, and every one of its callbacks is empty, so clicks, renders,
     * shows and dismissals trigger nothing on this screen.
     */
    private BannerAd.BannerInteractionListener mBannerInteractionListener = new BannerAd.BannerInteractionListener() {

        @Override
        public void onAdDismiss() {
        }

        @Override
        public void onRenderSuccess() {
        }

        @Override
        public void onRenderFail(int errorCode, String errorMsg) {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdShow() {
        }
    };

    /**
     * CommonRouter.toAd uses this intent to open the screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AdvActivity.class);
    }

}
