// Stand-in for the GDT advert SDK (com.qq.e), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.qq.e.ads.nativ;

public class ADSize {
    final int width;
    final int height;

    /** In dp; 0 height wraps the advert. */
    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
