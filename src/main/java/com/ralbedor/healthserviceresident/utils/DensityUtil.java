/*
 * Reads the current display metrics to convert dp to pixels and to report the screen width.
 */
package com.ralbedor.healthserviceresident.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10.3dp at
        // density 1.5 is 15.45, which becomes 15.
        return (int) (dpValue * getScreenDendity(context) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenDendity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
