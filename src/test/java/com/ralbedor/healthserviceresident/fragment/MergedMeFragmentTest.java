/*
 * Robolectric tests of MergedMeFragment, the me tab of MainActivity, each starting from the
 * launcher's LoginActivity with a password login. logIn fills the login form, builds MainActivity
 * from the intent the finished login started, picks the MergedMeFragment out of its fragments and
 * calls showMe. showMe flips the pager away from the tab and back, so the user info is fetched
 * again. quiet waits until OkHttp's dispatcher has no running or queued calls and then drains the
 * main looper, so answers are applied before assertions and before teardown. Every MainActivity
 * controller is kept in opened and destroyed after the test, and entry finds a module row by its
 * label and clicks it.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hacker.okhttputil.OkHttpUtils;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.activity.CommonLanguageActivity;
import com.ralbedor.healthserviceresident.activity.ConfirmAuthActivity;
import com.ralbedor.healthserviceresident.activity.LoginActivity;
import com.ralbedor.healthserviceresident.activity.MainActivity;
import com.ralbedor.healthserviceresident.activity.PersonalInfoActivity;
import com.ralbedor.healthserviceresident.activity.PersonalSetActivity;
import com.ralbedor.healthserviceresident.activity.SatisfactionSurveyActivity;
import com.ralbedor.healthserviceresident.activity.ScanActivity;
import com.ralbedor.healthserviceresident.activity.SuggestActivity;
import com.ralbedor.healthserviceresident.activity.WebviewPrivacyActivity;
import com.ralbedor.healthserviceresident.activity.appointment.AppointmentHistoryListActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.DoctorGroupListWithSameDoctorActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.FamilyDoctorSignContactActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.MyOrderInforActivity;
import com.ralbedor.healthserviceresident.activity.doctorsign.SignApplyhistoryActivity;
import com.ralbedor.healthserviceresident.activity.group.MyTeamListActivity;
import com.ralbedor.healthserviceresident.activity.healthcode.IDCardOneCodeActivity;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.widget.popwindow.GenerateQRCodeWindow;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import okhttp3.Dispatcher;

import static com.ralbedor.healthserviceresident.activity.LoginActivityTest.click;
import static com.ralbedor.healthserviceresident.activity.LoginActivityTest.launch;
import static com.ralbedor.healthserviceresident.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, reached through the launcher and a password login. */
public class MergedMeFragmentTest extends BackendTest {

    /**
     * Holds each controller logIn builds. A test that destroys one itself removes it from this
     * list first, so teardown does not destroy it a second time.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();
    /**
     * main and me are set by the latest logIn. If no MergedMeFragment is found, me keeps its
     * earlier value.
     */
    private MainActivity main;
    private MergedMeFragment me;

    @After
    public void closeMainScreens() throws Exception {
        // answers still under way would arrive after the screen is gone
        quiet();
        // Each screen is taken down in lifecycle order: pause, then stop, then destroy.
        for (ActivityController<MainActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Logs the resident in on this login screen and shows the me tab with the fresh user info. */
    private void logIn(LoginActivity login, String mobile) throws Exception {
        // logIn is used for both residents with 123456, so both backend records must accept that
        // password.
        click(login, R.id.tv_pswd_change);
        type(login, R.id.et_login_phone, mobile);
        type(login, R.id.et_login_pswd, "123456");
        click(login, R.id.btn_login);
        // A finished login has started MainActivity. next takes that started intent off the queue,
        // so it cannot be read a second time.
        waitFor(login::isFinishing);
        opened.add(Robolectric.buildActivity(MainActivity.class, next(login)).setup());
        main = opened.get(opened.size() - 1).get();
        // The loop keeps the last MergedMeFragment among the fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MergedMeFragment) {
                me = (MergedMeFragment) fragment;
            }
        }
        showMe();
    }

    /** Selects the me tab, which asks for the user info again, and waits for the answers. */
    private void showMe() throws Exception {
        ViewPager pager = main.findViewById(R.id.main_tab_pager);
        // Going to page 0 first makes the move to page 1 a real page change even when page 1 is
        // already current. The me tab's selection code therefore runs and asks for the user info
        // again.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        quiet();
        // the home tab's prompts come 500 ms after its answers
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowToast.reset();
    }

