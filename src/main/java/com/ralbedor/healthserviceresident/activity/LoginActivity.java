/*
 * Login screen with two modes switched by isPswdLogin: name, phone and SMS code, or phone and
 * password, plus fast registration, which always uses the code fields. onClick reads the fields,
 * validates them with checkInput/checkPassword and calls login with the endpoint and a LoginParam.
 * login posts the request; on success it stores the token and the password flag and asks
 * LoginManager for the resident, whose answer comes to resUserInfo, which opens MainActivity. The
 * progress dialog stays up from the start of login until an error or resUserInfo.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.LoginParam;
import com.ralbedor.healthserviceresident.vo.LoginResult;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;

import butterknife.ButterKnife;
import okhttp3.Call;

/**
 * 登录：姓名、手机号和短信验证码，或手机号和密码；快速注册。
 */
public class LoginActivity extends BaseCompatActivity implements LoginManager.UserInfoCallback {

    ClearEditText et_login_name;
    ClearEditText et_login_phone;
    ClearEditText et_login_code;
    TextView btn_getcode;
    LinearLayout layoutContent;
    LinearLayout layoutBottom;
    ClearEditText etLoginPswd;
    CheckBox ivLoginPswd;
    TextView tvPswdChange;
    LinearLayout llVerificationCode;
    LinearLayout llLoginPswd;
    TextView tvPswdFind;
    TextView tvAgree;

    /**
     * False means code mode; only switchLoginMode changes it, which keeps the flag and the visible
     * layouts in step.
     */
    private boolean isPswdLogin = false;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        tvPswdChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLoginMode();
            }
        });
        // Checked shows the password as plain text; unchecked masks it again.
        ivLoginPswd.setOnCheckedChangeListener((buttonView, isChecked) -> etLoginPswd.setTransformationMethod(isChecked
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
    }

    @Override
    protected void onResume() {
        // Set on every resume because ResetPswdActivity installs its own handler in its onResume;
        // coming back from there puts this one back.
        super.onResume();
        // 没有短信服务时，服务端直接返回验证码
        CommonRequestUtil.setiGetMobileCode(msg -> ToastUtil.showLongToast("验证码：" + msg));
    }

    /**
     * All three fields are read before the switch, whichever button was pressed.
     */
    void onClick(View v) {
        String name = et_login_name.getText().toString().trim();
        String phone = et_login_phone.getText().toString().trim();
        String code = et_login_code.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_getcode:
                // Only a valid mobile number starts the timer on the button; the code request
                // below is sent in either case.
                if (Validator.isMobile(phone)) {
                    new MyCountTimer(btn_getcode).start();
                }
                CommonRequestUtil.RequestCaptchaForLoginOrRegister(phone, "LoginOrRegister");
                break;
            case R.id.tv_pswd_find:
                ResetPswdActivity.startActivity(this);
                break;
            case R.id.btn_login:
                // Not trimmed, unlike the other fields, so leading or trailing spaces are part of
                // the password.
                String password = etLoginPswd.getText().toString();
                if (isPswdLogin) {
                    // Passing null for name and code makes checkInput check only the phone.
                    if (checkInput(null, phone, null) && checkPassword(password)) {
                        login(Contants.APIURL.POST_LOGINBYPASSWORD, new LoginParam(null, phone, null, password));
                    }
                } else if (checkInput(name, phone, code)) {
                    login(Contants.APIURL.POST_LOGINBYCODE, new LoginParam(name, phone, code, null));
                }
                break;
            case R.id.btn_fast_register:
                // Forces code mode first so the code fields are visible, then validates and sends
                // exactly as a code login but to the register endpoint.
                if (isPswdLogin) {
                    switchLoginMode();
                }
                if (checkInput(name, phone, code)) {
                    login(Contants.APIURL.POST_REGISTER, new LoginParam(name, phone, code, null));
                }
                break;
        }
    }

    private void switchLoginMode() {
        // The label set below names the other mode, the one a tap would switch to.
        isPswdLogin = !isPswdLogin;
        llVerificationCode.setVisibility(isPswdLogin ? View.GONE : View.VISIBLE);
        llLoginPswd.setVisibility(isPswdLogin ? View.VISIBLE : View.GONE);
        tvPswdChange.setText(isPswdLogin ? "验证码登录" : "密码登录");
    }

    /**
     * A null value is not asked for.
     */
    private boolean checkInput(String name, String phone, String code) {
        // Checks name, then phone, then code; only the first failure is toasted. checkInput(null,
        // phone, null) skips the name and code checks.
        if (name != null && TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入姓名");
        } else if (!Validator.isMobile(phone)) {
            ToastUtil.showShortToast("请输入正确的手机号");
        } else if (code != null && TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("请输入验证码");
        } else {
            return true;
        }
        return false;
    }

    private boolean checkPassword(String password) {
        // Only emptiness is checked here; the six-character minimum exists only in
        // ResetPswdActivity.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showShortToast("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * Logs in (or registers) and then fetches the resident; the main screen opens once it is in
     * the session.
     */
    private void login(Contants.APIURL api, LoginParam param) {
        RequestEntity<LoginParam> requestEntity = new RequestEntity<>();
        // Marked as not authenticated, since no token is held before login or registration
        // succeeds.
        requestEntity.setAuthen(false);
        requestEntity.setReqData(param);
        // Closed in onError, on a failed status, or in resUserInfo, not when the login response
        // succeeds.
        showProgressDialog("登录中", null, null);
        OkHttpUtils.postString().url(api.getUrl()).headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<LoginResult>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络错误，请稍后重试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<LoginResult> response, RequestCall requestCall) {
                        if (!response.isOK()) {
                            dismissProgressDialog();
                            ToastUtil.showLongToast(response.getErrorMsg());
                            return;
                        }
                        // The token goes into the session before makeUserInfo, so the resident is
                        // fetched after the new login is stored.
                        UserSession.getInstance().setToken(response.getRstData().getToken());
                        // Shared static flag; ResetPswdActivity also sets it to true after a
                        // successful password change for this resident.
                        Contants.TINYDB_HASPASSWORD = response.getRstData().isHasPassword();
                        // Registers this activity as the callback; resUserInfo unregisters it.
                        LoginManager.getInstance().makeUserInfo(LoginActivity.this);
                    }
                });
    }

    @Override
    public void resUserInfo(int code, UserInfo info, String errorMsg) {
        // Removes itself first so that one login produces one answer; the dialog is closed
        // whatever the outcome.
        LoginManager.getInstance().removeUserInfoCallback(this);
        dismissProgressDialog();
        // Any code other than 0 is a failure: the error is toasted and the user stays on this
        // screen.
        if (code != 0) {
            ToastUtil.showLongToast(errorMsg);
            return;
        }
        MainActivity.startActivity(this);
        // Finished so that Back from the main screen does not return to login.
        finish();
    }
}
