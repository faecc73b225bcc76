/*
 * Wraps the ad SDK's full-screen video ad in the AOvmInterAD interstitial contract. realLoad
 * builds a loader and AdSlot from the current activity and then requests an ad. The load callbacks
 * store the delivered ad in ttFullScreenVideoAd, and isInterAdReady checks that field. showInterAd
 * records the caller's listener and plays the stored ad, clearing the field so each delivered ad
 * is shown at most once. One InterFullScreenListener per request handles both the load callbacks
 * and the play callbacks. Closing an ad drops the caller's listener and starts the next load.
 */
package com.evrimex.dev.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.evrimex.base.util.common.AdActivity;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.core.ovm.OVMManager;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.core.ovm.proxy.AOvmInterAD;

public class CSJInterFullScreenAdapter extends AOvmInterAD {

    /**
     * Holds the most recently delivered ad, set by either load callback and cleared in showAd, so
     * null means nothing is ready to play.
     */
    private TTFullScreenVideoAd ttFullScreenVideoAd;
    private TTAdNative adNativeLoader;
    private AdSlot adSlot;
    /**
     * Replaced on every load, and showAd attaches the current one as the interaction listener, so
     * play callbacks go to the listener of the latest request.
     */
    private InterFullScreenListener interFullScreenListener;
    /**
     * The caller of the current show. Callbacks forward to it only while it is non-null.
     */
    private IOVMADListener listener;

    public CSJInterFullScreenAdapter(String placementId) {
        super(placementId);
    }

    @Override
    public boolean isInterAdReady() {
        return ttFullScreenVideoAd != null;
    }

    @Override
    public void showInterAd(IOVMADListener listener) {
        this.listener = listener;
        showAd();
    }

    @Override
    public void preloadAd() {
        realLoad();
    }

    @Override
    public void initSelf() {
        // With no current activity, the loader from the previous call is kept. On the very first
        // call it stays null, and loadAd then returns early.
        if (AdActivity.get().getActivity() != null) {
            initAd(AdActivity.get().getActivity());
        }
    }

    @Override
    public void load() {
        //创建一个请求
        loadAd();
    }

    @Override
    public void realLoad() {
        // initSelf runs before every request, so each load gets a fresh loader and AdSlot tied to
        // whatever activity is current at that moment.
        initSelf();
        load();
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    /**
     * 初始化广告AD
     */
    private void initAd(Context context) {
        //创建TTAdNative对象
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);
        //创建广告请求参数AdSlot
        adSlot = new AdSlot.Builder()
                .setCodeId(placementId) //广告位id
                .setOrientation(1) //竖屏
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true) //禁音
                        .setVolume(0.7f)//音频的音量大小
                        .setBidNotify(true)//是否进行竞价上报
                        .build())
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
        interFullScreenListener = new InterFullScreenListener();
        adNativeLoader.loadFullScreenVideoAd(adSlot, interFullScreenListener);
    }

    /**
     * 展示广告AD
     */
    private void showAd() {
        if (ttFullScreenVideoAd != null) {
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(interFullScreenListener);
            ttFullScreenVideoAd.showFullScreenVideoAd(AdActivity.get().getActivity());
            // Cleared right after showing, so isInterAdReady is false until the next load
            // delivers. A second showInterAd in between plays nothing and sends no callback.
            ttFullScreenVideoAd = null;
        }
    }

    /**
     * 销毁广告AD
     */
    private void destroy() {
        // Only an ad that is still stored, meaning not yet shown, has its mediation resources
        // released here.
        if (ttFullScreenVideoAd != null && ttFullScreenVideoAd.getMediationManager() != null) {
            ttFullScreenVideoAd.getMediationManager().destroy();
        }
    }

    private class InterFullScreenListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        @Override
        public void onError(int code, String msg) {
            // Until showInterAd sets a listener, and once its show has closed, load errors are only
            // logged and the playing flag is cleared.
            ZyLog.showInfo("插屏error code = " + code + " ___ msg = " + msg);
            OVMManager.get().setFullScreenADPlaying(false);
            if (listener != null) {
                listener.onAdFail(code, msg);
            }
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            //加载成功
            ZyLog.printInfo("插屏物料加载成功");
            // Both this callback and the cached one store the ad, so whichever arrives last is
            // what showAd plays.
            CSJInterFullScreenAdapter.this.ttFullScreenVideoAd = ttFullScreenVideoAd;
        }

        @Override
        public void onFullScreenVideoCached() {
            //缓存加载成功
            ZyLog.printInfo("插屏缓存加载成功");
        }

        @Override
        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            ZyLog.showInfo("插屏缓存加载成功");
            CSJInterFullScreenAdapter.this.ttFullScreenVideoAd = ttFullScreenVideoAd;
        }

        @Override
        public void onAdShow() {
            //广告显示
            ZyLog.showInfo("插屏视频展示");
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            // A click clears the manager's full-screen playing flag even though the ad is still on
            // screen.
            OVMManager.get().setFullScreenADPlaying(false);
            //点击触发
            ZyLog.showInfo("插屏视频点击");
        }

        @Override
        public void onAdClose() {
            //广告关闭
            ZyLog.showInfo("插屏视频关闭");
            if (listener != null) {
                listener.onAdClose();
            }
            // The show is over: a failure of the reload is not this caller's.
            listener = null;
            // Each close starts the next request, so a new ad is normally loading or ready by the
            // next show.
            load();
        }

        @Override
        public void onVideoComplete() {
            //视频播放完毕
            ZyLog.printInfo("插屏视频完成");
        }

        @Override
        public void onSkippedVideo() {
            ZyLog.printInfo("插屏跳过");
        }
    }
}
