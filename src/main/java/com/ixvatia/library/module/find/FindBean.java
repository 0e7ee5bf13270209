/*
 * Holds one discover list item. getItemType returns mulType, so a multi-type BaseQuickAdapter
 * picks the row layout from it, and setMulType can switch that layout later.
 */
package com.ixvatia.library.module.find;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A discover item; mulType picks the row layout: 0 normal, 1 advert, 2 big.
 */
public class FindBean implements MultiItemEntity {
    private int mulType;
    private String title;
    private String createTime;
    private String img;
    private String cmd;
    private String description;
    private String url;

    /**
     * Only mulType is set here; every other field stays null.
     */
    public FindBean(int mulType) {
        this.mulType = mulType;
    }

    @Override
    public int getItemType() {
        return mulType;
    }

    public void setMulType(int mulType) {
        this.mulType = mulType;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImg() {
        return img;
    }

    public String getCmd() {
        return cmd;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
