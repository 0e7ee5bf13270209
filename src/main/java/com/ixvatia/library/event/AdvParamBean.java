/*
 * Immutable holder of advert settings read by AdvBannerManager and AdvInsertManager; each manager
 * uses the unit id of the channel it picks, plus the size and count values.
 */
package com.ixvatia.library.event;

/**
 * The unit ids of the four advert networks, the size (dp) and the Pangle height, and how many adverts to load.
 */
public class AdvParamBean {
    private String ttId;
    private String txId;
    private String bdId;
    private String xmId;
    private int width;
    /**
     * Float, but the insert manager's tx branch truncates it with toInt: 150.7 becomes 150.
     */
    private float height;
    /**
     * Passed with width to loadTT as the tt advert size in both managers; height is not passed
     * there.
     */
    private float ttHeight;
    /**
     * Passed to loadTT and to the insert manager's tx loadAD; that tx handler shows only the first
     * view returned.
     */
    private int count;

    public AdvParamBean(String ttId, String txId, String bdId, String xmId, int width, float height, float ttHeight, int count) {
        this.ttId = ttId;
        this.txId = txId;
        this.bdId = bdId;
        this.xmId = xmId;
        this.width = width;
        this.height = height;
        this.ttHeight = ttHeight;
        this.count = count;
    }

    public String getTtId() {
        return ttId;
    }

    public String getTxId() {
        return txId;
    }

    public String getBdId() {
        return bdId;
    }

    public String getXmId() {
        return xmId;
    }

    public int getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getTtHeight() {
        return ttHeight;
    }

    public int getCount() {
        return count;
    }
}
