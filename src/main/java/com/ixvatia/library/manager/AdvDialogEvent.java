package com.ixvatia.library.manager;

/**
 * Posted on RxBus when an advert's detail page is opened.
 */
public class AdvDialogEvent {
}
