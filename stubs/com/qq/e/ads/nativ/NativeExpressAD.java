// Stand-in for the GDT advert SDK (com.qq.e), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.ixvatia.stub.ads.AdStub;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(final int count) {
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                List<NativeExpressADView> views = new ArrayList<>();
                // Makes exactly count views every time, whereas the real SDK may return fewer or
                // report that no advert is available.
                for (int i = 0; i < count; i++) {
                    views.add(new NativeExpressADView(context, size, posId, listener));
                }
                listener.onADLoaded(views);
            }
        });
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onADClicked(NativeExpressADView view);
    }
}