    /** Waits until no request is under way and every answer has arrived. */
    private static void quiet() throws Exception {
        // The order matters. The calls must be finished before the looper is idled, or callbacks
        // posted by late answers would run after this method returns.
        Dispatcher dispatcher = OkHttpUtils.getClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void entry(String name) {
        ShadowLooper.idleMainLooper();
        RecyclerView list = me.recyclerview;
        // the whole list, as the scroll view would show it bit by bit
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // The height spec 0 above is UNSPECIFIED, so the list measures the full height of all its
        // rows. Laying it out at that height makes every row a child; otherwise rows beyond the
        // visible area could not be found.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Clicks the first row whose tv_module_name text equals name. When no row matches, the
        // AssertionError names the missing entry.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_module_name)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    private static String title(Activity activity) {
        // Reads the toolbar title of a screen built from a started intent.
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void headerShowsTheResidentAndOpensThePersonalData() throws Exception {
        logIn(launch(), OLD_RESIDENT);
        assertEquals("张秀英", me.tvName.getText().toString());
        assertEquals("重庆市合川区合阳城街道嘉陵社区滨江路12号", me.tvAddress.getText().toString());
        assertEquals(View.VISIBLE, me.ivStar.getVisibility());

        click(main, R.id.rlty_head);
        Activity info = Robolectric.buildActivity(PersonalInfoActivity.class, next(main)).setup().get();
        LinearLayout rows = info.findViewById(R.id.ll_info);
        // Row 3 of ll_info holds the ID number; both its label and its value are checked.
        assertEquals("身份证号", ((TextView) rows.getChildAt(3).findViewById(R.id.item_title)).getText().toString());
        assertEquals("500117195503150021", ((TextView) rows.getChildAt(3).findViewById(R.id.item_detail)).getText().toString());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // The camera permission is granted because 扫一扫 is among the entries, and the table expects
        // that entry to start ScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn(launch(), OLD_RESIDENT);
        // Each row holds the entry label, the screen its click must start, and the expected
        // toolbar title, or null where the screen is not built.
        Object[][] entries = {
                {"我的预约", AppointmentHistoryListActivity.class, null},
                {"签约订单", MyOrderInforActivity.class, null},
                {"常用语", CommonLanguageActivity.class, "常用语"},
                {"居民健康卡", IDCardOneCodeActivity.class, null},
                {"签约记录", SignApplyhistoryActivity.class, null},
                {"群组", MyTeamListActivity.class, "群组"},
                {"扫一扫", ScanActivity.class, "扫一扫"},
                {"意见反馈", SuggestActivity.class, "意见反馈"},
                {"满意度调查", SatisfactionSurveyActivity.class, "满意度调查"},
                {"设置", PersonalSetActivity.class, "设置"}};
        // Entries are clicked in order and each started intent is taken off the queue, so every
        // comparison sees only its own entry's screen.
        for (Object[] entry : entries) {
            entry((String) entry[0]);
            Intent intent = next(main);
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            if (entry[2] != null) {
                // The unchecked cast holds because every class in the table is an Activity.
                assertEquals(entry[2], title(Robolectric.buildActivity((Class<? extends Activity>) entry[1], intent).setup().get()));
            }
        }

        entry("隐私协议");
        // The privacy screen is not started at once on the click, so the test waits for its intent
        // to appear before taking it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity privacy = Robolectric.buildActivity(WebviewPrivacyActivity.class, next(main)).setup().get();
        // The web view must load the backend's privacy page for policy version 2.
        assertEquals(backend.getAddress() + "page/privacy/2", shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("隐私协议", title(privacy));
    }

    @Test
    public void theShareIconShowsTheLatestVersionsLinkAsAQrCode() throws Exception {
        logIn(launch(), OLD_RESIDENT);
        click(main, R.id.iv_share_qrcode);
        waitFor(() -> latestPopup() instanceof GenerateQRCodeWindow && latestPopup().isShowing());
        // A drawable in iv_qrcode shows that the code image was built from the answer.
        assertNotNull(((ImageView) latestPopup().getContentView().findViewById(R.id.iv_qrcode)).getDrawable());

        // the screen closed before the answer (held back by the stand-in) came: nothing is shown
        latestPopup().dismiss();
        // The test relies on the backend not answering while this block holds its lock. The
        // click's request therefore stays pending while the main screen is destroyed, and
        // opened.remove(0) keeps teardown from destroying that screen again.
        synchronized (backend) {
            click(main, R.id.iv_share_qrcode);
            opened.remove(0).pause().stop().destroy();
        }
        quiet();
        // quiet and settle let the late answer arrive and be handled. The dismissed window is then
        // still the latest popup, so no new one was shown.
        settle();
        assertFalse(latestPopup().isShowing());
    }

    /** Scans the text through 扫一扫 and hands the scanner's result back to the tab. */
    private void scan(String text) throws Exception {
        entry("扫一扫");
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // next takes the same request intent off the started queue, so tests that call next after
        // scan see what the result started, not the scanner.
        next(main);
        Activity scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        type(scanner, R.id.et_code, text);
        click(scanner, R.id.btn_confirm);
        // receiveResult delivers the scanner's result code and intent to main as if ScanActivity
        // had returned; settle lets the tab act on it.
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }

    @Test
    public void scanningALoginCodeLetsItsDoctorLogIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn(launch(), OLD_RESIDENT);
        // The text is passed through unchanged, and the test expects the tab to treat it as a
        // doctor's login code.
        scan("$$Ttv^8F3K2Q$$");
        Activity confirm = Robolectric.buildActivity(ConfirmAuthActivity.class, next(main)).setup().get();
        // The confirm button turns enabled once the doctor's details have arrived, so the name
        // check waits for it.
        waitFor(() -> confirm.findViewById(R.id.btn_sure).isEnabled());
        assertEquals("王建国", ((TextView) confirm.findViewById(R.id.tv_doc_name)).getText().toString());
        click(confirm, R.id.btn_sure);
        waitFor(confirm::isFinishing);
        // The backend's scanLogins record for doctor d1001 must name user u1001 as the confirmer.
        assertEquals("u1001", Backend.str(backend.find("scanLogins", "DoctorId", "d1001"), "ConfirmedBy"));
    }

    @Test
    public void aScanGoesWhereItsTextLeads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        logIn(launch(), OLD_RESIDENT);
        // a doctor's code: the doctor's one team, or the teams when the doctor is in several
        scan("d2001");
        // A doctor code leads to a screen only after the doctor's teams are fetched, hence the
        // wait before each next.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(FamilyDoctorSignContactActivity.class.getName(), next(main).getComponent().getClassName());
        scan("d1001");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(DoctorGroupListWithSameDoctorActivity.class.getName(), next(main).getComponent().getClassName());
        // Text that is no known code only raises a toast that quotes it; no screen starts.
        scan("hello world");
        assertEquals("无法识别该二维码：hello world", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        // the header's 扫码登录 scans too; a scan left without a code does nothing
        click(main, R.id.tv_login_bycode);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), next(main).getComponent().getClassName());
        // A cancelled scan with no result intent must start nothing.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertNull(next(main));
    }

