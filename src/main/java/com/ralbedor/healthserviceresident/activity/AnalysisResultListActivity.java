/*
 * Shows a bare 健康评估 screen with a back arrow and no content below the toolbar.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;

/**
 * 健康评估（首页没有通往此处的入口）。
 */
public class AnalysisResultListActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout holds only the toolbar, and setToolBar below finds R.id.toolbar in it.
        setContentView(R.layout.include_toolbar);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("健康评估");
    }
}
