/*
 * Singleton that preloads reward ads for the placements of a chosen plan and puts them in
 * MLAdCachePool for later shows.
 */
package com.evrimex.core.ovm.logic;

import com.evrimex.base.util.common.ZyLog;
import com.evrimex.core.ovm.OVMManager;
import com.evrimex.core.ovm.model.OvmAdInfo;
import com.evrimex.core.ovm.model.OvmPlanRewardBean;
import com.evrimex.core.ovm.proxy.AOvmGameReward;
import com.evrimex.dev.ads.CSJRewardAdapter;

/**
 * Fills the reward pool with the open placements of a plan.
 */
public final class RewardAdStrategyPreLoad {
    private static final RewardAdStrategyPreLoad instance = new RewardAdStrategyPreLoad();

    public static RewardAdStrategyPreLoad get() {
        return instance;
    }

    /**
     * Takes the plan named planName, else the first plan, as RewardAdStrategy picks it, and pools a
     * preloaded local reward ad for each of its open placements ("a。b" is a and b) not yet pooled.
     */
    public void adPreload(String planName) {
        OvmPlanRewardBean plan = RewardAdStrategy.get().checkStrategyAvailable(planName);
        // No matching plan means nothing is preloaded.
        if (plan == null) {
            return;
        }
        for (OvmAdInfo info : plan.getOvmAdInfoList()) {
            if (info.getState() != 1) {
                continue;
            }
            // Splitting "a。。b" gives a, an empty piece and b; the empty piece is skipped below.
            for (String pl : info.getPlacementId().split("。")) {
                // A placement that is already pooled is skipped, so repeated calls never preload
                // it twice.
                if (pl.isEmpty() || MLAdCachePool.getInstance().interContainsObjectReward(pl)) {
                    continue;
                }
                ZyLog.printInfo("reward preload: " + pl);
                // Reuses the ad registered under the placement or creates one, which addAdImpl
                // already inits and loads before preloadAd runs.
                AOvmGameReward ad = OVMManager.get().localAd(pl, CSJRewardAdapter::new);
                ad.preloadAd();
                MLAdCachePool.getInstance().putReward(pl, ad);
            }
        }
    }
}
