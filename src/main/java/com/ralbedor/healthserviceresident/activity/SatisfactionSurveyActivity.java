package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;

/**
 * The satisfaction survey. Known by name only: the screen with its title.
 */
public class SatisfactionSurveyActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_plain);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("满意度调查");
    }
}
