/*
 * Holds one wallet gold record. GoldRecordPresenter shows its title and creation time, and prints
 * goldValue with a sign.
 */
package com.ixvatia.library.module.wallet;

/**
 * A gold record of the wallet.
 */
public class IncomeDayBean {
    private String title;
    private int goldValue;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public int getGoldValue() {
        return goldValue;
    }

    public String getCreateTime() {
        return createTime;
    }
}
