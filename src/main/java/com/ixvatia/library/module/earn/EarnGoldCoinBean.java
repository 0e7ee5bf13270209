/*
 * Parcelable reward record that carries both the claim and its result. The four-argument
 * constructor sets the claim fields, and EarnActivity adds the task id through setTaskId. The gold
 * amounts, sign days and current times are filled from the server's answer, which EarnPresenter
 * reads as both a task result and the sign-in state. Its Parcel form lets the bean travel in an
 * Intent or Bundle.
 */
package com.ixvatia.library.module.earn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gold reward: posted on RxBus to claim it (type, isDouble, taskId go to advertGold) and filled from the
 * server's answer. hintWifi is the result text, "#" standing for goldValue.
 */
public class EarnGoldCoinBean implements Parcelable {
    private int type;
    private boolean isDouble;
    private int taskId;
    private int subType;
    private int goldValue;
    private int allGoldValue;
    private int signDays;
    private int curTimes;
    private String hintWifi;
    private String hintNoWifi;
    private String advChannel;

    /**
     * Only type, isDouble and the two hints are set; taskId, the gold values, signDays, curTimes,
     * subType and advChannel stay 0 or null until set or parsed.
     */
    public EarnGoldCoinBean(int type, boolean isDouble, String hintWifi, String hintNoWifi) {
        this.type = type;
        this.isDouble = isDouble;
        this.hintWifi = hintWifi;
        this.hintNoWifi = hintNoWifi;
    }

    /**
     * Reads the eleven fields in exactly the order writeToParcel writes them. Any new field must
     * be added at the same position in both methods, or every later field is read into the wrong
     * slot.
     */
    protected EarnGoldCoinBean(Parcel in) {
        type = in.readInt();
        // The boolean travels as one byte; any nonzero byte reads as true.
        isDouble = in.readByte() != 0;
        taskId = in.readInt();
        subType = in.readInt();
        goldValue = in.readInt();
        allGoldValue = in.readInt();
        signDays = in.readInt();
        curTimes = in.readInt();
        hintWifi = in.readString();
        hintNoWifi = in.readString();
        advChannel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeByte((byte) (isDouble ? 1 : 0));
        dest.writeInt(taskId);
        dest.writeInt(subType);
        dest.writeInt(goldValue);
        dest.writeInt(allGoldValue);
        dest.writeInt(signDays);
        dest.writeInt(curTimes);
        dest.writeString(hintWifi);
        dest.writeString(hintNoWifi);
        dest.writeString(advChannel);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this CREATOR for the bean to be rebuilt from a Parcel.
     */
    public static final Creator<EarnGoldCoinBean> CREATOR = new Creator<EarnGoldCoinBean>() {
        @Override
        public EarnGoldCoinBean createFromParcel(Parcel in) {
            return new EarnGoldCoinBean(in);
        }

        @Override
        public EarnGoldCoinBean[] newArray(int size) {
            return new EarnGoldCoinBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public boolean isDouble() {
        return isDouble;
    }

    public void setDouble(boolean isDouble) {
        this.isDouble = isDouble;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getSubType() {
        return subType;
    }

    public int getGoldValue() {
        return goldValue;
    }

    public void setGoldValue(int goldValue) {
        this.goldValue = goldValue;
    }

    public int getAllGoldValue() {
        return allGoldValue;
    }

    public void setAllGoldValue(int allGoldValue) {
        this.allGoldValue = allGoldValue;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public int getCurTimes() {
        // EarnPresenter reads a value of 1 as signed in today.
        return curTimes;
    }

    public void setCurTimes(int curTimes) {
        this.curTimes = curTimes;
    }

    /**
     * Holds the result text, in which "#" stands for goldValue.
     */
    public String getHintWifi() {
        return hintWifi;
    }

    public String getAdvChannel() {
        return advChannel;
    }

    public void setAdvChannel(String advChannel) {
        this.advChannel = advChannel;
    }
}
