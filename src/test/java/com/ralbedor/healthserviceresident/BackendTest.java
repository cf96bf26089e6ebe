package com.ralbedor.healthserviceresident;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.vo.UserInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Runs the app's code under Robolectric against the backend stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    public static final String OLD_RESIDENT = "13800000001";
    public static final String YOUNG_RESIDENT = "13800000002";

    protected static Backend backend;
    private static final OkHttpClient client = new OkHttpClient();

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend(0);
        }
        backend.reset();
        Contants.serverAddress = backend.getAddress();
        UserSession.getInstance().clear();
        // A debounced click that an earlier test left unfinished would swallow this test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Logs the resident in through the stand-in, as the login screen leaves the session. */
    protected UserInfo login(String mobile) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("Mobile", mobile);
        body.addProperty("Password", "123456");
        JsonObject answer = call(new Request.Builder().url(backend.getAddress() + "api/Accounts/LoginByPassword")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build());
        String token = answer.getAsJsonObject("RstData").get("Token").getAsString();
        JsonObject info = call(new Request.Builder().url(backend.getAddress() + "api/Accounts/UserInfo")
                .header("Authorization", "Bearer " + token).build());
        UserInfo userInfo = new Gson().fromJson(info.get("RstData"), UserInfo.class);
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setUserInfo(userInfo);
        return userInfo;
    }

    protected static JsonObject call(Request request) throws Exception {
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive through it), 10 s at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(10);
        }
    }

    /** Lets pending answers arrive for a short while, for checks that nothing more happens. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** The SMS codes that the stand-in has sent and that are still unused, keyed "mobile|type". */
    protected static JsonObject smsCodes() {
        return backend.data.has("smsCodes") ? backend.data.getAsJsonObject("smsCodes") : new JsonObject();
    }

    /** The popup window (NoticeDialog and the like) shown last, or null. */
    protected static PopupWindow latestPopup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the view with this id in the popup shown last. */
    protected static void clickInPopup(int id) {
        latestPopup().getContentView().findViewById(id).performClick();
    }
}
