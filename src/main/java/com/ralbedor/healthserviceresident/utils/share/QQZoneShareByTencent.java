package com.ralbedor.healthserviceresident.utils.share;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Shares a web page to Qzone through the Tencent SDK; its listener also takes the SDK's
 * activity results.
 */
public class QQZoneShareByTencent {

    private final Activity activity;
    private final Tencent tencent;
    private final ShareUiListener mIUiListener = new ShareUiListener();

    public QQZoneShareByTencent(Activity activity, Tencent tencent) {
        this.activity = activity;
        this.tencent = tencent;
    }

    public void shareToQZone(String title, String summary, String url, String imageUrl) {
        tencent.shareToQzone(activity, ShareUiListener.params(title, summary, url, imageUrl), mIUiListener);
    }

    public IUiListener getmIUiListener() {
        return mIUiListener;
    }
}
