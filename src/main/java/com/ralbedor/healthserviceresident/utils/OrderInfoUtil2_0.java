/*
 * Prepares a payment order request: buildOrderParamMap fills in the fixed parameters,
 * buildOrderParam makes the URL-encoded query, and getSign signs the raw pairs, sorted, with an
 * RSA private key. getSign's result begins with "sign=", so it can follow the query after an "&".
 * Both calls must use the same map, since the signature covers exactly its pairs.
 */
package com.ralbedor.healthserviceresident.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds and signs an Alipay app-pay order string (the Alipay demo's order of 0.01 yuan).
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2) {
        // One instant feeds both the trade number and the timestamp, so they agree; the trade
        // number has millisecond resolution, so two orders built in the same millisecond share it.
        Date now = new Date();
        // LinkedHashMap keeps insertion order, and buildOrderParam writes the pairs in that order;
        // getSign sorts its own copy of the keys.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("app_id", appId);
        params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\"0.01\","
                + "\"subject\":\"签约服务费\",\"out_trade_no\":\"" + new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(now) + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // The same flag must go to getSign: RSA2 selects SHA256WithRSA there, and RSA selects
        // SHA1WithRSA.
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
        params.put("version", "1.0");
        return params;
    }

    /** key=value pairs, values URL-encoded, joined by "&". */
    public static String buildOrderParam(Map<String, String> params) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            pairs.add(e.getKey() + "=" + encode(e.getValue()));
        }
        return TextUtils.join("&", pairs);
    }

    /** "sign=" and the URL-encoded signature of the pairs sorted by key, with the PKCS#8 key. */
    public static String getSign(Map<String, String> params, String privateKey, boolean rsa2) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Keys sort in String natural order, and the values are signed raw, not URL-encoded as
        // they are in the query.
        Collections.sort(keys);
        List<String> pairs = new ArrayList<>();
        for (String key : keys) {
            pairs.add(key + "=" + params.get(key));
        }
        try {
            // The key text is Base64 of a PKCS#8 key; DEFAULT decoding also accepts line breaks in
            // it.
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(TextUtils.join("&", pairs).getBytes("UTF-8"));
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unreadable key, gives an empty "sign=" instead of an
            // exception, with the stack trace printed.
            return "sign=";
        }
    }

    private static String encode(String value) {
        try {
            // URLEncoder uses form encoding, so a space becomes "+" and a "{" becomes "%7B".
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
