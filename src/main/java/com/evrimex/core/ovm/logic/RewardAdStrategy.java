/*
 * Picks a reward-ad plan from the server config by name and plays a reward ad for it. It falls
 * back to a default placement read from the channel args when there is no plan, no cached ad or no
 * matching id. start stores the caller's listener in callback, and every show made here goes
 * through rewardListener, which forwards events to callback and keeps OVMManager's reward-playing
 * flag in step, so a second reward ad is not started while the flag is set. When an ad closes, the
 * pool is refilled through RewardAdStrategyPreLoad using the last plan name. All state lives in
 * one instance, so each new start replaces the previous callback and plan.
 */
package com.evrimex.core.ovm.logic;

import android.text.TextUtils;

import com.evrimex.base.data.Constants;
import com.evrimex.base.data.SdkConfig;
import com.evrimex.base.data.SdkProperties;
import com.evrimex.base.util.common.AdActivity;
import com.evrimex.base.util.common.ManifestUtil;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.core.ovm.OVMManager;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.core.ovm.model.OvmAdInfo;
import com.evrimex.core.ovm.model.OvmPlanRewardBean;
import com.evrimex.core.ovm.model.ServerAdConfig;

import java.util.List;

import org.json.JSONObject;

public final class RewardAdStrategy {

    /**
     * Holder idiom: the JVM creates the single instance the first time get() touches this class.
     */
    private static final class Single {
        private static final RewardAdStrategy strategy = new RewardAdStrategy();
    }

    /**
     * Plan chosen by the last start call that passed every check; startDisplayNext reads its ad
     * list, so reset must run before it.
     */
    private OvmPlanRewardBean mTargetStrategy;
    /**
     * Last requested plan name, reused by startPreloadAd when a reward ad closes.
     */
    public String strategyName = "";
    /**
     * Caller's listener, replaced on every start or initiativeShowReward call, so only the latest
     * caller hears events relayed by rewardListener.
     */
    private IOVMADListener callback;

    public static RewardAdStrategy get() {
        return Single.strategy;
    }

    public void start(String planName, IOVMADListener listener) {
        ZyLog.showInfo("reward show");
        strategyName = planName;
        callback = listener;
        OvmPlanRewardBean strategy = checkStrategyAvailable(planName);
        //渠道为CSJ时，直接走默认激励流程
        if(ManifestUtil.getUMengChannel(AdActivity.get().getActivity()).equals("CSJ")){
            showDefaultReward(rewardListener);
            return;
        }
        // Null only when the server plan list is empty; a plan-name miss still yields the first
        // plan.
        if (strategy == null) {
            showDefaultReward(rewardListener);
            return;
        }
        // A locked plan for a user that OVMManager reports through isUser returns here whether or
        // not the audit ad is shown, so no reward ad from this class plays.
        if (strategy.getLock_city() == 1
                && OVMManager.get().isUser()
        ) {
            if (!OVMManager.get().isPlayForceAD()) {
                ZyLog.printInfo("lock Reward show examine ad");
                // The caller's listener is passed directly, so rewardListener does not touch the
                // playing flag for this ad.
                AuditAdStrategy.get().auditAd("", 3, listener);
            }
            return;
        }

        // A closed plan fails at once with ERR_CODE and does not fall back to the default
        // placement.
        if (strategy.getPlan_state() == 0) {
            listener.onAdFail(Constants.ERR_CODE, "Strategy status is close.do not show ad");
            return;
        }
        reset(strategy);
        startDisplayNext();
    }

    /**
     * 主动触发激励视频，不读取策略，直接播放
     */
    public void initiativeShowReward(String planName, IOVMADListener listener) {
        ZyLog.showInfo("主动触发激励视频");
        callback = listener;
        showDefaultReward(rewardListener);
    }

    OvmPlanRewardBean checkStrategyAvailable(String planName) {
        List<OvmPlanRewardBean> rewards = ServerAdConfig.getConfig().getOvmPlanReward();
        if (rewards.isEmpty()) {
            return null;
        }
        return findTargetRewardStrategy(planName, rewards);
    }

    private void reset(OvmPlanRewardBean strategy) {
        this.mTargetStrategy = strategy;
    }

    public OvmPlanRewardBean getTarget() {
        return mTargetStrategy;
    }

