package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

/**
 * Scans a QR code and returns its text as "extra_data". There is no camera here (a device): the
 * code's text is typed in, and goes back as a scan would return it.
 */
public class ScanActivity extends BaseCompatActivity {

    public static final String EXTRA_DATA = "extra_data";

    public static void startActivityForResultByFragment(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ScanActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("扫一扫");
        final EditText etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShortToast("请输入二维码内容");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA, code));
                finish();
            }
        });
    }
}
