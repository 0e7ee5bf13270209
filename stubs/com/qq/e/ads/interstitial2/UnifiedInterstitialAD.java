// Stand-in for the GDT advert SDK (com.qq.e), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
    /** Nothing is held by the stand-in, so there is nothing to release. */
    public void destroy() {
    }
}
