// Stand-in for the Baidu advert SDK (com.baidu.mobads), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.baidu.mobads;

public final class AdSettings {
    /** Accepted; the stand-in makes no requests. */
    public static void setSupportHttps(boolean support) {
    }
}
