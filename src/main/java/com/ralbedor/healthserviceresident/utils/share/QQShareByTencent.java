/*
 * Packs title, summary, target and image URLs through ShareUiListener.params and hands them to the
 * SDK's shareToQQ from the given activity.
 */
package com.ralbedor.healthserviceresident.utils.share;

import android.app.Activity;

import com.tencent.tauth.Tencent;

/**
 * Shares a web page to a QQ friend through the Tencent SDK.
 */
public class QQShareByTencent {

    private final Activity activity;
    private final Tencent tencent;
    /**
     * One listener is reused for every share from this instance and turns each outcome into a
     * toast.
     */
    private final ShareUiListener listener = new ShareUiListener();

    public QQShareByTencent(Activity activity, Tencent tencent) {
        this.activity = activity;
        this.tencent = tencent;
    }

    public void shareToQQ(String title, String summary, String url, String imageUrl) {
        tencent.shareToQQ(activity, ShareUiListener.params(title, summary, url, imageUrl), listener);
    }
}
