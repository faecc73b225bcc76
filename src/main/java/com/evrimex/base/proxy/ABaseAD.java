/*
 * Base of every placement ad that AProxyCollection registers; addAdImpl calls initSelf then load,
 * and OVMController.onDestroy calls onDestroy on each ad.
 */
package com.evrimex.base.proxy;

/**
 * What every ad of a placement does: set itself up, load, preload and be destroyed.
 */
public abstract class ABaseAD {
    protected final String placementId;

    public ABaseAD(String placementId) {
        this.placementId = placementId;
    }

    public abstract void initSelf();

    public abstract void load();

    public abstract void realLoad();

    public abstract void preloadAd();

    public abstract void onDestroy();
}
