package com.ixvatia.library.module.earn;

/**
 * Gold was earned for a reward of this type; a sign-in (type 3) also carries the sign days and the day's time.
 */
public class EarnGoldCoinSuccessEvent {
    private int type;
    private int signDays;
    private long time;

    public EarnGoldCoinSuccessEvent(int type) {
        this.type = type;
    }

    public EarnGoldCoinSuccessEvent(int type, int signDays, long time) {
        this.type = type;
        this.signDays = signDays;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public int getSignDays() {
        return signDays;
    }
}
