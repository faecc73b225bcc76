/*
 * Singleton that plays the configured reward placement as a forced ad and passes its events
 * through, clearing OVMManager's play-force flag on the way.
 */
package com.evrimex.core.ovm.logic;

import com.evrimex.base.data.SdkConfig;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.core.ovm.OVMManager;
import com.evrimex.core.ovm.interf.IOVMADListener;

/**
 * The audit ad that a user in a locked city sees in place of a plan's ads.
 */
public final class AuditAdStrategy {
    private static final AuditAdStrategy instance = new AuditAdStrategy();

    public static AuditAdStrategy get() {
        return instance;
    }

    /**
     * Plays the local default reward ad as a forced ad: play-force is set until it closes or
     * fails, then the listener hears the result.
     *
     * @param adType 3 for a reward ad
     */
    public void auditAd(String planName, int adType, IOVMADListener listener) {
        // planName and adType are only logged; the ad played is always the configured reward
        // placement.
        ZyLog.printInfo("AuditAd plan:" + planName + " type:" + adType);
        // Set before the show, so the flag is already true if the ad reports at once.
        OVMManager.get().setPlayForceAD(true);
        OVMManager.get().showGameRewardAD(SdkConfig.get().getArg("pos_reward"), new IOVMADListener() {
            @Override
            public void onAdShow() {
                // Showing leaves the flag set; only close or fail clear it, each before the caller
                // hears the event.
                listener.onAdShow();
            }

            @Override
            public void onAdClose() {
                OVMManager.get().setPlayForceAD(false);
                listener.onAdClose();
            }

            @Override
            public void onAdFail(int code, String msg) {
                OVMManager.get().setPlayForceAD(false);
                listener.onAdFail(code, msg);
            }
        });
    }
}
