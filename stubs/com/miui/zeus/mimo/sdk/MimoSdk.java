// Stand-in for the Mimo advert SDK (com.miui.zeus.mimo.sdk), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public final class MimoSdk {
    /** Accepts the start; the stand-in needs no set-up. */
    public static void init(Context context) {
    }
}
