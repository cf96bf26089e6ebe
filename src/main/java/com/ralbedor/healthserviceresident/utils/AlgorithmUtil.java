/*
 * Hashes text with the platform MessageDigest; each of the 16 digest bytes becomes two hex
 * characters, so the result has 32.
 */
package com.ralbedor.healthserviceresident.utils;

import java.security.MessageDigest;

public class AlgorithmUtil {

    /**
     * The MD5 of the UTF-8 text, in lower-case hex.
     */
    public static String MD5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns the signed byte into 0–255, so a byte of -1 prints as "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
