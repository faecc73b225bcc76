/*
 * Singleton holding the activity ads show on; OVMController.gameInit sets it, and the unlock
 * dialog and the analytics resume and pause calls read it.
 */
package com.evrimex.base.util.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The game's current activity, which the ads show on.
 */
public final class AdActivity {
    private static final class Single {
        private static final AdActivity instance = new AdActivity();
    }

    /**
     * Weak so a finished activity can be collected; getActivity returns null before setActivity or
     * after collection.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private boolean showRewardLocalAd;

    public static AdActivity get() {
        return Single.instance;
    }

    public Activity getActivity() {
        return activity.get();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Marks whether the local default reward ad is the one showing.
     */
    public void setShowRewardLocalAd(boolean showRewardLocalAd) {
        this.showRewardLocalAd = showRewardLocalAd;
    }
}
