// Stand-in for the Pangle advert SDK (com.bytedance.sdk.openadsdk), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.ixvatia.stub.ads.AdStub;

/**
 * Wraps one placeholder view per ad; in this stub render always reports success at the slot's
 * size, whereas in the SDK rendering can fail.
 */
public class TTNativeExpressAd {
    private final View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = AdStub.placeholder(context, "AD " + slot.codeId, slot.width, slot.height, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAdClicked(v, 0);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRenderSuccess(view, slot.width, slot.height);
            }
        });
    }

    public void destroy() {
        listener = null;
        AdStub.remove(view);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onRenderSuccess(View view, float width, float height);
    }
}
