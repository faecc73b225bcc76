package com.evrimex.core.ovm.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.evrimex.base.util.ui.ViewUtil;

import java.lang.ref.WeakReference;

/**
 * Keeps the splash's activity and container while the splash shows.
 */
public final class SplashDisplayHelper {
    private static final SplashDisplayHelper instance = new SplashDisplayHelper();

    private WeakReference<Activity> activity = new WeakReference<>(null);
    private ViewGroup container;

    public static SplashDisplayHelper get() {
        return instance;
    }

    public void init(Activity activity, ViewGroup container) {
        this.activity = new WeakReference<>(activity);
        this.container = container;
    }

    /**
     * Takes the splash container off the screen.
     */
    public void onDestroy() {
        ViewUtil.removeFromParent(container);
        container = null;
    }
}
