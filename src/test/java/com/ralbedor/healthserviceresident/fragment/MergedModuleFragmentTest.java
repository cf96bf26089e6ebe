/*
 * Robolectric tests of MergedModuleFragment, the home tab of MainActivity, reached by a code login
 * from the launcher. home fills the login form with the resident's stored name, the phone number
 * and a fetched code. It then builds MainActivity from the intent the finished login started and
 * waits for the banner, the pending answers and the 500 ms prompt delay before returning.
 * freshProcess resets the fragment's two static prompt flags before each test, and
 * closeMainScreens destroys every screen home built. next, opened and webUrl each take the next
 * started intent off the activity's queue, so each click's result is read once. Tests edit backend
 * records in place before calling home or onCurrent, and the next load sees the change.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.activity.BluetoothDeviceListActivity;
import com.ralbedor.healthserviceresident.activity.CertificationActivity;
import com.ralbedor.healthserviceresident.activity.ConstitutionTestActivity;
import com.ralbedor.healthserviceresident.activity.ContactDetailDataActivity;
import com.ralbedor.healthserviceresident.activity.ContactsAcitivity;
import com.ralbedor.healthserviceresident.activity.HealthNewsListActivity;
import com.ralbedor.healthserviceresident.activity.HealthTeachActivity;
import com.ralbedor.healthserviceresident.activity.LoginActivity;
import com.ralbedor.healthserviceresident.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.MyFamilyDoctorsActivity;
import com.ralbedor.healthserviceresident.activity.ResetPswdActivity;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.activity.appointment.AppointmentHospitalListActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.AllDoctorGroupListActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.DoctorsGroupListOneStreetActivity;
import com.ralbedor.healthserviceresident.activity.internet_of_things_data.HealthDataManageActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroupMember;
import com.ralbedor.healthserviceresident.widget.popwindow.CertficationDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.PrivacyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

import static com.ralbedor.healthserviceresident.activity.LoginActivityTest.click;
import static com.ralbedor.healthserviceresident.activity.LoginActivityTest.getCode;
import static com.ralbedor.healthserviceresident.activity.LoginActivityTest.launch;
import static com.ralbedor.healthserviceresident.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, reached through the launcher and a code login. */
public class MergedModuleFragmentTest extends BackendTest {

    /**
     * certificationHandledImGuid and isShowRestPswd are static, so they would keep values set by
     * earlier tests. Resetting them here lets each test see the prompts as a freshly started
     * process would.
     */
    @Before
    public void freshProcess() throws Exception {
        // the prompts are shown once per process
        MergedModuleFragment.certificationHandledImGuid = "";
        // isShowRestPswd is private, so it is reached by reflection; set takes null as its target
        // because the field is static.
        Field shown = MergedModuleFragment.class.getDeclaredField("isShowRestPswd");
        shown.setAccessible(true);
        shown.set(null, true);
    }

    /**
     * The tests rely on edits made to the returned record reaching the answers the backend gives
     * later.
     */
    private static JsonObject resident(String mobile) {
        return backend.find("residents", "Mobile", mobile);
    }

