package com.ixvatia.library.event;

/**
 * type 1: check for an update.
 */
public class CommonEvent {
    private int type;

    public CommonEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
