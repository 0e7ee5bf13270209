// Stand-in for the Mimo advert SDK (com.miui.zeus.mimo.sdk), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.miui.zeus.mimo.sdk;

import android.view.View;
import android.view.ViewGroup;

import com.ixvatia.stub.ads.AdStub;

public class BannerAd {
    private String posId;
    private View view;

    public void loadAd(String posId, final BannerLoadListener listener) {
        this.posId = posId;
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoadSuccess();
            }
        });
    }

    public void showAd(ViewGroup container, final BannerInteractionListener listener) {
        view = AdStub.placeholder(container.getContext(), "AD " + posId, 0, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // onAdShow and onRenderSuccess fire as soon as the view is added, and onRenderFail is
        // never called, whereas the real SDK can report a failed render.
        listener.onAdShow();
        listener.onRenderSuccess();
    }

    public void destroy() {
        AdStub.remove(view);
        view = null;
    }

    public interface BannerLoadListener {
        void onAdLoadFailed(int errorCode, String errorMsg);

        void onBannerAdLoadSuccess();
    }

    public interface BannerInteractionListener {
        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int errorCode, String errorMsg);

        void onAdClick();

        void onAdShow();
    }
}
