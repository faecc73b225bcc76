/*
 * Stand-in for the CSJ ad SDK (an ad service, not served by any registry): only the members this
 * project calls, doing the plain work with no network.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * What the mediation back end says of a loaded ad.
 */
public final class MediationNativeManager {
    private final boolean express;

    public MediationNativeManager(boolean express) {
        this.express = express;
    }

    /**
     * @return true for a template (express) ad, false for a self-rendered one
     */
    public boolean isExpress() {
        return express;
    }

    /**
     * Releases nothing here, unlike the real manager.
     */
    public void destroy() {
    }
}
