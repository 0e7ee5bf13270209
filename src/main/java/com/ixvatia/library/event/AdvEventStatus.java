package com.ixvatia.library.event;

/**
 * On RxBus: the discover lists reload when one arrives.
 */
public class AdvEventStatus {
}
