package com.ixvatia.library.event;

/**
 * Splash advert state on RxBus: type 0 skipped, type 1 closed; channel is the advert network ("tt", "tx", ...).
 */
public class AdvEvent {
    private int type;
    private String channel;

    public AdvEvent(int type, String channel) {
        this.type = type;
        this.channel = channel;
    }

    public int getType() {
        return type;
    }

    public String getChannel() {
        return channel;
    }
}
