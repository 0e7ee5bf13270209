package com.ixvatia.library.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvatia.library.module.login.UserInfo;
import com.ixvatia.library.module.login.YSAccountInfo;
import com.ixvatia.library.utils.MmkvUtil;

/** The logged-in account, kept as JSON in MMKV so it survives restarts. */
public class UserManager {
    private static final String KEY_ACCOUNT = "account";

    public interface CallBack {
        void onLogged();
    }

    public static boolean saveUser(YSAccountInfo info) {
        return info != null && MmkvUtil.putString(KEY_ACCOUNT, new Gson().toJson(info));
    }

    public static YSAccountInfo getUser() {
        String json = MmkvUtil.getString(KEY_ACCOUNT, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, YSAccountInfo.class);
    }

    public static UserInfo getUserInfo() {
        YSAccountInfo user = getUser();
        return user != null ? user.getUserInfo() : null;
    }

    /** The user's id, "" when logged out. */
    public static String getUserId() {
        YSAccountInfo user = getUser();
        return user != null && user.getUserId() != null ? user.getUserId() : "";
    }

    /** The WeChat openid of the user, null when unknown. */
    public static String getOpenId() {
        YSAccountInfo user = getUser();
        return user != null && user.getWxInfo() != null ? user.getWxInfo().getOpenid() : null;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static void logout() {
        MmkvUtil.putString(KEY_ACCOUNT, null);
    }

    /** Runs the callback when logged in, otherwise opens the login screen. */
    public static void checkLogin(Context context, CallBack callBack) {
        if (isLogin()) {
            callBack.onLogged();
        } else {
            CommonRouter.toLoginActivity(context);
        }
    }
}
