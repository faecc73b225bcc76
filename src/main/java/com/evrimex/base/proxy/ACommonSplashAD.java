/*
 * Base for a splash ad driven by OVMController.gameInit. setUp must run before initSplash, because
 * subclasses reach the activity, container and callback only through the fields it sets.
 */
package com.evrimex.base.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * A channel's splash. The core sets it up, calls initSplash, and on loadResult(true) startLoad
 * and startDisplay; onSplashEnd ends it.
 */
public abstract class ACommonSplashAD {
    /**
     * What the splash reports to the core.
     */
    public interface SplashCallback {
        void loadResult(boolean success);

        void onSplashEnd(String reason);
    }

    /**
     * Held weakly so the splash does not keep a finished activity alive; get() can return null
     * after the activity is collected.
     */
    protected WeakReference<Activity> mActRef;
    protected ViewGroup container;
    private SplashCallback splashCallback;

    public void setUp(Activity activity, ViewGroup container, SplashCallback callback) {
        this.mActRef = new WeakReference<>(activity);
        this.container = container;
        this.splashCallback = callback;
    }

    protected SplashCallback splashCallback() {
        return splashCallback;
    }

    public abstract void initSplash();

    public abstract void startLoad();

    public abstract void startDisplay();

    public abstract void onDestroy();
}
