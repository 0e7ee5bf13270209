// Stand-in for the GDT advert SDK (com.qq.e), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
    void onADClicked();
}
