/*
 * Converts dp to pixels and reports the screen size in dp, all from the current display metrics.
 */
package com.ixvatia.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthDP(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Truncates: 1080 px at density 2.75 is 392.7, reported as 392; the height works the same
        // way.
        return (int) (metrics.widthPixels / metrics.density);
    }

    public static int getScreenHeightDP(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }
}
