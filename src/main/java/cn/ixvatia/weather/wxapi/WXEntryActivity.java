/*
 * Receives WeChat open SDK callbacks. The launching intent, and any later one, goes to
 * IWXAPI.handleIntent with this activity as handler, and each of onReq and onResp finishes the
 * screen.
 */
package cn.ixvatia.weather.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvatia.library.manager.RxBus;
import com.ixvatia.library.utils.StringUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat delivers its answers here. A granted sign-in is posted on RxBus as the SendAuth.Resp,
 * which LoginPresenter listens for.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, StringUtil.getWeChatAppid(this), true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when a running instance is reused for a new callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not handled here; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only successful sign-in replies are forwarded. A cancelled or denied sign-in, e.g.
        // errCode ERR_USER_CANCEL, and every other response type just close the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getInstance().post(resp);
        }
        finish();
    }
}
