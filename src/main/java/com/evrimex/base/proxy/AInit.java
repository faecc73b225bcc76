/*
 * Channel init steps. OVMController runs appInit in applicationInit, activityInit after the splash
 * ends, and gameInit before any ad is registered.
 */
package com.evrimex.base.proxy;

import android.app.Activity;
import android.app.Application;

import com.evrimex.base.interf.normal.IInitListener;

/**
 * A channel's init steps, in the order the core runs them.
 */
public abstract class AInit {
    public abstract void appInit(Application application);

    public abstract void activityInit(Activity mainActivity, IInitListener listener);

    public abstract void gameInit(Activity gameActivity, IInitListener listener);
}
