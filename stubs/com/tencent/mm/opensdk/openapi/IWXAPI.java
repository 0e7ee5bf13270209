// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from its callers; plays the WeChat app.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public class IWXAPI {
    private static final String TYPE = "_wxapi_command_type", ERR = "_wxapi_baseresp_errcode",
            CODE = "_wxapi_sendauth_resp_token";
    private final Context context;

    IWXAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean registerApp(String appId) {
        return WXAPIFactory.wxAppInstalled;
    }

    public boolean isWXAppInstalled() {
        return WXAPIFactory.wxAppInstalled;
    }

    public int getWXAppSupportAPI() {
        return WXAPIFactory.wxAppInstalled ? 0x28000000 : 0;
    }

    /**
     * WeChat answers at once: the app's wxapi.WXEntryActivity is started with the response. It plays
     * one WeChat account per install, made once and kept with the app's data; a sign-in's code is
     * "account.nonce", fresh each time, and the OAuth stand-in gives every code of an account its openid.
     */
    public boolean sendReq(BaseReq req) {
        if (!WXAPIFactory.wxAppInstalled) return false;
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(TYPE, req.getType())
                .putExtra(ERR, BaseResp.ErrCode.ERR_OK);
        if (req instanceof SendAuth.Req) {
            SharedPreferences prefs = context.getSharedPreferences("wechat.stub", Context.MODE_PRIVATE);
            String account = prefs.getString("account", null);
            if (account == null) prefs.edit().putString("account", account = random()).apply();
            intent.putExtra(CODE, account + "." + random());
        }
        context.startActivity(intent);
        return true;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        int type = intent.getIntExtra(TYPE, 0);
        BaseResp resp;
        if (type == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra(CODE);
            resp = auth;
        } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            resp = new SendMessageToWX.Resp();
        } else {
            return false;
        }
        resp.errCode = intent.getIntExtra(ERR, BaseResp.ErrCode.ERR_OK);
        handler.onResp(resp);
        return true;
    }
}
