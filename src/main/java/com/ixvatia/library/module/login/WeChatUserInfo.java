package com.ixvatia.library.module.login;

/**
 * WeChat's user profile (sns/userinfo), in WeChat's JSON names.
 */
public class WeChatUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
