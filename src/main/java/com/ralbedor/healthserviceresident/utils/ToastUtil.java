/*
 * Shows toasts with the application context from MyApplication, so callers need no Activity, and
 * the two shorthands fix the duration.
 */
package com.ralbedor.healthserviceresident.utils;

import android.widget.Toast;

import com.ralbedor.healthserviceresident.activity.MyApplication;

public class ToastUtil {

    public static void showToast(String text, int duration) {
        Toast.makeText(MyApplication.getInstance(), text, duration).show();
    }

    public static void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }
}
