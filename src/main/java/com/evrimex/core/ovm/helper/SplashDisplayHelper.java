/*
 * Singleton that remembers the splash container from init so that onDestroy can take it off the
 * screen.
 */
package com.evrimex.core.ovm.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.evrimex.base.util.ui.ViewUtil;

/**
 * Keeps the splash's container while the splash shows.
 */
public final class SplashDisplayHelper {
    private static final SplashDisplayHelper instance = new SplashDisplayHelper();

    private ViewGroup container;

    public static SplashDisplayHelper get() {
        return instance;
    }

    public void init(Activity activity, ViewGroup container) {
        this.container = container;
    }

    /**
     * Takes the splash container off the screen.
     */
    public void onDestroy() {
        ViewUtil.removeFromParent(container);
        // Cleared so that a second onDestroy does nothing, since removeFromParent ignores null.
        container = null;
    }
}
