/*
 * Singleton holding the ad state flags that the controller and the strategies read and write, plus
 * the lookup that returns a registered local ad or creates one. showGameRewardAD prefers a pooled,
 * preloaded reward ad over the registered one.
 */
package com.evrimex.core.ovm;

import com.evrimex.base.proxy.ABaseAD;
import com.evrimex.base.proxy.AProxyCollection;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.core.ovm.logic.MLAdCachePool;
import com.evrimex.core.ovm.model.ServerAdConfig;
import com.evrimex.core.ovm.proxy.AOvmGameReward;
import com.evrimex.dev.ads.CSJRewardAdapter;

import java.util.function.Function;

/**
 * The ads' shared state, and the local (CSJ) ads by placement.
 */
public final class OVMManager {
    private static final class Single {
        private static final OVMManager manager = new OVMManager();
    }

    /**
     * Volatile so that a flag written on one thread is seen at once by reads on other threads;
     * each flag changes by a single write, with no compound update.
     */
    private volatile boolean rewardADPlaying;
    private volatile boolean bannerADPlaying;
    private volatile boolean fullScreenADPlaying;
    private volatile boolean playForceAD;
    private volatile boolean adInitResult;

    public static OVMManager get() {
        return Single.manager;
    }

    public boolean getRewardADPlaying() {
        return rewardADPlaying;
    }

    public void setRewardADPlaying(boolean playing) {
        rewardADPlaying = playing;
    }

    public boolean isBannerADPlaying() {
        return bannerADPlaying;
    }

    public void setBannerADPlaying(boolean playing) {
        bannerADPlaying = playing;
    }

    public void setFullScreenADPlaying(boolean playing) {
        fullScreenADPlaying = playing;
    }

    public boolean isPlayForceAD() {
        return playForceAD;
    }

    public void setPlayForceAD(boolean playForce) {
        playForceAD = playForce;
    }

    public boolean isAdInitResult() {
        return adInitResult;
    }

    public void setAdInitResult(boolean success) {
        adInitResult = success;
    }

    /**
     * @return whether the server says this is a user in a locked city
     */
    public boolean isUser() {
        return ServerAdConfig.getConfig().isUser();
    }

    /**
     * Shows the reward ad of the placement: the pooled one, taken out of the pool, else the local
     * one.
     */
    public void showGameRewardAD(String placementId, IOVMADListener listener) {
        // Taking the ad removes it from the pool, so a second show for the same placement falls
        // back to localAd unless the preloader has pooled one again.
        AOvmGameReward ad = MLAdCachePool.getInstance().get(placementId);
        if (ad == null) {
            ad = localAd(placementId, CSJRewardAdapter::new);
        }
        ad.showGameRewardAD(listener);
    }

    /**
     * @return the local ad registered under the placement, else a new one made by create,
     * registered and started
     */
    @SuppressWarnings("unchecked")
    public <T extends ABaseAD> T localAd(String placementId, Function<String, T> create) {
        ABaseAD ad = AProxyCollection.getAdImpl(placementId);
        if (ad == null) {
            ad = create.apply(placementId);
            AProxyCollection.addAdImpl(placementId, ad);
        }
        // Unchecked cast: the caller must ask for the type registered under the placement, or a
        // ClassCastException is thrown where the result is assigned.
        return (T) ad;
    }
}
