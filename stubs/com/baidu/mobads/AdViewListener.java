// Stand-in for the Baidu advert SDK (com.baidu.mobads), written from its callers: loads succeed on the main thread, adverts are placeholder views.
package com.baidu.mobads;

public interface AdViewListener {
    void onAdClick();
}
