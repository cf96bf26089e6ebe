/*
 * Sets a new login password from a phone number, an SMS code and the password. The phone is
 * prefilled when a resident is logged in. The get-code button starts the button's timer and asks
 * for a code. submit checks the fields in order, posts the change and closes the screen on
 * success. When the changed number is the logged-in resident's own, the shared password flag is
 * set.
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
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.LoginParam;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;

import okhttp3.Call;

/**
 * 设置登录密码：手机号、短信验证码和新密码。
 */
public class ResetPswdActivity extends BaseCompatActivity {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ResetPswdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pswd);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("设置密码");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_verification_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        // Opened from the login screen before anyone has logged in, this leaves the phone field
        // empty.
        if (UserSession.getInstance().getUserInfo() != null) {
            etPhone.setText(UserSession.getInstance().getUserInfo().getMobile());
        }
        final TextView btnGetcode = (TextView) findViewById(R.id.btn_getcode);
        btnGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                if (Validator.isMobile(phone)) {
                    // The timer starts only for a valid number; the code request is sent either
                    // way, with "FindPassword" as its purpose.
                    new MyCountTimer(btnGetcode).start();
                }
                CommonRequestUtil.RequestCaptchaForFindPassword(phone, "FindPassword", null);
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onResume() {
        // Replaces LoginActivity's handler while this screen is in front; LoginActivity puts its
        // own back in its onResume.
        super.onResume();
        // the code comes by SMS; only a refusal is handed back
        CommonRequestUtil.setiGetMobileCode(ToastUtil::showLongToast);
    }

    private void submit() {
        // Final because the response callback compares it with the session's mobile.
        final String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Not trimmed, so spaces count toward the length: "12345" (5) is rejected and "123456"
        // passes.
        String password = etPassword.getText().toString();
        // Phone, then code, then length; the first failing check toasts and returns without
        // sending.
        if (!Validator.isMobile(phone)) {
            ToastUtil.showShortToast("请输入正确的手机号");
            return;
        }
        if (code.isEmpty()) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        if (password.length() < 6) {
            ToastUtil.showShortToast("密码至少6位");
            return;
        }
        RequestEntity<LoginParam> requestEntity = new RequestEntity<>();
        // Sent without authentication because this screen is reachable before login.
        requestEntity.setAuthen(false);
        requestEntity.setReqData(new LoginParam(null, phone, code, password));
        showProgressDialog("处理中", null, null);
        OkHttpUtils.postString().url(Contants.APIURL.POST_SETPASSWORD.getUrl()).headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络错误，请稍后重试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        // The dialog is closed before the status is checked, so it closes on both
                        // success and failure.
                        dismissProgressDialog();
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            return;
                        }
                        // The flag is set only when the number just reset is the logged-in
                        // resident's own; resetting another number leaves it unchanged.
                        if (UserSession.getInstance().getUserInfo() != null
                                && phone.equals(UserSession.getInstance().getUserInfo().getMobile())) {
                            Contants.TINYDB_HASPASSWORD = true;
                        }
                        ToastUtil.showLongToast("密码设置成功");
                        finish();
                    }
                });
    }
}
