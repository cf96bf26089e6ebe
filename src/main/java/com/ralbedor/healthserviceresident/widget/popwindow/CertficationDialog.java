/*
 * Configures a NoticeDialog as a certification prompt, with the input row hidden and fixed text
 * and button labels.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralbedor.healthserviceresident.activity.CertificationActivity;

/**
 * Asks a resident who is not certified to certify: 去认证 opens the certification screen.
 */
public class CertficationDialog extends NoticeDialog {

    public CertficationDialog(final Activity activity) {
        super(activity);
        setLinearLayoutInputVisible(false);
        setNoticeContent("您还未进行实名认证，实名认证后可使用更多健康服务。");
        setCancelButtonText("以后再说");
        setSubmitButtonText("去认证");
        // Replaces the base dismiss handler, so this handler closes the dialog itself after
        // opening CertificationActivity; the cancel button keeps the base dismiss.
        setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, CertificationActivity.class));
                dismiss();
            }
        });
    }
}
