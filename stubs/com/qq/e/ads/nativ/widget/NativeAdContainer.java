// Stand-in for the GDT advert SDK (com.qq.e), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
