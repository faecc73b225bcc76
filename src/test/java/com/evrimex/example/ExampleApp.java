/*
 * Runs Dayz.appInit at application start, before any activity can call gameInit.
 */
package com.evrimex.example;

import android.app.Application;

import com.evrimex.dev.Dayz;

/**
 * The example game's application: the SDK's first step.
 */
public class ExampleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Dayz.getInstance().appInit(this);
    }
}
