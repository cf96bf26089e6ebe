/*
 * Robolectric tests of IDCardOneCodeActivity, the resident health card screen, run against the
 * backend. Each test logs a resident in, opens the screen through open, and then checks panels,
 * toasts, popups, stored card records or the result the screen hands back. open passes the boolean
 * "data" extra, which the last test shows turns on a choosing mode. applied builds on open by
 * confirming the apply popup and waiting for the card panel. Cards live in the backend's
 * healthCards array, so a card issued in a test is seen by later reads.
 */
package com.ralbedor.healthserviceresident.activity.healthcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.vo.healthcode.GetHealthCardInfoResult;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.QRCodeForHealthCardWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IDCardOneCodeActivityTest extends BackendTest {

    /**
     * Waits for either panel because the card lookup answers after setup: llQrcode shows when a
     * card exists and llQrcodeImage when none does. Asserting straight after setup would race that
     * answer.
     */
    private IDCardOneCodeActivity open(boolean choosing) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), IDCardOneCodeActivity.class);
        intent.putExtra("data", choosing);
        ActivityController<IDCardOneCodeActivity> controller = Robolectric.buildActivity(IDCardOneCodeActivity.class, intent).setup();
        IDCardOneCodeActivity activity = controller.get();
        waitFor(() -> activity.llQrcode.getVisibility() == View.VISIBLE || activity.llQrcodeImage.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Precondition: the logged-in resident has no card yet. A refused application shows
     * llQrcodeImage instead of llQrcode, as the repeated application in
     * applyingIssuesACardAndShowsItsHolder shows, so this wait would then not be met.
     */
    private IDCardOneCodeActivity applied(boolean choosing) throws Exception {
        IDCardOneCodeActivity activity = open(choosing);
        activity.ivQRcode.performClick();
        clickInPopup(R.id.btn_submit);
        waitFor(() -> activity.llQrcode.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void withoutCardShowsTheNoCardPanelAndTheSearchMessage() throws Exception {
        login(OLD_RESIDENT);
        IDCardOneCodeActivity activity = open(false);
        // The old resident starts without a card, so the no-card panel shows and the lookup's
        // toast asks for an application.
        assertEquals(View.VISIBLE, activity.llQrcodeImage.getVisibility());
        assertEquals("未查询到居民电子健康卡，请先申领", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingIssuesACardAndShowsItsHolder() throws Exception {
        login(YOUNG_RESIDENT);
        IDCardOneCodeActivity activity = applied(false);
        assertEquals("李明", activity.tvIdcardSource.getText().toString());
        assertEquals("姓名  李明", activity.tvIdcardName.getText().toString());
        assertEquals("性别  男", activity.tvIdcardSex.getText().toString());
        assertEquals(View.INVISIBLE, activity.llQrcodeImage.getVisibility());
        // a second application for the same person is refused
        activity.llQrcode.setVisibility(View.INVISIBLE);
        activity.ivQRcode.performClick();
        clickInPopup(R.id.btn_submit);
        waitFor(() -> activity.llQrcodeImage.getVisibility() == View.VISIBLE);
        assertEquals("该居民已申领居民电子健康卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyingForAnUnknownIdNumberIsRefused() throws Exception {
        login(YOUNG_RESIDENT);
        // The session's ID number is replaced before the screen opens, so the apply request
        // carries a number with no resident archive in the backend.
        UserSession.getInstance().getUserInfo().setIdCard("500117200006060061");
        IDCardOneCodeActivity activity = open(false);
        activity.ivQRcode.performClick();
        clickInPopup(R.id.btn_submit);
        // The test waits on the toast itself because it checks no panel change for this refusal.
        waitFor(() -> "未找到该身份证号的居民档案".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void queryingShowsTheQrPopup() throws Exception {
        login(OLD_RESIDENT);
        IDCardOneCodeActivity activity = applied(false);
        activity.btnQueryCode.performClick();
        waitFor(() -> latestPopup() instanceof QRCodeForHealthCardWindow && latestPopup().isShowing());
    }

    @Test
    public void cancellingRevokesTheCardAndClosesTheScreen() throws Exception {
        login(OLD_RESIDENT);
        IDCardOneCodeActivity activity = applied(false);
        // the resident's own password is asked for: a wrong one is refused
        activity.tvSave.performClick();
        ((EditText) latestPopup().getContentView().findViewById(R.id.et_input)).setText("654321");
        // 654321 differs from 123456, the password accepted below, so this submit is refused and
        // the card must stay active.
        clickInPopup(R.id.btn_submit);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // get(0) reads the first stored card record. It is checked before and after the cancel to
        // show that only the right password changes it.
        assertFalse(backend.array("healthCards").get(0).getAsJsonObject().get("cancelled").getAsBoolean());
        activity.tvSave.performClick();
        ((EditText) latestPopup().getContentView().findViewById(R.id.et_input)).setText("123456");
        clickInPopup(R.id.btn_submit);
        waitFor(() -> latestPopup() instanceof NoticeDialog && latestPopup().isShowing()
                && ((TextView) latestPopup().getContentView().findViewById(R.id.tv_notice_content)).getText().toString().equals("您注销操作已成功。"));
        // Confirming the success notice is what finishes the screen.
        clickInPopup(R.id.tv_sure);
        assertTrue(activity.isFinishing());
        assertTrue(backend.array("healthCards").get(0).getAsJsonObject().get("cancelled").getAsBoolean());
        // A fresh screen opened after the cancel shows the no-card panel, so a cancelled card is
        // not offered again.
        assertEquals(View.VISIBLE, open(false).llQrcodeImage.getVisibility());
    }

    @Test
    public void choosingReturnsTheHolderToTheCaller() throws Exception {
        login(OLD_RESIDENT);
        IDCardOneCodeActivity activity = applied(true);
        // With the extra set to true the cancel and query controls are GONE, which leaves the card
        // itself as the action checked here.
        assertEquals(View.GONE, activity.tvSave.getVisibility());
        assertEquals(View.GONE, activity.btnQueryCode.getVisibility());
        activity.linearBGCard.performClick();
        // Clicking the card sets RESULT_OK, puts the card into the "data" extra as a Serializable
        // and finishes the screen. The holder's name, ID number and a non-empty card id are then
        // checked.
        waitFor(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        GetHealthCardInfoResult card = (GetHealthCardInfoResult) shadow.getResultIntent().getSerializableExtra("data");
        assertEquals("张秀英", card.getAac003());
        assertEquals("500117195503150021", card.getZjhm());
        assertFalse(card.getHealthCardId().isEmpty());
    }
}
