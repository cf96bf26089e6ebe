/*
 * Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask), a billing service that can't be had
 * here. No payment is made: payV2 answers as if the resident cancelled (resultStatus 6001).
 * Only tests may put another answer in its place.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The answer of payV2; replaced by tests only. */
    public static Map<String, String> answer = unpaid();

    public PayTask(Activity activity) {
    }

    public static Map<String, String> unpaid() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return new HashMap<>(answer);
    }
}
