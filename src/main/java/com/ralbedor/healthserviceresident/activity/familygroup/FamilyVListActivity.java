/*
 * Opens the family members screen for a result and passes, in the "data" extra, whether it is for
 * choosing. onCreate reads that flag to pick the title: 选择家庭成员 when choosing, 家庭成员 otherwise.
 */
package com.ralbedor.healthserviceresident.activity.familygroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * The family group's members, to view or (choose) to pick one. Reached only under a package
 * name holding "beichen".
 */
public class FamilyVListActivity extends BaseCompatActivity {

    public static void startForResult(Activity activity, boolean choose, int requestCode) {
        Intent intent = new Intent(activity, FamilyVListActivity.class);
        // onCreate reads this key with false as the default, so an Intent without it shows the
        // view-only title.
        intent.putExtra("data", choose);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_v_list);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getBooleanExtra("data", false) ? "选择家庭成员" : "家庭成员");
    }
}
