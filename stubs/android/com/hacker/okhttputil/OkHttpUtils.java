/*
 * Stand-in for the okhttputil HTTP helper library: a small working replacement on okhttp3 with
 * the members the app calls. Callbacks run on the main thread.
 */
package com.hacker.okhttputil;

import android.os.Handler;
import android.os.Looper;

import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private static Handler mainHandler;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
