// Stand-in for the Baidu advert SDK (com.baidu.mobads), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.baidu.mobads.rewardvideo;

import android.content.Context;

import com.ixvatia.stub.ads.AdStub;

public class RewardVideoAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    public void load() {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoDownloadSuccess();
            }
        });
    }

    /** The video "plays" at once: show, completion (the reward), close. */
    public void show() {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.playCompletion();
                listener.onAdClose(1f);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
