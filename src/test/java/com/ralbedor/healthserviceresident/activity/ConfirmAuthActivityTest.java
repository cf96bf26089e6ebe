package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;

import com.ralbedor.healthserviceresident.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConfirmAuthActivityTest extends BackendTest {

    private ConfirmAuthActivity open(String code) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmAuthActivity.startActivity(host, code);
        return Robolectric.buildActivity(ConfirmAuthActivity.class,
                org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void confirmingLetsTheDoctorLogIn() throws Exception {
        login(OLD_RESIDENT);
        ConfirmAuthActivity activity = open("$$Ttv^8F3K2Q$$");
        waitFor(() -> activity.btnSure.isEnabled());
        assertEquals("王建国", activity.tvDocName.getText().toString());
        activity.btnSure.performClick();
        waitFor(activity::isFinishing);
        assertEquals("授权登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("u1001", Backend.str(backend.find("scanLogins", "DoctorId", "d1001"), "ConfirmedBy"));
    }

    @Test
    public void aUsedCodeGivesItsMessage() throws Exception {
        login(OLD_RESIDENT);
        ConfirmAuthActivity activity = open("$$Ttv^5M7P1X$$");
        waitFor(activity::isFinishing);
        assertEquals("该二维码已失效，请刷新后重新扫描", ShadowToast.getTextOfLatestToast());
    }
}
