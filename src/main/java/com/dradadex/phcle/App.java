/*
 * Keeps the running Application in a static field that onCreate sets; it is null before then.
 */
package com.dradadex.phcle;

import android.app.Application;

/**
 * Hands its context to the helpers that take none (SpUtils, ToastUtils, DeviceInfoUtils).
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
