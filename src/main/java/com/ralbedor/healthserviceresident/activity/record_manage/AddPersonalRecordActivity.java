/*
 * Loads a PersonalRecord passed in the launching intent, shows its fixed details, lets the
 * resident edit the name, and posts the record to the AddPersonalRecord endpoint. onCreate stores
 * the extra in the record field. The submit button writes the trimmed name back into that same
 * object and then calls addPersonalRecord. That method sends the whole record wrapped in a
 * RequestEntity while a progress dialog is shown. On success the screen finishes; otherwise the
 * server's message is toasted and the screen stays open for another try.
 */
package com.ralbedor.healthserviceresident.activity.record_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.record.PersonalRecord;

import okhttp3.Call;

/**
 * 新建个人临时档案: the record prefilled from the ID number and the session; the name can be
 * typed. Once made, the archive can be used for the real-name certification.
 */
public class AddPersonalRecordActivity extends BaseCompatActivity {

    /**
     * The record from the intent; the submit handler changes its name in place, and the whole
     * object becomes the request body.
     */
    private PersonalRecord record;

    /**
     * Puts the record under the "data" key that onCreate reads back. SINGLE_TOP reuses an instance
     * already at the top of the task instead of stacking a second one.
     */
    public static void startActivity(Activity activity, PersonalRecord record) {
        Intent intent = new Intent(activity, AddPersonalRecordActivity.class);
        intent.putExtra("data", record);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_personal_record);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("新建个人临时档案");

        // Precondition: the screen must be opened through startActivity with a record, since
        // without the extra this is null and record.getXm() below throws.
        record = (PersonalRecord) getIntent().getSerializableExtra("data");
        final EditText etName = (EditText) findViewById(R.id.et_name);
        etName.setText(record.getXm());
        // Gender code "1" shows 男 and "2" shows 女; any other value, null included, shows 未知.
        // Calling equals on the literal keeps a null code from throwing.
        String gender = "1".equals(record.getXb()) ? "男" : "2".equals(record.getXb()) ? "女" : "未知";
        ((TextView) findViewById(R.id.tv_info)).setText("性别：" + gender + "\n出生日期：" + record.getCsrq()
                + "\n身份证号：" + record.getZjhm() + "\n手机号码：" + record.getSjhm());
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed before the check, so a name of only spaces is rejected as
                // empty. The trimmed text is stored in the record even when it is rejected.
                record.setXm(etName.getText().toString().trim());
                if (record.getXm().equals("")) {
                    ToastUtil.showShortToast("姓名不能为空");
                    return;
                }
                addPersonalRecord();
            }
        });
    }

    private void addPersonalRecord() {
        // Both callbacks below dismiss this dialog before toasting, so it never stays up after the
        // request ends.
        showProgressDialog("处理中", null, null);
        RequestEntity<PersonalRecord> requestEntity = new RequestEntity<>();
        requestEntity.setReqData(record);
        // Headers and body both come from the RequestEntity holding the record; the answer is
        // parsed as a ResponseEntity with a String payload.
        OkHttpUtils.postString().url(Contants.APIURL.POST_ADDPERSONALRECORD.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Network or parse failures get a generic busy message, and the screen
                        // stays open.
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Only isOK decides success; finishing returns to the previous screen,
                        // where the real-name certification continues.
                        if (response.isOK()) {
                            ToastUtil.showLongToast("临时档案已建立，请继续实名认证");
                            finish();
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }
}
