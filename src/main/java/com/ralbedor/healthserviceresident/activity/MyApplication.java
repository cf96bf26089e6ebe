/*
 * Keeps the running Application in a static field for getInstance, set in onCreate, and owns one
 * CIMSmartManager created with it.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Application;

import com.cim.smart.library.CIMSmartManager;

public class MyApplication extends Application {

    private static MyApplication instance;
    private final CIMSmartManager cimSmartManager = new CIMSmartManager();

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public CIMSmartManager getCimSmartManager() {
        return cimSmartManager;
    }
}
