/*
 * Shows the elderly constitution test screen: start launches it from a Context with a plain
 * Intent, and onCreate inflates the layout, sets up the toolbar through the base class and writes
 * the title.
 */
package com.ralbedor.healthserviceresident.activity.constitution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 老年人体质测评: the screen the constitution test opens for residents aged 65 or over.
 */
public class ConstitutionTestListActivity extends BaseCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConstitutionTestListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because setToolBar and the findViewById call after it both
        // look up views inside it.
        setContentView(R.layout.activity_constitution_test_list);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("老年人体质测评");
    }
}
