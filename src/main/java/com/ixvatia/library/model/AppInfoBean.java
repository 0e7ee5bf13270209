/*
 * Read-only app record holding name, package name, APK URL, store and icon. It has no setters, so
 * a parser fills the fields from outside.
 */
package com.ixvatia.library.model;

public class AppInfoBean {
    private String appName;
    private String appPkName;
    private String apkUrl;
    private String store;
    private String appIcon;

    public String getAppName() {
        return appName;
    }

    public String getAppPkName() {
        return appPkName;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getStore() {
        return store;
    }

    public String getAppIcon() {
        return appIcon;
    }
}
