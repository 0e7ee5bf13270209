/*
 * Carries the user's record from the server. Only targetVolume has a setter, so it is the one
 * field that can change after the object is built.
 */
package com.ixvatia.library.module.login;

/**
 * The user at the app's server; gold values arrive as decimal strings.
 */
public class UserInfo {
    private int id;
    private String myCode;
    private int targetVolume;
    /**
     * Kept as a string, so parse it before any arithmetic or comparison.
     */
    private String withdrawGoldValue;
    private String totalGoldValue;

    public int getId() {
        return id;
    }

    public String getMyCode() {
        return myCode;
    }

    public int getTargetVolume() {
        return targetVolume;
    }

    public void setTargetVolume(int targetVolume) {
        this.targetVolume = targetVolume;
    }

    public String getWithdrawGoldValue() {
        return withdrawGoldValue;
    }

    public String getTotalGoldValue() {
        return totalGoldValue;
    }
}
