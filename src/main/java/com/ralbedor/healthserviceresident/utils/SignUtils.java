package com.ralbedor.healthserviceresident.utils;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The encryption of a request's business content, read back by the server.
 */
public class SignUtils {

    /**
     * Encrypts the content with AES and answers it in Base64. The key's bytes are zero-padded to
     * 16, 24 or 32 bytes and the iv's to 16 (longer ones are cut). PKCS7 padding is PKCS5 padding
     * for AES's 16-byte blocks, under the name the JVM knows.
     */
    public static String aesEncrypt(String content, String charset, String transformation, String key, String iv) throws Exception {
        byte[] keyBytes = key.getBytes(charset);
        int keyLength = keyBytes.length <= 16 ? 16 : keyBytes.length <= 24 ? 24 : 32;
        Cipher cipher = Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyBytes, keyLength), "AES"),
                new IvParameterSpec(Arrays.copyOf(iv.getBytes(charset), 16)));
        return Base64.encodeToString(cipher.doFinal(content.getBytes(charset)), Base64.NO_WRAP);
    }
}
