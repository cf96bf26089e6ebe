/*
 * Chooses the first screen by whether the session holds a resident: the login screen when it holds
 * none, the main screen otherwise.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.os.Bundle;

import com.ralbedor.healthserviceresident.comm.UserSession;

/**
 * 启动页：没有登录的居民时去登录，否则进入主界面。
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserSession.getInstance().getUserInfo() == null) {
            LoginActivity.startActivity(this);
        } else {
            MainActivity.startActivity(this);
        }
        // Finishes in both cases, so Back never returns here.
        finish();
    }
}
