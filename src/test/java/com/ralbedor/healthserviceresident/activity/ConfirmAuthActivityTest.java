/*
 * Checks that the code-confirmation screen, opened with a code the backend treats as already used,
 * shows the expired-code toast and closes itself.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;

import com.ralbedor.healthserviceresident.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmAuthActivityTest extends BackendTest {

    @Test
    public void aCodeAlreadyConfirmedGivesItsMessageAndCloses() throws Exception {
        login(OLD_RESIDENT);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is started from a plain host so that its own startActivity builds the intent,
        // which is then replayed below.
        ConfirmAuthActivity.startActivity(host, "$$Ttv^5M7P1X$$");
        ConfirmAuthActivity activity = Robolectric.buildActivity(ConfirmAuthActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(activity::isFinishing);
        assertEquals("该二维码已失效，请刷新后重新扫描", ShadowToast.getTextOfLatestToast());
    }
}
