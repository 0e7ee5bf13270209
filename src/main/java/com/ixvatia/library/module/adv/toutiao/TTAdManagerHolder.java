package com.ixvatia.library.module.adv.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle SDK (ISplashActivity, once the policy is accepted) and hands out its manager.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context.getApplicationContext());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
