/*
 * Builds one check box per tag in R.array.disease_tags and checks those found in the caller's
 * comma-separated text. The 确定 action is shown only when the caller passed isCommit true. Pressing
 * it returns the checked tags, in array order, with RESULT_OK. Leaving by back sets no result of
 * its own.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Chooses health tags from the ones the app ships (R.array.disease_tags). The tags of the given
 * text ("a,b") start checked; 确定 returns the checked ones.
 */
public class DiseaseChooseActivity extends BaseCompatActivity {

    /**
     * Extra keys shared by the request intent and the result intent; callers read the result under
     * these names.
     */
    public static final String IS_COMMIT_FLAG = "is_commit";
    public static final String DISEASE_CHOOSE_FLAG = "disease_choose";

    /**
     * Filled in onCreate in the order of the tag array and read when 确定 builds the result.
     */
    private final List<CheckBox> checkBoxes = new ArrayList<>();

    /**
     * @param isCommit whether the screen offers 确定 to commit the choice
     */
    public static void fragmentStartForResult(Fragment fragment, String currentText, boolean isCommit, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), DiseaseChooseActivity.class);
        // The prior choice as text such as "a,b", which onCreate splits on commas.
        intent.putExtra("data", currentText);
        intent.putExtra(IS_COMMIT_FLAG, isCommit);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_choose);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择健康标签");

        // String.valueOf turns a missing extra into "null", which splits into one entry and
        // matches no tag unless a tag has that name. Matching is exact: "a, b" yields " b" with a
        // leading space, so tag b stays unchecked.
        List<String> current = Arrays.asList(String.valueOf(getIntent().getStringExtra("data")).split(","));
        LinearLayout llDiseases = (LinearLayout) findViewById(R.id.ll_diseases);
        for (String tag : getResources().getStringArray(R.array.disease_tags)) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(tag);
            checkBox.setChecked(current.contains(tag));
            llDiseases.addView(checkBox);
            checkBoxes.add(checkBox);
        }

        TextView tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setText("确定");
        // Hidden by default when the flag is absent, which leaves the screen read-only.
        tvSave.setVisibility(getIntent().getBooleanExtra(IS_COMMIT_FLAG, false) ? View.VISIBLE : View.GONE);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> chosen = new ArrayList<>();
                for (CheckBox checkBox : checkBoxes) {
                    if (checkBox.isChecked()) {
                        chosen.add(checkBox.getText().toString());
                    }
                }
                Intent data = new Intent();
                // The result always carries is_commit true, whatever value was passed in.
                data.putExtra(IS_COMMIT_FLAG, true);
                // The ArrayList goes in as a Serializable extra; an empty list means nothing was
                // checked.
                data.putExtra(DISEASE_CHOOSE_FLAG, chosen);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
