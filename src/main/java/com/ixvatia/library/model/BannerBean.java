package com.ixvatia.library.model;

/**
 * A notice (queryNotice) or banner: type 1 text, type 2 image; cmd and param route a click.
 */
public class BannerBean {
    private int type;
    private int num;
    private String title;
    private String content;
    private String img;
    private String cmd;
    private ParamBean param;

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getCmd() {
        return cmd;
    }

    public ParamBean getParam() {
        return param;
    }
}
