/*
 * Wraps the SDK's reward video ad in the AOvmGameReward contract. Every load rebuilds the loader
 * and AdSlot from the current activity, with orientation set from the screen, and requests an ad
 * that the load callbacks store in ttRewardVideoAd. showGameRewardAD records the caller's
 * listener, logs an event through OVMController and plays the stored ad. isSend tracks whether the
 * latest reward callback was valid. On close the caller gets onAdClose only when isSend is true,
 * and onAdFail otherwise. Closing an ad, or a show attempted with no ad while a listener is set,
 * drops the caller's listener and starts the next load.
 */
package com.evrimex.dev.ads;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.evrimex.base.data.Constants;
import com.evrimex.base.util.common.AdActivity;
import com.evrimex.base.util.common.AppUtil;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.core.ovm.OVMController;
import com.evrimex.core.ovm.OVMManager;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.core.ovm.proxy.AOvmGameReward;

public class CSJRewardAdapter extends AOvmGameReward {
    private TTRewardVideoAd ttRewardVideoAd;
    private TTAdNative adNativeLoader;
    private AdSlot adSlot;
    private IOVMADListener listener;
    private RewardListener rewardListener;
    /**
     * Reset by every load, set by onRewardArrived, cleared by onSkippedVideo, and read only in
     * onAdClose.
     */
    private boolean isSend = false;

    public CSJRewardAdapter(String placementId) {
        super(placementId);
    }

    @Override
    public void initSelf() {
        ZyLog.showInfo("初始化激励视频广告");
        if (AdActivity.get().getActivity() != null) {
            initAd(AdActivity.get().getActivity());
        }
    }

    @Override
    public void load() {
        realLoad();
    }

    @Override
    public void realLoad() {
        initSelf();
        loadAd();
    }

    @Override
    public void preloadAd() {
        load();
    }

    @Override
    public void onDestroy() {
        destroyAd();
    }

    @Override
    public void fastShowAd() {

    }

    @Override
    public void showGameRewardAD(IOVMADListener listener) {
        this.listener = listener;
        OVMController.get().umengEvent(AdActivity.get().getActivity(), "CSJ_Ad_Click_Show");
        showAd();
    }

    @Override
    public boolean isGameRewardAdReady() {
        // Ready once a load has delivered an ad; it is kept after showing until the next load.
        return ttRewardVideoAd != null;
    }

    private boolean screenIsLand() {
        if (AdActivity.get().getActivity() == null) {
            // With no current activity, the slot defaults to landscape.
            return true;
        }
        return !AppUtil.isVertical(AdActivity.get().getActivity());
    }

    /**
     * 初始化广告AD
     */
    private void initAd(Activity mainActivity) {
        // Resetting on each load means a reward from an earlier show never counts toward a later
        // close.
        isSend = false;
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(mainActivity);
        adSlot = new AdSlot.Builder()
                .setCodeId(placementId) // 广告位id
                // 设置广告的方向：2 横屏，1 竖屏
                .setOrientation(screenIsLand() ? 2 : 1)
                .build();
    }

    /**
     * 触发广告AD
     */
    private void loadAd() {
        // No activity has been current yet, so there is no loader to request with.
        if (adNativeLoader == null) {
            return;
        }
        // A new listener is made per request, and showAd attaches the latest one for the play
        // callbacks.
        rewardListener = new RewardListener();
        //请求广告，对请求回调的广告作渲染处理
        adNativeLoader.loadRewardVideoAd(adSlot, rewardListener);
    }

    /**
     * 展示广告AD
     */
    private void showAd() {
        ZyLog.showInfo("展示激励视频，ttRewardVideoAd==" + ttRewardVideoAd);
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.setRewardAdInteractionListener(rewardListener);
            ttRewardVideoAd.showRewardVideoAd(AdActivity.get().getActivity());
        } else {
            // Failure, listener drop and reload all happen only when a caller listener was given.
            // With none, nothing is reported and no reload starts.
            if (listener != null) {
                listener.onAdFail(Constants.ERR_CODE, "广告对象为空");
                listener = null;
                load();
            }
        }
    }

    /**
     * 销毁广告AD
     */
    protected void destroyAd() {
        // Releases the mediation resources of whichever ad is currently stored, whether it has
        // been shown or not.
        if (ttRewardVideoAd != null && ttRewardVideoAd.getMediationManager() != null) {
            ttRewardVideoAd.getMediationManager().destroy();
        }
    }

    private class RewardListener implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

        @Override
        public void onError(int code, String msg) {
            //激励加载失败
            ZyLog.showError("激励加载失败，csjAdError=" + code + "   msg = " + msg);
            // The load error, click and video error callbacks each clear the reward-playing flag.
            // Nothing in this file sets it to true.
            OVMManager.get().setRewardADPlaying(false);
            if (listener != null) {
                listener.onAdFail(code, msg);
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            //激励视频广告物料结构体
            ZyLog.printInfo("激励视频物料加载成功");
            CSJRewardAdapter.this.ttRewardVideoAd = ttRewardVideoAd;
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            //广告有效化加载成功回调
            ZyLog.showInfo("激励视频缓存加载成功");
            // Both this callback and the load callback store the ad, so the last one to arrive is
            // what showAd plays.
            CSJRewardAdapter.this.ttRewardVideoAd = ttRewardVideoAd;
        }

        @Override
        public void onAdShow() {
            //广告展示回调
            ZyLog.showInfo("激励视频展示");
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            OVMManager.get().setRewardADPlaying(false);
            //广告被点击的回调
            ZyLog.showInfo("激励视频点击 ");
        }

        @Override
        public void onAdClose() {
            //广告被关闭的回调
            ZyLog.showInfo("激励视频关闭 isSend = " + isSend);
            if (listener != null) {
                // For example, a valid reward followed by a skip ends with isSend false, and the
                // close reports onAdFail(Constants.ERR_CODE, ...).
                if (isSend) {
                    listener.onAdClose();
                } else {
                    listener.onAdFail(Constants.ERR_CODE, "not did send");
                }
            }
            // The show is over: a failure of the reload is not this caller's.
            listener = null;
            // The reload also resets isSend through initAd, so the next show starts with no
            // reward.
            load();
        }

        @Override
        public void onVideoComplete() {
            //播放结束
            ZyLog.showInfo("激励视频完成 isSend = " + isSend);
        }

        @Override
        public void onVideoError() {
            //播放错误
            ZyLog.showInfo("激励视频错误");
            OVMManager.get().setRewardADPlaying(false);
            // The listener is kept here, so a later onAdClose still reaches it.
            if (listener != null) {
                listener.onAdFail(Constants.ERR_CODE, "VideoError");
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            //奖励回调，记录奖励是否有效
            ZyLog.showInfo("激励视频奖励触发");
            // The latest arrival wins, so an invalid arrival after a valid one clears the reward.
            isSend = isRewardValid;
        }

        @Override
        public void onSkippedVideo() {
            //跳过视频时不下发奖励
            ZyLog.showInfo("激励视频跳过");
            isSend = false;
        }

        @Override
        public void onRewardVideoCached() {

        }
    }
}
