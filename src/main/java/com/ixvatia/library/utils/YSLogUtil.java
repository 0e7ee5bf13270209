package com.ixvatia.library.utils;

import com.ixvatia.library.manager.YSHealth;
import com.orhanobut.logger.Logger;

public class YSLogUtil {

    /**
     * Logs the parts joined, only while YSHealth.openLog is on.
     */
    public static void i(String... msg) {
        if (YSHealth.INSTANCE.getOpenLog()) {
            Logger.i(StringUtil.joinString(msg));
        }
    }
}
