package com.ralbedor.healthserviceresident.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * The resident's groups. Known by name only: the screen with its title.
 */
public class MyTeamListActivity extends BaseCompatActivity {

    /**
     * @param itemType the messaging kit's kind of team listed; there is one kind here
     */
    public static void start(Activity activity, int itemType) {
        activity.startActivity(new Intent(activity, MyTeamListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_plain);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("群组");
    }
}
