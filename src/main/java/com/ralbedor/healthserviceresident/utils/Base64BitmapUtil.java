/*
 * Encodes a bitmap as a single Base64 string by way of an in-memory PNG.
 */
package com.ralbedor.healthserviceresident.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class Base64BitmapUtil {

    /**
     * The bitmap as a PNG, in Base64.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the whole string on one line with no newline characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
