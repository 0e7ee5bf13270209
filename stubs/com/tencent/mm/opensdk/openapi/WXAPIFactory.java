// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from its callers; plays the WeChat app.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    static boolean wxAppInstalled = true;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI(context);
    }

    /** Test switch: whether the WeChat app is on this device (it is unless a test says not). */
    public static void setWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }
}
