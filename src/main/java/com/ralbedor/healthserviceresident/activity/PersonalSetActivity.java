/*
 * Settings screen whose logout button asks for confirmation, then clears the session and restarts
 * at the login screen with all earlier screens removed.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

/**
 * Settings: logging out, which returns to the login screen.
 */
public class PersonalSetActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_set);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("设置");
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
    }

    private void showLogoutDialog() {
        final NoticeDialog noticeDialog = new NoticeDialog(this);
        // The input area is hidden so the dialog shows only the question and its two buttons.
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setNoticeContent("确定退出登录吗？");
        noticeDialog.setCancelButtonText("取消");
        noticeDialog.setSubmitButtonText("退出");
        noticeDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                // The session is cleared before the login screen starts, so it opens with no
                // resident.
                UserSession.getInstance().clear();
                Intent intent = new Intent(PersonalSetActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes every earlier activity, the main screen
                // included, so Back cannot return to a logged-in screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
        // Shown centred over this window's decor view.
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
