/*
 * Holds one lazily created WeChat IWXAPI. The first getInstance call reads the app id through
 * StringUtil, creates the API on the application context and registers the app. Later calls reuse
 * that instance and ignore the context they pass. login and shareFriendsImage only send requests,
 * and neither returns the outcome to its caller.
 */
package com.ixvatia.library.manager;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvatia.library.utils.StringUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in and sharing. Answers arrive in the app's wxapi.WXEntryActivity.
 */
public class WeChatManager {
    private static WeChatManager instance;
    private final IWXAPI api;

    private WeChatManager(Context context) {
        String appId = StringUtil.getWeChatAppid(context);
        // Uses the application context so the long-lived singleton does not keep the caller's
        // activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    /**
     * Synchronized so two threads calling at once cannot both build and register an instance.
     */
    public static synchronized WeChatManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatManager(context);
        }
        return instance;
    }

    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time in milliseconds gives each auth request its own state value.
        req.state = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    public boolean iSWXAppInstalledAndSupported() {
        // True only if WeChat is installed and reports a supported API level above 0.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
    }

    /**
     * timeline true shares to Moments, false to a chat.
     */
    public void shareFriendsImage(Bitmap bitmap, boolean timeline) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The "img" prefix plus milliseconds gives each share request its own transaction id.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = new WXMediaMessage(new WXImageObject(bitmap));
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
