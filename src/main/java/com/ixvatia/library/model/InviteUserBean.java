/*
 * Read-only invitee record holding name, avatar URL and creation time as strings, with no setters.
 */
package com.ixvatia.library.model;

public class InviteUserBean {
    private String userName;
    private String imgUrl;
    private String createTime;

    public String getUserName() {
        return userName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCreateTime() {
        return createTime;
    }
}
