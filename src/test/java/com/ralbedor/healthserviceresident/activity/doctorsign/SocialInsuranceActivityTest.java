/*
 * Opens the social insurance payment screen for a sign application built from JSON, then checks
 * the bill, the SMS code step and the refusal for a resident without real-name certification.
 * `bill` waits until the total row is filled. `submit` types a code, presses confirm, reads the
 * popup notice and dismisses it.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.vo.SignApplyHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.ralbedor.healthserviceresident.activity.doctorsign.SignRecordsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SocialInsuranceActivityTest extends BackendTest {

    private static SocialInsuranceActivity bill(String lsh) throws Exception {
        // Gson reads this JSON leniently, so the unquoted keys and single quotes are accepted.
        SignApplyHistory application = new Gson().fromJson("{signId:'" + lsh + "',serviceGroupId:'T002',serviceAreaId:'500117',"
                + "fromTime:'2023-03-05',toTime:'2024-03-04'}", SignApplyHistory.class);
        SocialInsuranceActivity pay = Robolectric.buildActivity(SocialInsuranceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SocialInsuranceActivity.class).putExtra("data", application)).setup().get();
        waitFor(() -> !text(pay.findViewById(R.id.total_account_layout), R.id.item_detail).isEmpty());
        return pay;
    }

    private static String submit(SocialInsuranceActivity pay, String code) throws Exception {
        ((EditText) pay.findViewById(R.id.et_code)).setText(code);
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        String notice = text(latestPopup().getContentView(), R.id.tv_notice_content);
        clickInPopup(R.id.tv_sure);
        return notice;
    }

    @Test
    public void theBillIsPaidWithTheSmsCode() throws Exception {
        login(OLD_RESIDENT);
        JsonObject application = backend.find("signApplications", "lsh", "QY20230302091500");
        // The record is put into the pending state before the bill loads.
        application.addProperty("qyzt", "申请");
        SocialInsuranceActivity pay = bill("QY20230302091500");
        String rows = "";
        for (int row : new int[]{R.id.personal_social_security_account_layout, R.id.social_security_subsidies_layout, R.id.financial_subsidy_layout, R.id.total_account_layout}) {
            rows += text(pay.findViewById(row), R.id.item_detail) + " ";
        }
        // An account share of 100.00, a social security subsidy of 100.00 and a financial subsidy
        // of 50.00 add up to the 250.00 total.
        assertEquals("100.00元 100.00元 50.00元 250.00元 ", rows);
        // The phone shows its first three and last four digits, with the middle four masked.
        assertEquals("138****0001", text(pay, R.id.tv_phone));

        pay.findViewById(R.id.btn_send_code).performClick();
        // The backend keeps each sent code under phone and purpose, so the test reads the real
        // code from there.
        waitFor(() -> smsCodes().has("13800000001|SocialPay"));
        String code = smsCodes().get("13800000001|SocialPay").getAsString();
        // The wrong code is chosen to differ from the real one: 654321 when the real code is
        // 123456, otherwise 123456; it is refused and the screen stays open.
        assertEquals("验证码错误或已失效", submit(pay, code.equals("123456") ? "654321" : "123456"));
        assertFalse(pay.isFinishing());
        assertEquals("社保支付已提交，社保中心扣款后订单将显示为已支付。", submit(pay, code));
        // isAlreadyPaid is a static flag on the records screen, so it is reset at the end to keep
        // it from carrying into other tests.
        assertTrue(pay.isFinishing() && SignApplyhistoryActivity.isAlreadyPaid);
        assertTrue(application.has("SocialPayTime"));
        SignApplyhistoryActivity.isAlreadyPaid = false;
    }

    @Test
    public void anUncertifiedResidentIsToldWhyNot() throws Exception {
        login(YOUNG_RESIDENT);
        SocialInsuranceActivity pay = bill(OrderPaymentTest.PENDING);
        // The young resident has no real-name certification, so the tip explains why and confirm
        // is hidden.
        assertEquals("您尚未实名认证，不能使用社保支付", text(pay, R.id.tv_tip));
        assertEquals(View.GONE, pay.findViewById(R.id.btn_sure).getVisibility());
    }
}
