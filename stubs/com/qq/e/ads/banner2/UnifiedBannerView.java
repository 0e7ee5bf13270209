// Stand-in for the GDT advert SDK (com.qq.e), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvatia.stub.ads.AdStub;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Context context, String posId, UnifiedBannerADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                // The listener is not told when the advert loads, whereas the real SDK reports a
                // received or missing advert through its listener.
                addView(AdStub.placeholder(getContext(), "AD " + posId, 0, 0, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                }), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
        });
    }

    public void destroy() {
        removeAllViews();
        AdStub.remove(this);
    }
}
