/*
 * Exercises CommonRequestUtil against the test backend: SMS code requests and the phone checks
 * made before them, opening the health document and assessment pages in WebViewActivity, and
 * reading a system setting through a callback. The code and config fields hold what the static and
 * singleton callbacks hand back, and the tests wait on them.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.vo.record.ConfigItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommonRequestUtilTest extends BackendTest {

    private String code;
    private Object config;

    @Test
    public void smsCodeComesBackEncryptedRequestAndIsStoredForThePhone() throws Exception {
        // The callback is static, so it is cleared afterwards to keep later tests from writing
        // into this instance's field; the code it receives must equal the one the backend filed
        // under the phone and Login.
        CommonRequestUtil.setiGetMobileCode(c -> code = c);
        CommonRequestUtil.RequestCaptchaForLoginOrRegister("13800000002", "Login");
        waitFor(() -> code != null);
        assertEquals(code, smsCodes().get("13800000002|Login").getAsString());
        CommonRequestUtil.setiGetMobileCode(null);

        // the pay-fee request posts its body as the others do
        login(OLD_RESIDENT);
        CommonRequestUtil.RequestCaptchaForPaySignFee("13800000001");
        waitFor(() -> smsCodes().has("13800000001|SocialPay"));
    }

    @Test
    public void smsCodeRequestsCheckThePhoneFirst() throws Exception {
        // Each bad phone is refused before any request, as the toast is already there when the
        // call returns: an empty number and a ten-digit one get different messages, and a number
        // starting with 2 counts as malformed.
        CommonRequestUtil.RequestCaptchaForRegister("", "Register", "李明");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        CommonRequestUtil.RequestCaptchaForFindPassword("1380000000", "FindPassword", "李明");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        CommonRequestUtil.RequestCaptchaForPaySignFee("23800000001");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        settle();
        // settle() lets any request sent anyway finish, so an empty code store shows none of the
        // three went out.
        assertEquals(0, smsCodes().size());
    }

    @Test
    public void healthDocumentOpensItsPageInTheWebView() throws Exception {
        login(OLD_RESIDENT);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonRequestUtil.makeHealthDocmentRquest(activity);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("健康档案", intent.getStringExtra(WebViewActivity.WEBVIEW_TITLE));
        String url = intent.getStringExtra(WebViewActivity.WEBVIEW_URL);
        // The URL is the backend address, page/HealthDocument/ and the archive id; pageText()
        // fetches it to check the page names the resident and the institution.
        assertEquals(backend.getAddress() + "page/HealthDocument/G500117001", url);
        String page = pageText(url);
        assertTrue(page.contains("张秀英") && page.contains("合阳城街道社区卫生服务中心"));
    }

    @Test
    public void assessmentStopsAtTheToastWithoutNetwork() throws Exception {
        login(OLD_RESIDENT);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The active network is saved, then cleared so the request stops at once with a toast and
        // starts nothing; restoring it lets the same call open a page carrying the item code.
        shadowOf(cm).setActiveNetworkInfo(null);
        CommonRequestUtil.makeHealthAssessmentRquest(activity, "体质评估", "C01");
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(network);
        CommonRequestUtil.makeHealthAssessmentRquest(activity, "体质评估", "C01");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.WEBVIEW_URL);
        assertTrue(pageText(url).contains("C01"));
    }

    @Test
    public void systemConfigComesBackThroughTheCallback() throws Exception {
        login(YOUNG_RESIDENT);
        // A success code maps to the returned object and anything else to fail, so config is
        // non-null whichever way the request ends.
        CommonRequestUtil.getInstance().setSystemConfigCallback((resultCode, object) -> config = resultCode == CommonRequestUtil.CODE_SUCCESS ? object : "fail");
        CommonRequestUtil.getInstance().getSystemConfig("QYYXQ");
        waitFor(() -> config != null);
        assertTrue(config instanceof ConfigItem);
        // a code that has no setting answers an empty list
        config = null;
        CommonRequestUtil.getInstance().getSystemConfig("NONE");
        waitFor(() -> config != null);
        assertEquals("fail", config);
    }

    static String pageText(String url) throws Exception {
        // A plain blocking OkHttp call; try-with-resources closes the response once its body is
        // read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
