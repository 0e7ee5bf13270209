// Stand-in for the Mimo advert SDK (com.miui.zeus.mimo.sdk), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.miui.zeus.mimo.sdk;

import com.ixvatia.stub.ads.AdStub;

public class RewardVideoAd {
    private RewardVideoInteractionListener listener;

    public void loadAd(String posId, final RewardVideoLoadListener loadListener) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                loadListener.onAdLoadSuccess();
            }
        });
    }

    /** The video "plays" at once: present, reward, dismiss (nothing after recycle). */
    public void showAd(RewardVideoInteractionListener interactionListener) {
        listener = interactionListener;
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onAdPresent();
                listener.onReward();
                listener.onAdDismissed();
            }
        });
    }

    public void recycle() {
        listener = null;
    }

    public interface RewardVideoLoadListener {
        void onAdLoadSuccess();
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onReward();

        void onAdDismissed();
    }
}
