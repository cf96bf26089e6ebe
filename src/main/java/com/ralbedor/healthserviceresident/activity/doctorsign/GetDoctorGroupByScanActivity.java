package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

/**
 * Reads a doctor's code and opens the doctor's team, or the list of teams when the doctor is in
 * several. There is no camera here: the code's text is typed in, as a scan would read it.
 */
public class GetDoctorGroupByScanActivity extends BaseCompatActivity {

    private EditText etCode;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, GetDoctorGroupByScanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_doctor_group_by_scan);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("扫描医生二维码");
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast("请输入医生二维码内容");
                    return;
                }
                CommonRequestUtil.getDocGroupInfoWithDocId(GetDoctorGroupByScanActivity.this, code);
            }
        });
    }
}