    @Test
    public void theHeaderFollowsTheCertification() throws Exception {
        logIn(launch(), OLD_RESIDENT);
        // The resident's backend record is edited in place. showMe then fetches it again, and the
        // header is checked against the edit.
        JsonObject resident = backend.find("residents", "Mobile", OLD_RESIDENT);
        // only 1 counts as certified; a resident without a name is asked to certify
        resident.addProperty("Confirmed", 2);
        resident.addProperty("Name", "");
        showMe();
        assertEquals("您已注册成功，请去实名认证", me.tvName.getText().toString());
        assertEquals(View.GONE, me.ivStar.getVisibility());

        resident.addProperty("Confirmed", 1);
        resident.addProperty("Name", "张秀英");
        showMe();
        assertEquals("张秀英", me.tvName.getText().toString());
        assertEquals(View.VISIBLE, me.ivStar.getVisibility());
    }

    @Test
    public void loggingOutAndInAsTheOtherResidentShowsThatResident() throws Exception {
        logIn(launch(), OLD_RESIDENT);
        entry("设置");
        Activity settings = Robolectric.buildActivity(PersonalSetActivity.class, next(main)).setup().get();
        click(settings, R.id.btn_logout);
        clickInPopup(R.id.btn_submit);
        assertNull(UserSession.getInstance().getUserInfo());
        Intent login = next(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so it replaces the whole task
        // instead of sitting above the main screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // This second logIn adds another controller to opened, so teardown destroys both main
        // screens.
        logIn(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), YOUNG_RESIDENT);
        assertEquals("李明", me.tvName.getText().toString());
        assertEquals("重庆市合川区钓鱼城街道学府社区学府路8号", me.tvAddress.getText().toString());
        // The young resident is not certified, so the star is hidden.
        assertEquals(View.GONE, me.ivStar.getVisibility());
        click(main, R.id.rlty_head);
        Activity info = Robolectric.buildActivity(PersonalInfoActivity.class, next(main)).setup().get();
        LinearLayout rows = info.findViewById(R.id.ll_info);
        // Row 0 of the personal data holds the name.
        assertEquals("李明", ((TextView) rows.getChildAt(0).findViewById(R.id.item_detail)).getText().toString());
    }
}
