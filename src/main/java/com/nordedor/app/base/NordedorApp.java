package com.nordedor.app.base;

import android.app.Application;

/**
 * The application; keeps itself for SPrefHelper and the toasts.
 */
public class NordedorApp extends Application {
    private static NordedorApp mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }

    public static NordedorApp getApplication() {
        return mApplication;
    }
}