    private void startDisplayNext() {
        ZyLog.printInfo(" reward Ad CachePoolSize: " + MLAdCachePool.getInstance().poolSizeReward());
        // With an empty cache, the plan's placements are not consulted at all.
        if (MLAdCachePool.getInstance().poolSizeReward() <= 0) {
            showDefaultReward(rewardListener);
            return;
        }

        List<OvmAdInfo> ovmAdInfoList = mTargetStrategy.getOvmAdInfoList();
        if (ovmAdInfoList.isEmpty()) {
            showDefaultReward(rewardListener);
            return;
        }
        ZyLog.printInfo("reward ovmAdInfoList: " + ovmAdInfoList.size());

        for (OvmAdInfo ad : ovmAdInfoList) {
            String placementId = ad.getPlacementId();
            ZyLog.printInfo("placementId: " + placementId);
            // One entry can hold several ids separated by the full-width "。"; for example, "p1。p2"
            // is tried as "p1", then "p2".
            String[] pls = placementId.split("。");
            for (String pl : pls) {
                if (MLAdCachePool.getInstance().interContainsObjectReward(pl)) {
                    ZyLog.printInfo("reward: " + pl);
                    // The first cached id found wins; after it sets the flag, later matches in
                    // this loop are skipped.
                    if (!OVMManager.get().getRewardADPlaying()) {
                        OVMManager.get().setRewardADPlaying(true);
                        OVMManager.get().showGameRewardAD(
                                pl,
                                rewardListener
                        );
                    }
                }
            }
        }

        // Reached even after a cached ad has started; playDefaultRewardAd acts only while the flag
        // is still false, that is, when no listed id was in the cache.
        playDefaultRewardAd();
    }

    private boolean findDefaultPlacementInServer(List<OvmAdInfo> ovmAdInfoList) {
        String defaultPl = defaultRewardPos();
        if (TextUtils.isEmpty(defaultPl)) {
            return false;
        }
        for (OvmAdInfo ovmAdInfo : ovmAdInfoList) {
            if (TextUtils.equals(ovmAdInfo.getPlacementId(), defaultPl)) {
                if (ovmAdInfo.getState() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Relay between the shown ad and callback: it sets the playing flag on show, clears it on
     * close or failure, and refills the cache on close.
     */
    private final IOVMADListener rewardListener = new IOVMADListener() {
        @Override
        public void onAdShow() {
            callback.onAdShow();
            OVMManager.get().setRewardADPlaying(true);
        }

        @Override
        public void onAdClose() {
            callback.onAdClose();
            OVMManager.get().setRewardADPlaying(false);
            startPreloadAd();
            ZyLog.showInfo("reward onAdClose");
        }

        @Override
        public void onAdFail(int code, String msg) {
            ZyLog.showError("onAdFail code:" + code + ";msg:" + msg);
            OVMManager.get().setRewardADPlaying(false);
            callback.onAdFail(code, msg);
        }
    };

    /**
     * Guarded by the playing flag, so a call made while a reward ad is showing does nothing, and
     * the listener gets no event.
     */
    private void showDefaultReward(IOVMADListener listener) {
        if (!OVMManager.get().getRewardADPlaying()) {
            // The flag is set before the placement check; when the placement is missing and
            // listener is rewardListener, its onAdFail clears the flag again.
            OVMManager.get().setRewardADPlaying(true);
            ZyLog.showInfo("showDefaultReward ：");
            String defaultPl = defaultRewardPos();
            if (TextUtils.isEmpty(defaultPl)) {
                ZyLog.showInfo("showDefaultReward ：" + defaultPl);
                listener.onAdFail(Constants.ERR_CODE, "未找到默认激励广告位");
                return;
            }
            // Marks this show as the local default; startPreloadAd sets the mark back to false
            // when it refills.
            AdActivity.get().setShowRewardLocalAd(true);
            OVMManager.get().showGameRewardAD(
                    defaultPl,
                    listener
            );
        }
    }

    /**
     * Matches by exact plan name and otherwise returns the first plan; for example, plans "a" and
     * "b" with the name "c" give "a". The list must be non-empty, which checkStrategyAvailable
     * ensures.
     */
    private OvmPlanRewardBean findTargetRewardStrategy(String planName, List<OvmPlanRewardBean> rewardList) {
        for (OvmPlanRewardBean strategy : rewardList) {
            if (TextUtils.equals(strategy.getPlan_name(), planName)) {
                return strategy;
            }
        }
        return rewardList.get(0);
    }

    /**
     * Returns null when the SDK properties, the channel args or the "pos_reward" key are missing,
     * and otherwise returns that key's string value.
     */
    private String defaultRewardPos() {
        SdkProperties properties = SdkConfig.get().properties();
        if (properties == null) {
            return null;
        }
        JSONObject args = properties.getChannelArgs();
        if (args == null) {
            return null;
        }
        if (!args.has("pos_reward")) {
            return null;
        }
        return args.optString("pos_reward");
    }

    private void startPreloadAd() {
        ZyLog.printInfo("reward AdCachePoolSize: " + MLAdCachePool.getInstance().poolSizeReward());
        // Preloads while the cached reward count is at most 4: a pool of 4 triggers a load, and a
        // pool of 5 does not.
        if (MLAdCachePool.getInstance().poolSizeReward() <= 4) {
            AdActivity.get().setShowRewardLocalAd(false);
            RewardAdStrategyPreLoad.get().adPreload(strategyName);
        }
    }

    /**
     * 没有缓存，播放默认激励（防止重复播放）
     */
    private void playDefaultRewardAd() {
        if (!OVMManager.get().getRewardADPlaying()) {
            MLAdCachePool.getInstance().get(defaultRewardPos());
            showDefaultReward(rewardListener);
        }
    }
}
