/*
 * Hosts the certification fragment in R.id.fl_content under the standard toolbar.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.fragment.certification.CertificationFragment;

/**
 * 实名认证: hosts CertificationFragment, which closes this screen once the resident is certified.
 */
public class CertificationActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("实名认证");
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, CertificationFragment.newInstance()).commit();
        }
    }
}
