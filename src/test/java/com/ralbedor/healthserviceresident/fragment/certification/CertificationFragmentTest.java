/*
 * Drives the real-name certification screen under Robolectric against the test backend: each test
 * logs a resident in, opens the certification activity, fills the name and ID rows, taps next step
 * and follows the branch the backend picks. Activities the fragment starts are only recorded as
 * intents, read through the shared activity field, so the tests build those activities by hand
 * from the recorded intents. Bad input ends in a toast with no popup, while accepted input first
 * shows a warning popup whose accept button sends the request.
 */
package com.ralbedor.healthserviceresident.fragment.certification;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.activity.ArchivesResultActivity;
import com.ralbedor.healthserviceresident.activity.CertificationActivity;
import com.ralbedor.healthserviceresident.activity.DiseaseChooseActivity;
import com.ralbedor.healthserviceresident.activity.record_manage.AddPersonalRecordActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.vo.HospitalDetailModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CertificationFragmentTest extends BackendTest {

    private CertificationActivity activity;

    private CertificationFragment open(String mobile) throws Exception {
        login(mobile);
        return open();
    }

    /**
     * setupActivity takes the activity through create, start and resume, so the fragment in
     * fl_content already has its view; the caller must have logged in first.
     */
    private CertificationFragment open() {
        activity = Robolectric.setupActivity(CertificationActivity.class);
        return (CertificationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * The row is found first because the name and ID rows both hold a child with the item_input
     * id, and a page-wide lookup would only find the first of them.
     */
    private static EditText input(CertificationFragment f, int rowId) {
        return f.getView().findViewById(rowId).findViewById(R.id.item_input);
    }

    private static TextView detail(CertificationFragment f, int rowId) {
        return f.getView().findViewById(rowId).findViewById(R.id.item_detail);
    }

    private static void type(CertificationFragment f, String name, String id) throws Exception {
        input(f, R.id.name_layout).setText(name);
        input(f, R.id.idcard_layout).setText(id);
        f.btnNextStep.performClick();
        settle();
    }

    /** Types the name and ID number, taps 下一步 and accepts the warning. */
    private static void next(CertificationFragment f, String name, String id) throws Exception {
        type(f, name, id);
        assertEquals("健康档案实名认证成功后，您的健康档案中的姓名、性别、出生日期、身份证号将不允许修改。", notice());
        clickInPopup(R.id.btn_submit);
    }

    /**
     * Null when there is no popup or the latest one was dismissed, so a popup left over from an
     * earlier step does not count.
     */
    private static String notice() {
        if (latestPopup() == null || !latestPopup().isShowing()) return null;
        return ((TextView) latestPopup().getContentView().findViewById(R.id.tv_notice_content)).getText().toString();
    }

    @Test
    public void prefilledResidentWithChosenTagsIsCertified() throws Exception {
        CertificationFragment f = open(OLD_RESIDENT);
        assertEquals("张秀英", input(f, R.id.name_layout).getText().toString());
        assertEquals("500117195503150021", input(f, R.id.idcard_layout).getText().toString());
        assertEquals("高血压", detail(f, R.id.health_care_layout).getText().toString());

        // The chooser is built from the recorded intent so it gets the fragment's extras; its
        // first tag arrives checked, matching the tag the row showed before.
        f.health_care_layout.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        DiseaseChooseActivity chooser = Robolectric.buildActivity(DiseaseChooseActivity.class, started).setup().get();
        LinearLayout tags = chooser.findViewById(R.id.ll_diseases);
        assertTrue(((CheckBox) tags.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) tags.getChildAt(1)).isChecked());
        ((CheckBox) tags.getChildAt(1)).setChecked(true);
        chooser.findViewById(R.id.tv_save).performClick();
        ShadowActivity result = shadowOf(chooser);
        // Handing the chooser's result back lets the fragment's result handling refill the row,
        // which joins the tags with a comma; the backend later stores them as a JSON array in that
        // same order.
        shadowOf(activity).receiveResult(started, result.getResultCode(), result.getResultIntent());
        assertEquals("高血压,糖尿病", detail(f, R.id.health_care_layout).getText().toString());

        next(f, "张秀英", "500117195503150021");
        waitFor(activity::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"高血压\",\"糖尿病\"]", backend.find("residents", "UID", "u1001").get("Tags").toString());
    }

    @Test
    public void nextStepChecksNameAndIdNumberInTurn() throws Exception {
        CertificationFragment f = open(YOUNG_RESIDENT);
        // Rows hold name, ID and expected toast; the order shows the name is checked first and
        // that a single space counts as empty. The rejected IDs differ from the valid one used in
        // a later test only by the last digit or by a 30 February date, or are 17 digits long; a
        // 15-digit ID then passes.
        String[][] cases = {
                {" ", "500117199007080034", "姓名不能为空"},
                {"李明", " ", "身份证号码不能为空"},
                {"李明", "500117199007080035", "身份证号码格式不正确"},
                {"李明", "500117199002300034", "身份证号码格式不正确"},
                {"李明", "50011719900708003", "身份证号码格式不正确"}};
        for (String[] c : cases) {
            type(f, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertNull(notice());
        }
        type(f, "李明", "500117900708003");
        assertTrue(notice().startsWith("健康档案实名认证成功后"));
    }

    @Test
    public void noArchiveOffersATemporaryOneThatCanThenBeCertified() throws Exception {
        CertificationFragment f = open(YOUNG_RESIDENT);
        next(f, "陈晨", "500117200001010014");
        // Once the warning is accepted the backend finds no archive for this ID, so a second popup
        // offers to create a temporary one.
        waitFor(() -> "您尚未存在个人档案，您是否想通过新建个人临时档案来进行实名认证？".equals(notice()));
        clickInPopup(R.id.btn_submit);

        AddPersonalRecordActivity record = Robolectric.buildActivity(AddPersonalRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText name = record.findViewById(R.id.et_name);
        assertEquals("陈晨", name.getText().toString());
        // Birth date comes from ID digits 7 to 14 (2000-01-01) and sex from the odd 17th digit
        // (male); the phone is the logged-in resident's.
        assertEquals("性别：男\n出生日期：2000-01-01\n身份证号：500117200001010014\n手机号码：13800000002",
                ((TextView) record.findViewById(R.id.tv_info)).getText().toString());
        record.findViewById(R.id.btn_submit).performClick();
        waitFor(record::isFinishing);
        JsonObject archive = backend.find("archives", "Zjhm", "500117200001010014");
        assertEquals("陈晨", archive.get("Xm").getAsString());
        assertEquals("13800000002", archive.get("Dhhm").getAsString());

        next(f, "陈晨", "500117200001010014");
        waitFor(() -> f.llConfirm.getVisibility() == View.VISIBLE);
    }

    @Test
    public void severalArchivesOrAnotherPhoneListTheInstitutions() throws Exception {
        CertificationFragment f = open(YOUNG_RESIDENT);
        next(f, "王芳", "500117198504120020");
        waitFor(() -> "您存在多份个人档案，需要到对应的建档机构进行处理，你是否查看这些建档机构的联系方式？".equals(notice()));
        clickInPopup(R.id.btn_submit);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // names() keeps the list's order, so the institutions must arrive in the order the backend
        // returned them.
        assertEquals("[合阳城街道社区卫生服务中心, 南津街街道社区卫生服务中心]", names(started).toString());

        ArchivesResultActivity result = Robolectric.buildActivity(ArchivesResultActivity.class, started).setup().get();
        RecyclerView list = result.findViewById(R.id.recyclerview_archives);
        // RecyclerView only creates item views during layout, so the list is measured and laid out
        // by hand at 1080 by 2000 before row index 1 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("电话：023-42823003", ((TextView) list.getChildAt(1).findViewById(R.id.tv_phone)).getText().toString());

        next(f, "赵磊", "500117197809230015");
        waitFor(() -> "您个人档案预留的手机号码和登录手机号码不一致，需要到建档机构进行修改，您是否查看建档机构的联系方式？".equals(notice()));
        clickInPopup(R.id.btn_submit);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("[钓鱼城街道社区卫生服务中心]", names(shadowOf(activity).getNextStartedActivity()).toString());
    }

    private static List<String> names(Intent intent) {
        List<String> names = new ArrayList<>();
        for (HospitalDetailModel hospital : (List<HospitalDetailModel>) intent.getSerializableExtra("data")) {
            names.add(hospital.getName());
        }
        return names;
    }

    @Test
    public void archiveWithTheResidentsPhoneIsCertifiedByItsSmsCode() throws Exception {
        CertificationFragment f = open(YOUNG_RESIDENT);
        next(f, "李明", "500117199007080034");
        waitFor(() -> f.llConfirm.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.llNextStep.getVisibility());
        // The first three and last four digits stay and the middle four are masked.
        assertEquals("138****0002", detail(f, R.id.health_phone).getText().toString());

        f.btnGetvc.performClick();
        // The backend files each sent code under the phone and the purpose joined by a bar, Grda
        // here.
        waitFor(() -> smsCodes().has("13800000002|Grda"));
        assertEquals("120", f.btnGetvc.getText().toString());
        assertFalse(f.btnGetvc.isEnabled());

        EditText code = f.getView().findViewById(R.id.et_code);
        // Picks a code that cannot match the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        code.setText("000000".equals(sentCode()) ? "111111" : "000000");
        f.btnConfirm.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(sentCode());
        f.btnConfirm.performClick();
        waitFor(activity::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.find("residents", "UID", "u1002").get("Confirmed").getAsInt());
        waitFor(() -> UserSession.getInstance().getUserInfo().getConfirmed() == 1);
    }

    private static String sentCode() {
        return smsCodes().get("13800000002|Grda").getAsString();
    }

    @Test
    public void onlyMainlandMobileFormatsUnlockTheCodeStep() throws Exception {
        // Rows hold the archive phone, the session phone and the expected display: spaces and the
        // trailing U+202C format character are stripped before masking, a +86 prefix stays ahead
        // of the masked digits, and a landline starting with 0 is shown unmasked.
        String[][] cases = {{"138 0000 0002\u202C", "13800000002", "138****0002"},
                {"+8613800000002", "+8613800000002", "+86138****0002"},
                {"02342822001", "02342822001", "02342822001"}};
        for (String[] c : cases) {
            login(YOUNG_RESIDENT);
            // The archive and the session phone are changed after login and before a fresh
            // fragment opens, so that fragment reads both new values.
            backend.find("archives", "Grdaid", "G500117002").addProperty("Dhhm", c[0]);
            UserSession.getInstance().getUserInfo().setMobile(c[1]);
            CertificationFragment f = open();
            next(f, "李明", "500117199007080034");
            waitFor(() -> f.llConfirm.getVisibility() == View.VISIBLE);
            assertEquals(c[2], detail(f, R.id.health_phone).getText().toString());
            // Only the landline starts with 0, and it must leave both the send and confirm buttons
            // disabled.
            boolean mobile = !c[1].startsWith("0");
            assertEquals(mobile, f.btnGetvc.isEnabled());
            assertEquals(mobile, f.btnConfirm.isEnabled());
        }
    }
}
