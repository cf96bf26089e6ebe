/*
 * A package-private listener shared by both QQ share classes. params builds the bundle the Tencent
 * SDK reads, and the three callbacks toast success, failure with the SDK's message, or cancel.
 */
package com.ralbedor.healthserviceresident.utils.share;

import android.os.Bundle;

import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * The outcome of a QQ or Qzone share, shown as a toast; and the share's parameters.
 */
class ShareUiListener implements IUiListener {

    static Bundle params(String title, String summary, String url, String imageUrl) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", summary);
        // The page link goes under the "targetUrl" key, while the other keys match their argument
        // names.
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        return params;
    }

    @Override
    public void onComplete(Object response) {
        ToastUtil.showShortToast("分享成功");
    }

    @Override
    public void onError(UiError error) {
        ToastUtil.showShortToast("分享失败：" + error.errorMessage);
    }

    @Override
    public void onCancel() {
        ToastUtil.showShortToast("分享已取消");
    }
}
