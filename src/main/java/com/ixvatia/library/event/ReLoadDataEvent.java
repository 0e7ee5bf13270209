package com.ixvatia.library.event;

/**
 * Posted on RxBus after the first login so screens reload their data.
 */
public class ReLoadDataEvent {
}
