/*
 * Sends the app's SMS-code, family-member code, health-record, assessment, doctor-team and
 * system-config requests through OkHttpUtils, and turns each reply into a toast, a listener call
 * or a new screen. The SMS-code senders share one pipeline: check the mobile number, serialize a
 * SendSmsCodeParam with Gson, AES-encrypt that JSON into a LoginCodeParam along with an MD5
 * digest, wrap it in a RequestEntity and post the entity's headers and body. Replies arrive
 * asynchronously in JsonCallBack, and results reach callers only through the static listener
 * fields or the singleton's SystemConfigCallback, so a listener must be set before its reply comes
 * back. Requests that open a screen show a progress dialog first and dismiss it in both the error
 * and the response callback.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.activity.MyApplication;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.DoctorGroupListWithSameDoctorActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.FamilyDoctorSignContactActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.vo.LoginCodeParam;
import com.ralbedor.healthserviceresident.vo.SendSmsCodeParam;
import com.ralbedor.healthserviceresident.vo.record.ConfigItem;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Most requests are static methods; only the system-config request goes through an instance,
 * because its listener is an instance field.
 */
public class CommonRequestUtil {

    /**
     * Result codes passed to SystemConfigCallback.configCallBack: 0 when a config item is
     * delivered, and -1 for an empty list, a server error or a transport failure.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = -1;

    /**
     * Created eagerly when the class loads; getInstance hands out this object, so the config
     * listener must be set on this same instance to receive results.
     */
    private static CommonRequestUtil instance = new CommonRequestUtil();

    /**
     * Read when the config reply arrives, not when the request starts, so replacing it in between
     * sends the result to the newer listener; while it is null, results are dropped.
     */
    private SystemConfigCallback systemConfigCallback;

    public static CommonRequestUtil getInstance() {
        return instance;
    }

    /**
     * 获取短信验证码
     */
    public static IGetMobileCode iGetMobileCode; // 请求短信完成后的接口回调

