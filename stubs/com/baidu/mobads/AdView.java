// Stand-in for the Baidu advert SDK (com.baidu.mobads), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvatia.stub.ads.AdStub;

/** Loads by itself once made, as the SDK's view does. */
public class AdView extends FrameLayout {
    private AdViewListener listener;

    public AdView(Context context, final String adPlaceId) {
        super(context);
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                addView(AdStub.placeholder(getContext(), "AD " + adPlaceId, 0, 0, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onAdClick();
                    }
                }), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
        });
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
