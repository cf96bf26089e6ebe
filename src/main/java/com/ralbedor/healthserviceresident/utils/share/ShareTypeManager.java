/*
 * Builds web-page share parameters, looks up the platform by its ShareSDK name, attaches a
 * listener whose three outcomes become toasts, and then starts the share.
 */
package com.ralbedor.healthserviceresident.utils.share;

import android.app.Activity;

import com.ralbedor.healthserviceresident.utils.ToastUtil;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a web page to a ShareSDK platform (WeChat friends or moments) by its name.
 */
public class ShareTypeManager {

    private final Activity activity;

    public ShareTypeManager(Activity activity) {
        this.activity = activity;
    }

    public void shareShow(String title, String titleUrl, String text, String url, String platformName) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setTitleUrl(titleUrl);
        params.setText(text);
        params.setUrl(url);
        // platformName must be a platform name registered with ShareSDK.
        Platform platform = ShareSDK.getPlatform(platformName);
        // Each call sets a new listener, replacing the one a previous share left on the platform.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                showResult("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                showResult("分享失败：" + t.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                showResult("分享已取消");
            }
        });
        platform.share(params);
    }

    private void showResult(final String text) {
        // ShareSDK callbacks can arrive off the main thread, so each toast is posted to the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast(text);
            }
        });
    }
}