    /**
     * Sends a payment-type SMS code. A blank or malformed number shows a toast and returns before
     * any network work. Unlike the login and register senders it never calls setAuthen, so the
     * headers follow RequestEntity's default setting.
     */
    public static void RequestCaptchaForPaySignFee(String Mobile) {
        if (TextUtils.isEmpty(Mobile)) {
            ToastUtil.showLongToast("手机号不能为空");
            return;
        } else if (!Validator.isMobile(Mobile)) {
            ToastUtil.showLongToast("手机号码格式不正确");
            return;
        }
        SendSmsCodeParam sendSmsCodeParam = new SendSmsCodeParam();
        sendSmsCodeParam.setMobile(Mobile);
        // The business type is fixed here rather than taken from the caller.
        sendSmsCodeParam.setType("SocialPay");

        // With HTML escaping off, characters such as <, >, & and = stay literal in the JSON that
        // gets encrypted, instead of turning into unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String bodyContent = null;
        try {
            Log.e("gson.toJson", gson.toJson(sendSmsCodeParam));
            // If encryption throws, the stack trace is printed and bodyContent stays null, and
            // that null is still passed to setBizContent and sent.
            bodyContent = SignUtils.aesEncrypt(gson.toJson(sendSmsCodeParam), "utf-8", "AES/CBC/PKCS7Padding", "YOUR_AES_KEY", "YOUR_AES_IV");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        LoginCodeParam loginCodeParam = new LoginCodeParam();
        loginCodeParam.setBizContent(bodyContent);
        try {
            // The digest comes from the unencrypted parameter object through SystemUtils.reflect,
            // not from the ciphertext, then MD5 and upper case; if this throws, the digest is
            // never set and the request still goes out.
            loginCodeParam.setDigest(AlgorithmUtil.MD5((new SystemUtils<>()).reflect(sendSmsCodeParam)).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestEntity<LoginCodeParam> requestEntity = new RequestEntity<>();
        requestEntity.setReqData(loginCodeParam);

        // The entity's header map and serialized body are what travel; the LoginCodeParam only
        // reaches the wire through getBody.
        String url = Contants.APIURL.POST_SENDSMSCODE.getUrl();
        OkHttpUtils
                .postString().url(url).headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");

                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        // A successful reply needs no action here; only a server-side failure
                        // message is shown.
                        if (response.isOK()) {
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 根据家庭成员id获取短信验证码
     *
     * @param familyMemberId 家庭成员id
     */

    public static void RequestCaptchaFromFamily(Long familyMemberId) {
        // Raw RequestEntity with authentication turned off. The id goes into the URL by string
        // concatenation, so 42 replaces {uid} with "42", and a null id would become the text
        // "null".
        RequestEntity requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(false);
        String url = Contants.APIURL.GET_ACCOUNTS_SENDCODEFROMFAMILY.getUrl().replace("{uid}", familyMemberId + "");

        OkHttpUtils.get().url(url).headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    // Every reply, success or failure, is ignored; only a transport error reaches
                    // the user.
                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {

                    }
                });
    }


    /**
     * Only the exact empty string counts as blank here; whitespace-only input falls through to
     * Validator.isMobile.
     */
    public static void RequestCaptchaForLoginOrRegister(String Mobile, String bizType) {
        if (Mobile.equals("")) {
            ToastUtil.showLongToast("手机号不能为空");
            return;
        } else if (!Validator.isMobile(Mobile)) {
            ToastUtil.showLongToast("手机号码格式不正确");
            return;
        }

        SendSmsCodeParam sendSmsCodeParam = new SendSmsCodeParam();
        sendSmsCodeParam.setMobile(Mobile);
        sendSmsCodeParam.setType(bizType);

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String bodyContent = null;
        try {
            Log.e("gson.toJson", gson.toJson(sendSmsCodeParam));
            bodyContent = SignUtils.aesEncrypt(gson.toJson(sendSmsCodeParam), "utf-8", "AES/CBC/PKCS7Padding", "YOUR_AES_KEY", "YOUR_AES_IV");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        LoginCodeParam loginCodeParam = new LoginCodeParam();

        loginCodeParam.setBizContent(bodyContent);
        try {
            loginCodeParam.setDigest(AlgorithmUtil.MD5((new SystemUtils<>()).reflect(sendSmsCodeParam)).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestEntity<LoginCodeParam> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(false); // 不需要认证
        requestEntity.setReqData(loginCodeParam);

        String url = Contants.APIURL.POST_SENDSMSCODE.getUrl();
        OkHttpUtils
                .postString().url(url).headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }


                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        // With a login listener set, a success is handed to it only in one case,
                        // and a failure becomes a toast; without a listener only failures are
                        // shown.
                        if (iGetMobileCode != null) {
                            if (response.isOK()) {
                                // A successful reply is passed on only when rstMsg is exactly
                                // "IsDisplay", and then login receives rstData rather than a
                                // message. Any other success is silent. The null check keeps
                                // equals from running on a missing rstMsg.
                                if (response.getRstMsg() != null && response.getRstMsg().equals("IsDisplay")) {
                                    iGetMobileCode.login(response.getRstData());
                                }
                            } else {
                                ToastUtil.showShortToast(response.getErrorMsg());
                            }

                        } else {
                            if (!response.isOK()) {
                                ToastUtil.showShortToast(response.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获取短信验证码，带姓名
     */

    public static IGetMobileCodeForRegister iGetMobileCodeForRegister;

    /**
     * Same pipeline as the login sender, plus the user's name, posted to the with-name SMS
     * endpoint without authentication.
     */
    public static void RequestCaptchaForRegister(String Mobile, String type, String name) {
        if (Mobile.equals("")) {
            ToastUtil.showLongToast("手机号不能为空");
            return;
        } else if (!Validator.isMobile(Mobile)) {
            ToastUtil.showLongToast("手机号码格式不正确");
            return;
        }

        SendSmsCodeParam sendSmsCodeParam = new SendSmsCodeParam();
        sendSmsCodeParam.setMobile(Mobile);
        sendSmsCodeParam.setType(type);
        sendSmsCodeParam.setName(name);

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String bodyContent = null;
        try {
            Log.e("gson.toJson", gson.toJson(sendSmsCodeParam));
            bodyContent = SignUtils.aesEncrypt(gson.toJson(sendSmsCodeParam), "utf-8", "AES/CBC/PKCS7Padding", "YOUR_AES_KEY", "YOUR_AES_IV");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        LoginCodeParam loginCodeParam = new LoginCodeParam();

        loginCodeParam.setBizContent(bodyContent);
        try {
            loginCodeParam.setDigest(AlgorithmUtil.MD5((new SystemUtils<>()).reflect(sendSmsCodeParam)).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestEntity<LoginCodeParam> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(false); // 不需要认证

        requestEntity.setReqData(loginCodeParam);

        String url = Contants.APIURL.POST_SENDMSGWITHNAME.getUrl();
        OkHttpUtils
                .postString().url(url).headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }


                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        // With a register listener set, a failure's error message goes to
                        // register() instead of a toast, and a success is silent either way.
                        if (iGetMobileCodeForRegister != null) {
                            if (!response.isOK()) {
                                iGetMobileCodeForRegister.register(response.getErrorMsg());
                            }

                        } else {
                            if (!response.isOK()) {
                                ToastUtil.showShortToast(response.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 获取短信验证码，带姓名
     *
     * @param Mobile
     */
    public static void RequestCaptchaForFindPassword(String Mobile, String type, String name) {
        // Password-recovery variant: the name is included, the post goes to its own endpoint, and
        // setAuthen is not called, so RequestEntity's default applies.
        if (Mobile.equals("")) {
            ToastUtil.showLongToast("手机号不能为空");
            return;
        } else if (!Validator.isMobile(Mobile)) {
            ToastUtil.showLongToast("手机号码格式不正确");
            return;
        }

        SendSmsCodeParam sendSmsCodeParam = new SendSmsCodeParam();
        sendSmsCodeParam.setMobile(Mobile);
        sendSmsCodeParam.setType(type);
        sendSmsCodeParam.setName(name);

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String bodyContent = null;
        try {
            Log.e("gson.toJson", gson.toJson(sendSmsCodeParam));
            bodyContent = SignUtils.aesEncrypt(gson.toJson(sendSmsCodeParam), "utf-8", "AES/CBC/PKCS7Padding", "YOUR_AES_KEY", "YOUR_AES_IV");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        LoginCodeParam loginCodeParam = new LoginCodeParam();

        loginCodeParam.setBizContent(bodyContent);
        try {
            loginCodeParam.setDigest(AlgorithmUtil.MD5((new SystemUtils<>()).reflect(sendSmsCodeParam)).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestEntity<LoginCodeParam> requestEntity = new RequestEntity<>();

        requestEntity.setReqData(loginCodeParam);

        String url = Contants.APIURL.POST_SENDFINDPASSWORFCODE.getUrl();
        OkHttpUtils
                .postString().url(url).headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }


                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        // Shares the login listener with RequestCaptchaForLoginOrRegister, but
                        // here login() receives the failure's error message, not returned data; a
                        // success does nothing.
                        if (iGetMobileCode != null) {
                            if (!response.isOK()) {
                                iGetMobileCode.login(response.getErrorMsg());
                            }

                        } else {
                            if (!response.isOK()) {
                                ToastUtil.showShortToast(response.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 发送GRDAID获取验证码 一般没有返回为空
     *
     */
    public static void SendGrdaCode(String grdaId) {
        // Authenticated GET with the id placed into {GrdaID} by concatenation, so a null id
        // becomes "null". No data from the reply is used.
        RequestEntity requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(true);
        String url = Contants.APIURL.GET_SENDGRDACODE.getUrl().replace("{GrdaID}", "" + grdaId);

        OkHttpUtils
                .get().url(url).headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }


                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        // Only a failure is surfaced; a successful reply is expected to carry
                        // nothing useful.
                        if (!response.isOK()) {
                            ToastUtil.showShortToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Receives the server's error message when a register SMS request fails.
     */
    public interface IGetMobileCodeForRegister {
        public void register(String msg);
    }

    /**
     * Receives returned data after a displayable login success, or an error message when a
     * password-recovery request fails, depending on which sender fired.
     */
    public interface IGetMobileCode {
        public void login(String msg);
    }


    /**
     * 根据医生id ; 获取医生的服务团队信息 ;分情况后跳转。
     */
    public static void getDocGroupInfoWithDocId(final Activity context, final String doc_id) {
        // The dialog is shown before the request and dismissed first thing in both callbacks, so
        // it closes even when the reply leads to no screen.
        DialogMaker.showProgressDialog(context, "处理中", false);
        // doc_id is substituted literally into the {docId} placeholder, with no encoding.
        String url = Contants.APIURL.GET_SIGNED_GETSERVICEGROUPBYMEMBERID.getUrl().replace("{docId}", doc_id);
        RequestEntity requestEntity = new RequestEntity();

        OkHttpUtils
                .get().url(url).headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<SignServiceGroup>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请您稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<SignServiceGroup>> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK()) {
                            final List<SignServiceGroup> rstData = response.getRstData();
                            // A null or empty team list returns silently, with the dialog already
                            // dismissed and no toast.
                            if (rstData == null || rstData.size() == 0) {
                                return;
                            } else if (rstData.size() > 1) {// 多个医生团队
                                DoctorGroupListWithSameDoctorActivity.startActivity(context, rstData);
                            } else { // 一个医生团队的 直接去咨询
                                FamilyDoctorSignContactActivity.startActivity(context, rstData.get(0), doc_id);
                            }
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 启动健康档案申请
     */
    public static void makeHealthDocmentRquest(final Context context) {
        // Same dialog pattern as the doctor-team lookup; the request takes no parameters beyond
        // RequestEntity's default headers.
        DialogMaker.showProgressDialog(context, "处理中", false);
        RequestEntity requestEntity = new RequestEntity();
        String url = Contants.APIURL.GET_HEALTH_DOCMENT.getUrl();
        OkHttpUtils
                .get().url(url).headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请您稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        DialogMaker.dismissProgressDialog();
                        if (response.isOK()) {
                            final String rstData = response.getRstData();
                            // The returned string is passed twice and the fixed title three times;
                            // a null rstData is passed on unchecked.
                            WebViewActivity.start(context, "健康档案", rstData, "健康档案", rstData, "健康档案");
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 访问不同的评估使用的url是不一样的
     *
     * @param context
     * @param title
     * @param code
     */
    public static void makeHealthAssessmentRquest(final Context context, final String title, String code) {
        // 验证网络连接
        if (!NetworkUtil.isNetworkConnected(MyApplication.getInstance())) {
            // Connectivity is checked against the application context before the dialog appears,
            // so being offline shows only a toast and no dialog.
            ToastUtil.showLongToast("网络不可用，请检查网络");
            return;
        }
        DialogMaker.showProgressDialog(context, "处理中", false);
        RequestEntity requestEntity = new RequestEntity();
        // String.replace substitutes the raw title and code with no URL encoding, so, for example,
        // a title containing spaces or slashes goes into the path as typed.
        String url = Contants.APIURL.GET_ANALYSISRSTURL.getUrl().replace("{standname}", title).replace("{code}", code);
        OkHttpUtils
                .get().url(url).headers(requestEntity.getHeader())
                .build().execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请您稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                if (response.isOK()) {
                    String data = response.getRstData();
                    // The caller's title fills all three title slots, and the returned string
                    // fills both data slots.
                    WebViewActivity.start(context, title, data, title, data, title);
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * Static and shared by every sender that checks it; a new listener replaces the old one, and
     * passing null falls back to toasts.
     */
    public static void setiGetMobileCode(IGetMobileCode iGetMobileCode) {
        CommonRequestUtil.iGetMobileCode = iGetMobileCode;
    }

    /**
     * Overwrites the single register listener; null makes register failures show as toasts again.
     */
    public static void setiGetMobileCodeForRegister(IGetMobileCodeForRegister iGetMobileCodeForRegister) {
        CommonRequestUtil.iGetMobileCodeForRegister = iGetMobileCodeForRegister;
    }

    /******************获取系统公共配置****************/
    public void setSystemConfigCallback(SystemConfigCallback systemConfigCallback) {
        // Instance-level, unlike the SMS listeners; it only receives results of getSystemConfig
        // calls made on this same object.
        this.systemConfigCallback = systemConfigCallback;
    }

    /**
     * Uses the headers of a default RequestEntity and puts CSBM into the {csbm} placeholder as is.
     * The result reaches the caller only through systemConfigCallback.
     */
    public void getSystemConfig(String CSBM) {
        RequestEntity requestEntity = new RequestEntity();
        String url = Contants.APIURL.GET_SIGNED_GETSYSTEMCONFIG.getUrl().replace("{csbm}", CSBM);

        OkHttpUtils
                .get().url(url).headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<ConfigItem>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A transport failure reports CODE_FAIL with a fixed message string as the
                        // object.
                        if (systemConfigCallback != null){
                            systemConfigCallback.configCallBack(CODE_FAIL, "服务器数据异常。");
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<ConfigItem>> response, RequestCall requestCall) {
                        if (response.isOK()) {
                            // Only the first item is delivered: a list of three ConfigItems yields
                            // item 0 and drops the other two.
                            if (response.getRstData() != null && response.getRstData().size() > 0){
                                if (systemConfigCallback != null){
                                    systemConfigCallback.configCallBack(CODE_SUCCESS, response.getRstData().get(0));
                                }
                            }else if (systemConfigCallback != null) {
                                // A successful reply with a null or empty list reports CODE_FAIL
                                // with a null object, so listeners must handle null on failure.
                                systemConfigCallback.configCallBack(CODE_FAIL, null);
                            }
                        } else {
                            if (systemConfigCallback != null){
                                // A server-side failure reports CODE_FAIL with the server's error
                                // message.
                                systemConfigCallback.configCallBack(CODE_FAIL, response.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * The object is a ConfigItem when resultCode is CODE_SUCCESS, and otherwise a String message
     * or null, so listeners need to check the code before casting.
     */
    public interface SystemConfigCallback{
        void configCallBack(int resultCode, Object object);
    }

}
