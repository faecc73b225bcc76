/*
 * Singleton map from placement id to a preloaded reward ad; RewardAdStrategyPreLoad fills it and
 * OVMManager.showGameRewardAD drains it one ad at a time.
 */
package com.evrimex.core.ovm.logic;

import com.evrimex.core.ovm.proxy.AOvmGameReward;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The preloaded reward ads by placement.
 */
public final class MLAdCachePool {
    private static final MLAdCachePool instance = new MLAdCachePool();

    /**
     * All access goes through synchronized methods, so the instance lock guards the map.
     */
    private final Map<String, AOvmGameReward> rewards = new LinkedHashMap<>();

    public static MLAdCachePool getInstance() {
        return instance;
    }

    public synchronized int poolSizeReward() {
        return rewards.size();
    }

    public synchronized boolean interContainsObjectReward(String placementId) {
        return rewards.containsKey(placementId);
    }

    public synchronized void putReward(String placementId, AOvmGameReward ad) {
        // Replaces any ad already pooled under the placement.
        rewards.put(placementId, ad);
    }

    /**
     * Takes the ad of the placement out of the pool.
     *
     * @return null when none is pooled
     */
    public synchronized AOvmGameReward get(String placementId) {
        return rewards.remove(placementId);
    }
}
