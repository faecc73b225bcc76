/*
 * Stand-in for the CSJ ad SDK (an ad service, not served by any registry): only the members this
 * project calls, doing the plain work with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * A reward video; showing it plays it through: show, reward, complete, close.
 */
public final class TTRewardVideoAd extends StandInAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context, String codeId) {
        super(context, codeId);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdSdk.post(() -> {
            listener.onAdShow();
            // The reward is always granted, with amount 1 and the code id as its name, and no
            // player opens; the real reward is the one configured for the slot.
            listener.onRewardVerify(true, 1, codeId, 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }
}
