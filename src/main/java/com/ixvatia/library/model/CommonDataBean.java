/*
 * Parcelable holder for the server's earning and advert switches, so the object can be passed in
 * an Intent. EarnActivity reads it back with getParcelableExtra and uses openEarn to choose how a
 * task is claimed. Some fields have setters and others are read-only.
 */
package com.ixvatia.library.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Server switches for earning and adverts (commonData), cached by StringUtil.setCommonData.
 * advStatus holds flags matched by substring ("cmb", "cma", "cme", "rts").
 */
public class CommonDataBean implements Parcelable {
    private boolean openEarn;
    private String advSplash;
    private String advStatus;
    private String advChannel;
    private int advResult;
    private int dialogValue;
    private int videoValue;
    private int goldSort;

    public CommonDataBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any new field must be added
     * at the same position in both methods, or every value after it is read into the wrong field.
     */
    protected CommonDataBean(Parcel in) {
        // A Parcel has no plain boolean write here, so the flag travels as one byte; any nonzero
        // byte reads as true.
        openEarn = in.readByte() != 0;
        advSplash = in.readString();
        advStatus = in.readString();
        advChannel = in.readString();
        advResult = in.readInt();
        dialogValue = in.readInt();
        videoValue = in.readInt();
        goldSort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (openEarn ? 1 : 0));
        dest.writeString(advSplash);
        dest.writeString(advStatus);
        dest.writeString(advChannel);
        dest.writeInt(advResult);
        dest.writeInt(dialogValue);
        dest.writeInt(videoValue);
        dest.writeInt(goldSort);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this CREATOR for the object to be rebuilt, for example by
     * getParcelableExtra.
     */
    public static final Creator<CommonDataBean> CREATOR = new Creator<CommonDataBean>() {
        @Override
        public CommonDataBean createFromParcel(Parcel in) {
            return new CommonDataBean(in);
        }

        @Override
        public CommonDataBean[] newArray(int size) {
            return new CommonDataBean[size];
        }
    };

    public boolean getOpenEarn() {
        return openEarn;
    }

    public void setOpenEarn(boolean openEarn) {
        this.openEarn = openEarn;
    }

    public String getAdvSplash() {
        return advSplash;
    }

    public String getAdvStatus() {
        return advStatus;
    }

    public String getAdvChannel() {
        return advChannel;
    }

    public int getAdvResult() {
        return advResult;
    }

    public void setAdvResult(int advResult) {
        this.advResult = advResult;
    }

    public int getDialogValue() {
        return dialogValue;
    }

    public void setDialogValue(int dialogValue) {
        this.dialogValue = dialogValue;
    }

    public int getVideoValue() {
        return videoValue;
    }

    public void setVideoValue(int videoValue) {
        this.videoValue = videoValue;
    }

    public int getGoldSort() {
        return goldSort;
    }
}
