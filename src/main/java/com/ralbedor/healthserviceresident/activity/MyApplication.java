package com.ralbedor.healthserviceresident.activity;

import android.app.Application;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication newInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
