package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.view.View;

import com.ralbedor.healthserviceresident.activity.WebViewActivity;

/**
 * Tells of a new privacy policy: 查看 opens it, 同意 closes the notice.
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
                WebViewActivity.start(activity, "隐私政策", url, "隐私政策", url, "隐私政策", false);
            }
        });
    }
}
