/*
 * Tests the way into the app. The helpers launch, click, type, getCode, waitForMain and
 * waitForToast drive the launcher and the login screen. The tests cover login by SMS code and by
 * password, registering and then setting a password through the reset screen, and refused inputs.
 * They also check how the launcher chooses between the login and main screens from the session.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.BackendTest;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.utils.LoginManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher, the login screen's ways in and setting a password. */
public class LoginActivityTest extends BackendTest {

    /** Starts the app from its launcher; with nobody logged in that opens the login screen. */
    public static LoginActivity launch() {
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The launcher closes itself after starting the next screen, and that screen's intent is
        // replayed to build the login screen.
        assertTrue(launcher.isFinishing());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** Clicks the view; the main looper runs first, since the bound buttons take one click per turn of it. */
    public static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps 获取验证码 and answers the code the stand-in displays. */
    public static String getCode(Activity activity) throws Exception {
        // Clearing toasts first keeps an earlier message from being read as the code.
        ShadowToast.reset();
        click(activity, R.id.btn_getcode);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast reads 验证码： followed by the code, and only the code is returned.
        return ShadowToast.getTextOfLatestToast().replace("验证码：", "");
    }

    /** Waits for the main screen, which opens once the resident is in the session. */
    static void waitForMain(Activity activity) throws Exception {
        waitFor(() -> activity.isFinishing());
        // Finishing is not enough on its own: the screen it started must be the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginByCode() throws Exception {
        LoginActivity login = launch();
        type(login, R.id.et_login_phone, "1380000000");
        click(login, R.id.btn_getcode);
        // A ten-digit mobile is refused at once, with no wait, before any code is requested.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_login_name, "李明");
        type(login, R.id.et_login_phone, YOUNG_RESIDENT);
        String code = getCode(login);
        // Picks a code that is sure to differ from the real one, whatever that is.
        type(login, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误或已失效");

        type(login, R.id.et_verification_code, code);
        click(login, R.id.btn_login);
        waitForMain(login);
        assertEquals("u1002", UserSession.getInstance().getUserInfo().getUID());
        // A resident who logs in by code and already has a password leaves this flag true, while a
        // newly registered one leaves it false.
        assertTrue(Contants.TINYDB_HASPASSWORD);
    }

    @Test
    public void loginByPassword() throws Exception {
        LoginActivity login = launch();
        click(login, R.id.tv_pswd_change);
        type(login, R.id.et_login_phone, OLD_RESIDENT);
        type(login, R.id.et_login_pswd, "654321");
        click(login, R.id.btn_login);
        waitForToast("手机号或密码错误");
        // A failed login leaves no token in the session.
        assertNull(UserSession.getInstance().getToken());

        type(login, R.id.et_login_pswd, "123456");
        click(login, R.id.btn_login);
        waitForMain(login);
        assertEquals("张秀英", UserSession.getInstance().getUserInfo().getName());
    }

    @Test
    public void registerThenSetAPassword() throws Exception {
        LoginActivity login = launch();
        type(login, R.id.et_login_name, "王芳");
        type(login, R.id.et_login_phone, "13800000009");
        type(login, R.id.et_verification_code, getCode(login));
        click(login, R.id.btn_fast_register);
        waitForMain(login);
        assertEquals("王芳", UserSession.getInstance().getUserInfo().getName());
        assertFalse(Contants.TINYDB_HASPASSWORD);

        click(login, R.id.tv_pswd_find);
        ResetPswdActivity reset = Robolectric.buildActivity(ResetPswdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The reset screen opens with the logged-in mobile already filled in.
        assertEquals("13800000009", ((TextView) reset.findViewById(R.id.et_phone)).getText().toString());
        // the password screen's code comes as an SMS would: the stand-in prints it
        click(reset, R.id.btn_getcode);
        // The wait ends once the backend holds an unused code for this mobile and purpose, which
        // is read by its key below.
        waitFor(() -> smsCodes().has("13800000009|FindPassword"));
        type(reset, R.id.et_verification_code, smsCodes().get("13800000009|FindPassword").getAsString());
        type(reset, R.id.et_password, "abc123");
        click(reset, R.id.btn_submit);
        waitForToast("密码设置成功");
        assertTrue(reset.isFinishing());
        assertTrue(Contants.TINYDB_HASPASSWORD);

        // Clearing the session and relaunching shows that the new password works from a fresh
        // login screen.
        UserSession.getInstance().clear();
        login = launch();
        click(login, R.id.tv_pswd_change);
        type(login, R.id.et_login_phone, "13800000009");
        type(login, R.id.et_login_pswd, "abc123");
        click(login, R.id.btn_login);
        waitForMain(login);
    }

    @Test
    public void wrongAnswersKeepTheResidentOut() throws Exception {
        LoginActivity login = launch();
        type(login, R.id.et_login_name, "张秀英");
        type(login, R.id.et_login_phone, "13800000009");
        type(login, R.id.et_verification_code, getCode(login));
        // A code login for a mobile with no account is refused.
        click(login, R.id.btn_login);
        waitForToast("该手机号尚未注册，请先注册");

        type(login, R.id.et_login_phone, OLD_RESIDENT);
        type(login, R.id.et_verification_code, getCode(login));
        // Registering a mobile that already has an account is refused, and so is a login whose
        // name does not match that mobile's resident.
        click(login, R.id.btn_fast_register);
        waitForToast("该手机号已注册，请直接登录");
        type(login, R.id.et_login_name, "李明");
        click(login, R.id.btn_login);
        waitForToast("姓名与手机号不一致");
        assertNull(UserSession.getInstance().getToken());

        // The reset screen is built with no intent, so the phone field is filled by hand.
        ResetPswdActivity reset = Robolectric.buildActivity(ResetPswdActivity.class).setup().get();
        type(reset, R.id.et_phone, OLD_RESIDENT);
        type(reset, R.id.et_verification_code, "1");
        type(reset, R.id.et_password, "12345");
        click(reset, R.id.btn_submit);
        // The length check happens on the screen itself: the toast is there right after the click,
        // with no wait.
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password, "123456789");
        click(reset, R.id.btn_submit);
        // A long enough password passes the length check, so the code 1 goes to the backend and is
        // refused.
        waitForToast("验证码错误或已失效");
    }

    @Test
    public void anAnswerArrivingAfterLogoutDoesNotBringTheResidentBack() throws Exception {
        login(OLD_RESIDENT);
        // Starts a user-info request whose answer comes back through the main looper.
        LoginManager.getInstance().makeUserInfo();
        okhttp3.Dispatcher dispatcher = OkHttpUtils.getClient().dispatcher();
        // Once OkHttp has no running call, the answer is in. The session is cleared before settle
        // lets the main looper run, so the logout comes first.
        while (dispatcher.runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        UserSession.getInstance().clear();
        settle();
        // The late answer must not refill the session, and the launcher must still send the
        // resident to the login screen.
        assertNull(UserSession.getInstance().getUserInfo());
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aResidentInTheSessionGoesStraightToTheMainScreen() throws Exception {
        // Only the session is filled here, without going through the login screen, and that alone
        // sends the launcher to the main screen.
        login(OLD_RESIDENT);
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
