/*
 * Tests the age gate on the constitution-test screen. The resident's age comes from the birthday
 * inside the session's ID number. At 65 or older the test list opens, and younger residents get an
 * age notice. An empty ID number brings an offer to fill it in, and a non-ID document type gives
 * neither. Tests change the session's UserInfo in place between taps, so each tap sees the latest
 * values.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.activity.constitution.ConstitutionTestListActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.vo.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConstitutionTestActivityTest extends BackendTest {

    private static final String AGE_NOTICE = "老年人体质测评针对65岁及以上年龄的人开放，您不满足年龄条件，此测评对您没有意义。";

    /** Taps the test banner: the screen it opens, or null. */
    private static Intent tapTest(ConstitutionTestActivity activity) {
        // A null result means nothing was started, since getNextStartedActivity consumes each
        // intent once.
        activity.ivOld.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns null both when no popup was ever shown and when the last one has been dismissed.
     */
    private static String notice() {
        return latestPopup() == null || !latestPopup().isShowing() ? null
                : ((TextView) latestPopup().getContentView().findViewById(R.id.tv_notice_content)).getText().toString();
    }

    @Test
    public void residentAgedSixtyFiveOrOverOpensTheTestList() throws Exception {
        login(OLD_RESIDENT);
        ConstitutionTestActivity activity = Robolectric.setupActivity(ConstitutionTestActivity.class);
        assertEquals("体质测评", activity.toolbarTitle.getText().toString());
        Intent started = tapTest(activity);
        assertEquals(ConstitutionTestListActivity.class.getName(), started.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ConstitutionTestListActivity.class, started).setup().get();
        assertEquals("老年人体质测评", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void youngerResidentGetsTheAgeNotice() throws Exception {
        login(YOUNG_RESIDENT);
        ConstitutionTestActivity activity = Robolectric.setupActivity(ConstitutionTestActivity.class);
        assertNull(tapTest(activity));
        assertEquals(AGE_NOTICE, notice());
        clickInPopup(R.id.tv_sure);
        assertNull(notice());
    }

    @Test
    public void ageComesFromTheIdNumbersBirthday() throws Exception {
        UserInfo user = login(YOUNG_RESIDENT);
        ConstitutionTestActivity activity = Robolectric.setupActivity(ConstitutionTestActivity.class);
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -65);
        // The number is six digits, then the birthday as yyyyMMdd, then four more digits. With the
        // birthday exactly 65 years before today, the resident turns 65 today and the list opens.
        user.setIdCard("500117" + new SimpleDateFormat("yyyyMMdd").format(birthday.getTime()) + "0021");
        assertTrue(tapTest(activity) != null);

        // Moving one day later puts the birthday tomorrow, 65 years back, so the resident is still
        // 64 and gets the notice.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        user.setIdCard("500117" + new SimpleDateFormat("yyyyMMdd").format(birthday.getTime()) + "0021");
        assertNull(tapTest(activity));
        assertEquals(AGE_NOTICE, notice());
        clickInPopup(R.id.tv_sure);

        // only an ID card number ("01" or no type) is read
        user.setIdCard("500117195503150021");
        // The 1955 birthday alone would pass the age gate, so opening nothing and showing no
        // notice comes from the document type.
        user.setZjlx("02");
        assertNull(tapTest(activity));
        assertNull(notice());
    }

    @Test
    public void withoutIdNumberOffersToCompleteIt() throws Exception {
        login(YOUNG_RESIDENT);
        UserSession.getInstance().getUserInfo().setIdCard("");
        ConstitutionTestActivity activity = Robolectric.setupActivity(ConstitutionTestActivity.class);
        assertNull(tapTest(activity));
        assertEquals("您基本信息不完善，请先完善您的身份证信息，是否现在去完善？", notice());
        // The notice's confirm button leads to the name and ID screen, with the name filled in
        // from the session.
        clickInPopup(R.id.btn_submit);

        ChangeNameAndIDActivity change = Robolectric.buildActivity(ChangeNameAndIDActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("李明", ((EditText) change.findViewById(R.id.et_name)).getText().toString());
        EditText idCard = change.findViewById(R.id.et_idcard);
        assertEquals("", idCard.getText().toString());
        // This number differs from the accepted one only in its last digit, and the screen rejects
        // it as a bad format.
        idCard.setText("500117195001010018");
        change.findViewById(R.id.btn_submit).performClick();
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        idCard.setText("500117195001010010");
        change.findViewById(R.id.btn_submit).performClick();
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("500117195001010010", backend.find("residents", "UID", "u1002").get("IdCard").getAsString());
        // The session's ID number changes only after the screen finishes, so the test waits for it
        // before tapping again with the 1950 birthday.
        waitFor(() -> UserSession.getInstance().getUserInfo().getIdCard().equals("500117195001010010"));
        assertEquals(ConstitutionTestListActivity.class.getName(), tapTest(activity).getComponent().getClassName());
    }
}
