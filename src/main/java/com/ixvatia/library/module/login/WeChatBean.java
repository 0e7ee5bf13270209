/*
 * Gson fills accessToken from the JSON key access_token. openid needs no annotation because its
 * field name matches the key.
 */
package com.ixvatia.library.module.login;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's OAuth token answer (sns/oauth2/access_token).
 */
public class WeChatBean {
    @SerializedName("access_token")
    private String accessToken;
    private String openid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }
}
