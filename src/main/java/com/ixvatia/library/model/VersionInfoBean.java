/*
 * Read-only update-check result holding the version code, description and download URL as strings,
 * plus the update status.
 */
package com.ixvatia.library.model;

/**
 * status 0: optional update, 1: forced update.
 */
public class VersionInfoBean {
    private String code;
    private String description;
    private String downUrl;
    private int status;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getStatus() {
        return status;
    }
}
