package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Acts on a scanned code: a doctor's code (the doctor's id) opens the doctor's team, any other
 * text is not recognised.
 */
public class QRCodeHandle {

    public QRCodeHandle(Activity activity, String content) {
        if (!TextUtils.isEmpty(content) && content.matches("[A-Za-z0-9_-]+")) {
            CommonRequestUtil.getDocGroupInfoWithDocId(activity, content);
        } else {
            ToastUtil.showLongToast("无法识别该二维码：" + content);
        }
    }
}
