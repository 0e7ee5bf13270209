// Stand-in for the Mimo advert SDK (com.miui.zeus.mimo.sdk), written from its callers: loads succeed on the main thread, adverts are placeholder views.
// Only named as a field type by the code; never loaded.
package com.miui.zeus.mimo.sdk;

public class InterstitialAd {
}
