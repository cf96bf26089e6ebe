/*
 * Shows a screen whose content view is the toolbar layout; onCreate sets up that toolbar and
 * writes the title 家庭组 into it.
 */
package com.ralbedor.healthserviceresident.activity.familygroup;

import android.os.Bundle;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 家庭组（首页没有通往此处的入口）。
 */
public class FamilyGroupListActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setToolBar and the title lookup both need this layout set first.
        setContentView(R.layout.include_toolbar);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("家庭组");
    }
}
