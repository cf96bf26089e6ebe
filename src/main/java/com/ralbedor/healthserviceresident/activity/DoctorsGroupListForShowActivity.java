/*
 * Shows a toolbar-only 家医风采 screen with a back arrow; startActivity opens it with no extras.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;

/**
 * 家医风采（首页没有通往此处的入口）。
 */
public class DoctorsGroupListForShowActivity extends BaseCompatActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DoctorsGroupListForShowActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // include_toolbar supplies both R.id.toolbar and the title view, so nothing else is laid
        // out.
        setContentView(R.layout.include_toolbar);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("家医风采");
    }
}
