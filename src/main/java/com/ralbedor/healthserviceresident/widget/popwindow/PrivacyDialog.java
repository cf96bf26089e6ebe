/*
 * Configures a NoticeDialog for a privacy-policy update. The cancel button opens the policy in
 * WebViewActivity, and the submit button posts an agreement to the server. Both base dismiss
 * handlers are replaced, so neither button closes the dialog by itself; only a successful
 * agreement does.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.view.View;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

import okhttp3.Call;

/**
 * Tells of a new privacy policy: 查看 opens it, 同意 tells the server that the resident agrees to
 * it and closes the notice.
 */
public class PrivacyDialog extends NoticeDialog {

    public PrivacyDialog(final Activity activity, final String url) {
        super(activity);
        setLinearLayoutInputVisible(false);
        setTitle("隐私政策更新");
        setNoticeContent("我们更新了隐私政策，请您阅读并同意后继续使用。");
        setCancelButtonText("查看");
        setSubmitButtonText("同意");
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the policy while the dialog stays up, so the resident comes back to the
                // same notice.
                WebViewActivity.start(activity, "隐私政策", url, "隐私政策", url, "隐私政策", false);
            }
        });
        setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });
    }

    /**
     * Posts the default RequestEntity headers and body to the agree-policy endpoint.
     */
    private void agree() {
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.postString().url(Contants.APIURL.POST_AGREEPRIMACYPOLICY.getUrl()).headers(requestEntity.getHeader())
                .content(requestEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // A network failure only shows a toast; the dialog stays open so agreeing can be
                // retried.
                ToastUtil.showLongToast("网络错误，请稍后重试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                // Closes only on an OK response; any other response shows the server's error
                // message and keeps the dialog open.
                if (response.isOK()) {
                    dismiss();
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }
}
