// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from its callers; plays the WeChat app.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
}
