/*
 * Static registry of placement ads, keyed by placement id, that the controller and the manager
 * share.
 */
package com.evrimex.base.proxy;

import com.evrimex.base.util.common.ZyLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ads by placement. An ad added here is started at once.
 */
public final class AProxyCollection {
    /**
     * LinkedHashMap keeps registration order, so getAll and onDestroy visit ads in the order they
     * were added.
     */
    private static final Map<String, ABaseAD> ADS = new LinkedHashMap<>();

    private AProxyCollection() {
    }

    /**
     * Keeps the ad under its placement, in place of any earlier one, then inits and loads it.
     */
    public static void addAdImpl(String placement, ABaseAD ad) {
        ZyLog.showInfo("AProxyCollection#addAdImpl " + placement + " " + ad.getClass().getSimpleName());
        // Registered before initSelf and load run, so getAdImpl already finds the ad while they
        // run.
        ADS.put(placement, ad);
        ad.initSelf();
        ad.load();
    }

    public static ABaseAD getAdImpl(String placement) {
        return ADS.get(placement);
    }

    public static List<ABaseAD> getAll() {
        return new ArrayList<>(ADS.values());
    }
}
