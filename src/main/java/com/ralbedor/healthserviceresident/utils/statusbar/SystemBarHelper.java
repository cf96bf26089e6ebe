/*
 * Switches the status bar to draw over content, with a separate path per API level.
 */
package com.ralbedor.healthserviceresident.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers.
 */
public class SystemBarHelper {

    /**
     * Lets the content draw under a translucent status bar: fully transparent when
     * withoutStatusBarColor is true, otherwise dimmed.
     */
    public static void translucentStatusBar(Activity activity, boolean withoutStatusBarColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the translucent flag lets setStatusBarColor take effect, and
            // DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to paint that color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Lays the content out under the status bar while keeping the insets stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // 0x33000000 is black at alpha 0x33, about 20%.
            window.setStatusBarColor(withoutStatusBarColor ? Color.TRANSPARENT : 0x33000000);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no color API, so withoutStatusBarColor is ignored here. Below KitKat
            // nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