    /**
     * Static because the static home adds to it. It is cleared after each test so the next
     * teardown does not destroy the same screens again.
     */
    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @After
    public void closeMainScreens() {
        for (ActivityController<MainActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Logs the resident in by code from the launcher and waits for the home tab's answers. */
    static MainActivity home(String mobile) throws Exception {
        LoginActivity login = launch();
        // The name typed is the resident's stored Name, so the resident record must have one.
        type(login, R.id.et_login_name, resident(mobile).get("Name").getAsString());
        type(login, R.id.et_login_phone, mobile);
        type(login, R.id.et_verification_code, getCode(login));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        opened.add(Robolectric.buildActivity(MainActivity.class, next(login)).setup());
        MainActivity main = opened.get(opened.size() - 1).get();
        // The banner turning visible marks the home answers as arrived; settle then handles what
        // those answers started.
        waitFor(() -> main.findViewById(R.id.banner_view).getVisibility() == View.VISIBLE);
        settle();
        // the prompts come 500 ms after the answers
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Throws NullPointerException when nothing was started, so callers use it only where a click
     * must start a screen.
     */
    static String opened(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    /**
     * Strips the backend's address so the relative page path can be compared. The started intent
     * must carry WebViewActivity.WEBVIEW_URL.
     */
    static String webUrl(Activity activity) {
        return next(activity).getStringExtra(WebViewActivity.WEBVIEW_URL).replace(backend.getAddress(), "");
    }

    @Test
    public void bannersAndPolicyItemsOpenTheirPages() throws Exception {
        MainActivity main = home(OLD_RESIDENT);
        ViewPager banners = main.findViewById(R.id.ad_viewpager);
        // Three banners come from the backend; clicking the first pager child opens the first
        // activity page.
        assertEquals(3, banners.getAdapter().getCount());
        banners.getChildAt(0).performClick();
        assertEquals("page/Activity/A01", webUrl(main));

        main.findViewById(R.id.iv_huimin2).performClick();
        assertEquals("page/Policy/P02", webUrl(main));
        main.findViewById(R.id.item_more).performClick();
        Activity news = Robolectric.buildActivity(HealthNewsListActivity.class, next(main)).setup().get();
        ListView list = news.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        // Position 4 is the fifth and last of the five news items.
        list.performItemClick(null, 4, 4);
        assertEquals("page/Policy/P05", webUrl(news));

        // refreshed with fewer policy items: the banner's pages are replaced (the pager holds at most the
        // current page and its two neighbours, wherever its timer has moved it), and an unfilled slot opens nothing
        while (backend.array("policies").size() > 2) {
            // Removes index 2 repeatedly until only the first two policy items remain.
            backend.array("policies").remove(2);
        }
        ((MergedModuleFragment) main.getSupportFragmentManager().getFragments().get(0)).onCurrent();
        // onCurrent on the first fragment, the home tab, reloads it as if the tab were shown
        // again, and settle handles the new answers.
        settle();
        assertTrue(banners.getChildCount() <= 3);
        // After the trim iv_huimin4 has no item, so its click starts nothing.
        main.findViewById(R.id.iv_huimin4).performClick();
        assertNull(next(main));
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        MainActivity main = home(OLD_RESIDENT);
        RecyclerView tiles = main.findViewById(R.id.recyclerview);
        // The expected screens in tile order; there must be exactly as many tiles as entries here.
        Class<?>[] screens = {ContactsAcitivity.class, ConstitutionTestActivity.class, HealthTeachActivity.class,
                HealthDataManageActivity.class, BluetoothDeviceListActivity.class};
        assertEquals(screens.length, tiles.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            // opened consumes each click's intent, so no leftover intent can confuse the next
            // tile's check.
            tiles.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), opened(main));
        }

        // Built without an intent, because the tile checks above only look at the class each tile
        // starts.
        Activity articles = Robolectric.buildActivity(HealthTeachActivity.class).setup().get();
        RecyclerView list = articles.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Both measure specs are 0, which is UNSPECIFIED. The layout at 1080 by 1920 gives the
        // three rows views, so child 1, the second article, can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        assertEquals("page/HealthEducation/E02", webUrl(articles));

        Activity devices = Robolectric.buildActivity(BluetoothDeviceListActivity.class).setup().get();
        assertEquals(View.VISIBLE, devices.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void askingADoctorHandsTheChosenDoctorBackToTheTab() throws Exception {
        MainActivity main = home(OLD_RESIDENT);
        ((RecyclerView) main.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        // Tile 0 starts ContactsAcitivity, as eachTileOpensItsScreen checks. Its intent is the
        // request the result below answers.
        Intent ask = next(main);
        // The first member of the first sign team is converted into the SignServiceGroupMember
        // that the tab reads from contactData.
        SignServiceGroupMember doctor = Backend.GSON.fromJson(backend.array("signTeams").get(0).getAsJsonObject()
                .getAsJsonArray("Members").get(0), SignServiceGroupMember.class);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("contactData", doctor));
        // The tab answers the chosen doctor with a toast saying that chat is unavailable.
        assertEquals("消息服务暂不可用，无法与对方聊天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServiceRowFollowsTheResident() throws Exception {
        final MainActivity main = home(OLD_RESIDENT);
        click(main, R.id.ll_yuyueguahao);
        assertEquals(AppointmentHospitalListActivity.class.getName(), opened(main));
        click(main, R.id.ll_wodeqianyue);
        assertEquals(DoctorsGroupListOneStreetActivity.class.getName(), opened(main));
        click(main, R.id.ll_jiankangdangan);
        // The health archive page is opened only after an answer arrives, hence the wait.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("page/HealthDocument/G500117001", webUrl(main));
        // The certification icon is hidden for the certified old resident.
        assertEquals(View.GONE, main.findViewById(R.id.iv_shimingrenzheng).getVisibility());

        // a signed resident sees 我的家医: the team he signed with and its doctors
        resident(OLD_RESIDENT).addProperty("Qybz", "1");
        JsonObject signing = new JsonObject();
        signing.addProperty("UID", "u1001");
        signing.addProperty("qyzt", "签约");
        signing.addProperty("qytdbh", "T002");
        backend.array("signApplications").add(signing);
        // Clearing the session makes home log in again, so the edited records are read fresh.
        UserSession.getInstance().clear();
        MainActivity signed = home(OLD_RESIDENT);
        // For a signed resident the signing entry is INVISIBLE and 我的家医 is offered instead.
        assertEquals(View.INVISIBLE, signed.findViewById(R.id.ll_wodeqianyue).getVisibility());
        click(signed, R.id.ll_wodejiayi);
        Activity doctors = Robolectric.buildActivity(MyFamilyDoctorsActivity.class, next(signed)).setup().get();
        ListView list = doctors.findViewById(R.id.list_doctors);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("签约团队：合阳城家庭医生二组\n所属机构：合阳城街道社区卫生服务中心", ((TextView) doctors.findViewById(R.id.tv_team)).getText().toString());
        // Item 0 is the resident's own family doctor and is marked as such; position 1 below opens
        // the second member's detail.
        assertEquals("刘芳  全科医生（我的家庭医生）", list.getAdapter().getItem(0));
        list.performItemClick(null, 1, 1);
        Intent detail = next(doctors);
        assertEquals(ContactDetailDataActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the member in the extra_contactdata serializable extra.
        assertEquals("王建国", ((SignServiceGroupMember) detail.getSerializableExtra("extra_contactdata")).getMemberName());

        // a resident whose archive names no street chooses among all teams
        UserSession.getInstance().clear();
        MainActivity noStreet = home("13800000003");
        click(noStreet, R.id.ll_wodeqianyue);
        assertEquals(AllDoctorGroupListActivity.class.getName(), opened(noStreet));
    }

    @Test
    public void aResidentWithoutAnArchiveIsToldSoByTheHealthArchive() throws Exception {
        // A blank GrdaId means no archive, so the archive entry raises a toast and starts nothing.
        resident(YOUNG_RESIDENT).addProperty("GrdaId", "");
        MainActivity main = home(YOUNG_RESIDENT);
        click(main, R.id.ll_jiankangdangan);
        waitFor(() -> "您还没有健康档案，请先到您所在的社区建档。".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(main));
    }

    /**
     * Reads the colour of the first ForegroundColorSpan on the view's text. The text must be
     * Spanned and carry at least one such span, or the cast or the index fails.
     */
    private static int color(Activity main, int id) {
        Spanned text = (Spanned) ((TextView) main.findViewById(id)).getText();
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void theNewestReadingsShowWithAbnormalOnesInRed() throws Exception {
        MainActivity main = home(OLD_RESIDENT);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_healthDatas).getVisibility());
        // Each reading shows its name, value and unit on three lines; normal values are black and
        // abnormal ones red.
        assertEquals("血糖值\n5.6\nmmol/L", ((TextView) main.findViewById(R.id.tv_my_archives1)).getText().toString());
        assertEquals("收缩压\n152\nmmHg", ((TextView) main.findViewById(R.id.tv_my_archives2)).getText().toString());
        assertEquals(Color.BLACK, color(main, R.id.tv_my_archives1));
        assertEquals(Color.RED, color(main, R.id.tv_my_archives2));
        assertEquals(Color.RED, color(main, R.id.tv_my_archives3));
        assertEquals(Color.RED, color(main, R.id.tv_my_archives4));

        click(main, R.id.iv_edit);
        Activity readings = Robolectric.buildActivity(HealthDataManageActivity.class, next(main)).setup().get();
        ListView list = readings.findViewById(R.id.list_readings);
        waitFor(() -> list.getAdapter() != null);
        // Item 0 is the newest reading, and item 2 is an older, normal one.
        assertEquals("2024-03-10 08:05\n血压 152/96 mmHg 偏高，心率 106 bpm 偏快", list.getAdapter().getItem(0).toString());
        assertEquals("2024-03-08 08:10\n血压 128/82 mmHg 正常，心率 72 bpm 正常", list.getAdapter().getItem(2).toString());
        ((android.support.design.widget.TabLayout) readings.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting tab 1 leaves two readings, the second of them a blood sugar reading.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2024-03-06 07:40\n血糖 7.2 mmol/L 偏高", list.getAdapter().getItem(1).toString());
    }

    @Test
    public void aResidentWithoutReadingsSeesNoPanel() throws Exception {
        MainActivity main = home(YOUNG_RESIDENT);
        // Without readings the panel is GONE, not merely hidden.
        assertEquals(View.GONE, main.findViewById(R.id.ll_healthDatas).getVisibility());
        // he is signed: 我的家医 leads to his team's doctors
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_wodejiayi).getVisibility());
    }

    @Test
    public void anUncertifiedResidentIsAskedOnceToCertify() throws Exception {
        MainActivity main = home(YOUNG_RESIDENT);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_shimingrenzheng).getVisibility());
        // The certification prompt is the latest popup; submitting it opens CertificationActivity
        // and dismisses the prompt.
        PopupWindow prompt = latestPopup();
        assertTrue(prompt instanceof CertficationDialog);
        prompt.getContentView().findViewById(R.id.btn_submit).performClick();
        assertEquals(CertificationActivity.class.getName(), opened(main));
        assertFalse(prompt.isShowing());

        ((MergedModuleFragment) main.getSupportFragmentManager().getFragments().get(0)).onCurrent();
        // After reloading the tab and passing the prompt delay, the same popup is still the
        // latest, so no second prompt was made. The header icon still leads to certification.
        settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(latestPopup() == prompt);
        click(main, R.id.iv_shimingrenzheng);
        assertEquals(CertificationActivity.class.getName(), opened(main));
    }

    @Test
    public void aCertifiedResidentWithAPasswordGetsNoPrompt() throws Exception {
        home(OLD_RESIDENT);
        // A certified resident with a password gets no popup at all.
        assertNull(latestPopup());
    }

    @Test
    public void withoutAPasswordTheSetPasswordPromptComesInstead() throws Exception {
        resident(YOUNG_RESIDENT).addProperty("Password", "");
        MainActivity main = home(YOUNG_RESIDENT);
        PopupWindow prompt = latestPopup();
        // The exact class is compared, so any subclass of NoticeDialog would fail here.
        assertEquals(NoticeDialog.class, prompt.getClass());
        assertEquals("您尚未设置登录密码，去设置登录密码吗？", ((TextView) prompt.getContentView().findViewById(R.id.tv_notice_content)).getText().toString());
        prompt.getContentView().findViewById(R.id.btn_submit).performClick();
        assertEquals(ResetPswdActivity.class.getName(), opened(main));
    }

    @Test
    public void aNewPrivacyPolicyIsShownAndAgreedTo() throws Exception {
        // 周伟 agreed to policy 1; policy 2 is the newest
        MainActivity main = home("13800000003");
        PopupWindow prompt = latestPopup();
        assertTrue(prompt instanceof PrivacyDialog);
        assertTrue(prompt.isShowing());
        // Cancel opens the newest policy's page but leaves the dialog showing, so its submit can
        // still be clicked.
        prompt.getContentView().findViewById(R.id.btn_cancel).performClick();
        assertEquals("page/privacy/2", webUrl(main));

        prompt.getContentView().findViewById(R.id.btn_submit).performClick();
        // Agreeing dismisses the dialog once the answer arrives and stores version 2 on the
        // resident.
        waitFor(() -> !prompt.isShowing());
        assertEquals(2, resident("13800000003").get("PrimacyPolicyVersion").getAsInt());
        ((MergedModuleFragment) main.getSupportFragmentManager().getFragments().get(0)).onCurrent();
        settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After a reload the same dismissed dialog is still the latest popup, so the agreed policy
        // is not asked again.
        assertFalse(prompt.isShowing());
        assertTrue(latestPopup() == prompt);
    }
}
