package com.ixvatia.library.module.mine;

/**
 * An entry of Mine's list (assets setparam.json); cmd says where a click goes.
 */
public class MineParamBean {
    private String name;
    private String img;
    private String cmd;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCmd() {
        return cmd;
    }
}
