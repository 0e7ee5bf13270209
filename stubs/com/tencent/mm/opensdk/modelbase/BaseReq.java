// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from its callers; plays the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
