/*
 * Hosts a hand-drawn signature pad and returns the drawing to the screen that launched it.
 * startForResult opens the screen for a result. On the save action, an empty pad is rejected with
 * a toast. Otherwise the signature bitmap is Base64-encoded and stored in the DataHolder
 * singleton, and the activity finishes with RESULT_OK and an empty intent. The caller must
 * therefore read the string from DataHolder when it sees RESULT_OK, not from the result intent.
 * The clear icon wipes the pad so the user can draw again.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.Base64BitmapUtil;
import com.ralbedor.healthserviceresident.utils.DataHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

public class SignaturePadActivity extends BaseCompatActivity {
    public static final int SIGNATURE = 1002;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.signature_pad)
    SignaturePad mSignaturePad;

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SignaturePadActivity.class);
        // SINGLE_TOP means no second copy of this screen is launched while one is already at the
        // top of the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_pad2);
        // Binding must follow setContentView because the @BindView fields are looked up in the
        // inflated layout, and setToolBar and the listeners below depend on them.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("用户手绘电子签名");

        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("完成");
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad returns early, so no result is set and DataHolder is left
                // untouched.
                if (mSignaturePad.isEmpty()) {
                    ToastUtil.showShortToast("请签名");
                    return;
                }
                String result = Base64BitmapUtil.bitmapToBase64(mSignaturePad.getSignatureBitmap());
                DataHolder.getInstance().setData(result);
                Intent data = new Intent();
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });
    }
}
