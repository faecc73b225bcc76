/*
 * Base for rewarded-video adapters of one placement: show with a listener, report readiness, and
 * fastShowAd, whose behaviour each subclass defines.
 */
package com.evrimex.core.ovm.proxy;

import com.evrimex.base.proxy.ABaseAD;
import com.evrimex.core.ovm.interf.IOVMADListener;

public abstract class AOvmGameReward extends ABaseAD {

    public AOvmGameReward(String placementId) {
        super(placementId);
    }

    public abstract void showGameRewardAD(IOVMADListener listener);

    public abstract boolean isGameRewardAdReady();

    public abstract void fastShowAd();
}
