/*
 * Row of the day's income ranking. getItemType lets a BaseQuickAdapter multi-type list choose a
 * layout for each row. The name, avatar, gold and money fields have no setters, so a parser fills
 * them.
 */
package com.ixvatia.library.module.earn;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A ranking row (item type 0) or the end row (item type 1).
 */
public class DayIncomeBean implements MultiItemEntity {
    private int itemType;
    private String userName;
    private String imgUrl;
    private int goldValue;
    private int money;

    /**
     * Sets only the item type; the other fields stay null or 0 unless filled from outside.
     */
    public DayIncomeBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getUserName() {
        return userName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getGoldValue() {
        return goldValue;
    }

    public int getMoney() {
        return money;
    }
}
