/*
 * Application subclass that stores itself in a static field in onCreate, so code without a Context
 * can reach the application context.
 */
package com.obrazo.android.veolia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class VeoliaApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    public static Context appContext;
    /** The activity on screen: set by BaseActivity.onResume. */
    public static Activity currentActivity;

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}
