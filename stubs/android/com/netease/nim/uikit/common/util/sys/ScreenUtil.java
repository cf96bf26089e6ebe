/*
 * Stand-in for the messaging UI kit's screen helper: the brightness calls the app makes, done for
 * real on the window and the system settings.
 */
package com.netease.nim.uikit.common.util.sys;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class ScreenUtil {

    /** Sets this window's brightness, 0 to 255. */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        activity.getWindow().setAttributes(params);
    }

    /** The system brightness, 0 to 255. */
    public static int getScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    public static boolean isAutoBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }
}
