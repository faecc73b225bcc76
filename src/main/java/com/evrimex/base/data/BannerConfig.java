/*
 * Immutable value that tells the banner code which container to add the banner to, at what gravity
 * and how often to show it again; OVMController keeps one config for showing and hiding and
 * another for the refresh timer.
 */
package com.evrimex.base.data;

import android.view.ViewGroup;

/**
 * Where and how a banner shows: its container, its gravity in it and its refresh time.
 */
public class BannerConfig {
    private final ViewGroup container;
    private final int gravity;
    private final int refreshTime;

    /**
     * @param container   the view the banner is added to
     * @param gravity     the banner's gravity in the container, e.g. Gravity.BOTTOM
     * @param refreshTime seconds between two shows, 0 for no refresh
     */
    public BannerConfig(ViewGroup container, int gravity, int refreshTime) {
        this.container = container;
        this.gravity = gravity;
        this.refreshTime = refreshTime;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public int getGravity() {
        return gravity;
    }

    public int getRefreshTime() {
        return refreshTime;
    }
}
