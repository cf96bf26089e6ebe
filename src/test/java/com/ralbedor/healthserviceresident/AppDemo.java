/*
 * Runs the whole app as a demo rather than a check. It goes from the launcher to the login screen,
 * then to the main screen, and prints the visible text of each to standard output. Login uses
 * password mode, and a failed login ends the run after printing the screen's toast. Once the main
 * screen's banner appears, queued work is let through before the dump, and a popup that is still
 * showing is dumped too.
 */
package com.ralbedor.healthserviceresident;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hechuan.mandala.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.LaunchActivity;
import com.ralbedor.healthserviceresident.activity.LoginActivity;
import com.ralbedor.healthserviceresident.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher under Robolectric against the backend stand-in, logs in through
 * the login screen (-Dmobile, -Dpassword; a seeded resident by default) and prints what the
 * screens show. Run: mvn -q test -Dtest=AppDemo
 */
public class AppDemo extends BackendTest {

    @Test
    public void run() throws Exception {
        Activity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        print(login);
        login.findViewById(R.id.tv_pswd_change).performClick();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(System.getProperty("mobile", OLD_RESIDENT));
        ((TextView) login.findViewById(R.id.et_login_pswd)).setText(System.getProperty("password", "123456"));
        // The looper runs before the login click because the bound buttons accept one click per
        // turn of it, and the mode switch above has used this turn.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.btn_login).performClick();
        // Success finishes the login screen, while failure leaves it open with a toast, so the
        // wait ends on either outcome.
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        if (!login.isFinishing()) {
            // the login screen's message, e.g. a wrong password
            System.out.println(ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> main.findViewById(R.id.banner_view).getVisibility() == View.VISIBLE);
        settle();
        // Advancing the main looper's clock by one second lets work posted with a delay, such as a
        // popup, run before the dump.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        print(main);
        PopupWindow popup = latestPopup();
        if (popup != null && popup.isShowing()) {
            System.out.println("==== " + popup.getClass().getSimpleName());
            print(popup.getContentView());
        }
    }

    private static void print(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first. An invisible view hides its whole subtree, a TextView prints its
     * text or else its hint in brackets, and line breaks become spaces so each view prints on one
     * line.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.length() > 0 ? text.getText().toString() : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) System.out.println(shown.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
