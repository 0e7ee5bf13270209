package com.ixvatia.library.module.login;

/**
 * Login at the app's server with a WeChat account.
 */
public class LoginRequest {
    private String openId;
    private WeChatUserInfo wxInfo;

    public LoginRequest(String openId, WeChatUserInfo wxInfo) {
        this.openId = openId;
        this.wxInfo = wxInfo;
    }
}
