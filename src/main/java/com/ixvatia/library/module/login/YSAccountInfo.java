/*
 * Holds the login state. platform and userId come from the constructor. userInfo and wxInfo have
 * no setters here, so an instance built with the constructor carries neither and both stay null.
 */
package com.ixvatia.library.module.login;

/**
 * The logged-in account. platform 5: WeChat login; 0 or -1 (posted on logout): logged out.
 */
public class YSAccountInfo {
    private int platform;
    private String userId;
    private UserInfo userInfo;
    private WeChatUserInfo wxInfo;

    public YSAccountInfo(int platform, String userId) {
        this.platform = platform;
        this.userId = userId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public WeChatUserInfo getWxInfo() {
        return wxInfo;
    }
}
