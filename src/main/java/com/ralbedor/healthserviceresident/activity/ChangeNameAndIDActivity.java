/*
 * Lets the resident edit name and ID number and post them to the server. The name field starts
 * from the session's user info and the ID from the caller's "data" extra. Submit requires a
 * non-empty name and an ID that passes IdcardUtils before sending. On success
 * LoginManager.makeUserInfo runs and RESULT_OK is set before finishing; on failure the screen
 * stays open for another try.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Completes the resident's name and ID number; the session is refreshed and RESULT_OK returned.
 */
public class ChangeNameAndIDActivity extends BaseCompatActivity {

    private EditText etName;
    private EditText etIdcard;

    /**
     * @param idCard the ID number shown at first
     */
    public static void startForResult(Activity activity, String idCard, int requestCode) {
        // The ID travels as the "data" extra, which onCreate puts into etIdcard; a null idCard
        // leaves the field empty.
        Intent intent = new Intent(activity, ChangeNameAndIDActivity.class);
        intent.putExtra("data", idCard);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name_and_id);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("完善身份信息");

        etName = (EditText) findViewById(R.id.et_name);
        etIdcard = (EditText) findViewById(R.id.et_idcard);
        // Precondition: the session already holds user info, because its name is read here without
        // a null check.
        etName.setText(UserSession.getInstance().getUserInfo().getName());
        etIdcard.setText(getIntent().getStringExtra("data"));
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so a name made only of spaces counts as empty and is
                // rejected.
                String name = etName.getText().toString().trim();
                String idCard = etIdcard.getText().toString().trim();
                // The name is checked first, so a blank name with a bad ID shows only the name
                // toast.
                if (name.equals("")) {
                    ToastUtil.showShortToast("姓名不能为空");
                } else if (!IdcardUtils.validateCard(idCard)) {
                    ToastUtil.showShortToast("身份证号码格式不正确");
                } else {
                    updateNameAndId(name, idCard);
                }
            }
        });
    }

    private void updateNameAndId(String name, String idCard) {
        // With no cancel listener, back can't dismiss the dialog while the request runs; each
        // callback dismisses it first.
        showProgressDialog("处理中", null, null);
        // The Name and IdCard map is wrapped in RequestEntity, whose getHeader and getBody supply
        // the headers and the posted string.
        RequestEntity<Map<String, String>> requestEntity = new RequestEntity<>();
        Map<String, String> params = new HashMap<>();
        params.put("Name", name);
        params.put("IdCard", idCard);
        requestEntity.setReqData(params);
        OkHttpUtils.postString().url(Contants.APIURL.POST_UPDATENAMEANDID.getUrl())
                .headers(requestEntity.getHeader()).content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            ToastUtil.showShortToast("保存成功");
                            // makeUserInfo runs before RESULT_OK is set and the screen finishes,
                            // so it is done by the time the caller gets the result.
                            LoginManager.getInstance().makeUserInfo();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // The server refused the change: its message is shown and the form
                            // keeps the entered values.
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }
}
