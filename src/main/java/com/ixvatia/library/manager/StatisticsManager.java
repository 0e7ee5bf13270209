/*
 * Static pass-throughs that hand an event id, and optionally a parameter map, directly to Umeng's
 * MobclickAgent.
 */
package com.ixvatia.library.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/** Counts events with Umeng. */
public class StatisticsManager {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        MobclickAgent.onEventObject(context, eventId, params);
    }
}
