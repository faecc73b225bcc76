/*
 * Singleton facade between the game and the ad and analytics code. applicationInit loads the
 * config asset and starts UMeng and the channel. gameInit then shows the splash and, only if the
 * ad SDK reported success, runs activityInit and registers the reward, inter and banner ads. Later
 * calls look ads up by the placement ids that pos reads from the channel args, and create local
 * ads on demand through OVMManager.localAd. A main-thread Handler drives the banner refresh.
 */
package com.evrimex.core.ovm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrimex.base.data.BannerConfig;
import com.evrimex.base.data.Constants;
import com.evrimex.base.data.SdkConfig;
import com.evrimex.base.interf.listener.IUnlockRewardListener;
import com.evrimex.base.interf.normal.IExitListener;
import com.evrimex.base.proxy.ABaseAD;
import com.evrimex.base.proxy.ACommonSplashAD;
import com.evrimex.base.proxy.AProxyCollection;
import com.evrimex.base.util.common.AdActivity;
import com.evrimex.base.util.common.ManifestUtil;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.base.util.ui.ViewUtil;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.core.ovm.logic.RewardAdStrategy;
import com.evrimex.core.ovm.logic.RewardAdStrategyPreLoad;
import com.evrimex.core.ovm.model.ServerAdConfig;
import com.evrimex.core.ovm.proxy.AOvmBanner;
import com.evrimex.core.ovm.proxy.AOvmGameReward;
import com.evrimex.core.ovm.proxy.AOvmInterAD;
import com.evrimex.core.ovm.proxy.AOvmNExpress;
import com.evrimex.dev.ads.CSJBannerAdapter;
import com.evrimex.dev.ads.CSJInitAdapter;
import com.evrimex.dev.ads.CSJInterFullScreenAdapter;
import com.evrimex.dev.ads.CSJOnInit;
import com.evrimex.dev.ads.CSJRewardAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * What Dayz calls: init, the ads, the unlock dialog and the analytics.
 */
public final class OVMController {
    private static final class Single {
        private static final OVMController controller = new OVMController();
    }

    private final CSJOnInit csjOnInit = new CSJOnInit();
    /**
     * Bound to the main looper, so bannerRefresh always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application application;
    private BannerConfig bannerConfig;
    /**
     * Set only by saveNativeRefreshAdConfig, before the refresh is first posted, so bannerRefresh
     * never runs with it null.
     */
    private BannerConfig refreshConfig;

    /**
     * Shows the banner again each refresh period while it is on.
     */
    private final Runnable bannerRefresh = new Runnable() {
        @Override
        public void run() {
            if (OVMManager.get().isBannerADPlaying()) {
                banner().showBanner(refreshConfig, null);
            }
            // Reposts itself even while the banner is off, so the timer keeps ticking until
            // hideBanner or saveNativeRefreshAdConfig removes it; a refresh time of 30 gives 30 *
            // 1000L = 30000 ms, and the long literal keeps the product in long.
            handler.postDelayed(this, refreshConfig.getRefreshTime() * 1000L);
        }
    };

    public static OVMController get() {
        return Single.controller;
    }

    /**
     * Loads the config asset, starts UMeng and the channel.
     */
    public void applicationInit(Application application) {
        this.application = application;
        // SdkConfig must load first: before load, getArg returns "", so the UMeng key and every
        // pos lookup depend on this order.
        ServerAdConfig.load(SdkConfig.get().load(application).optJSONObject("server"));
        UMConfigure.init(application, SdkConfig.get().getArg("umeng_key"),
                ManifestUtil.getUMengChannel(application), UMConfigure.DEVICE_TYPE_PHONE, "");
        csjOnInit.appInit(application);
    }

    /**
     * Starts the ad SDK behind a splash container; when the splash ends and the SDK started, the
     * channel's ads are set up and loaded.
     */
    public void gameInit(Activity activity) {
        // Set first so the unlock dialog and onResume and onPause use this activity.
        AdActivity.get().setActivity(activity);
        FrameLayout container = new FrameLayout(activity);
        // A full-screen FrameLayout over the game's content holds the splash until onSplashEnd
        // removes it.
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        CSJInitAdapter splash = new CSJInitAdapter();
        splash.setUp(activity, container, new ACommonSplashAD.SplashCallback() {
            @Override
            public void loadResult(boolean success) {
                if (success) {
                    // Load and display start only after a successful load; a failed load goes
                    // through onSplashEnd, so cleanup happens in one place.
                    splash.startLoad();
                    splash.startDisplay();
                } else {
                    onSplashEnd("ad sdk init fail");
                }
            }

            @Override
            public void onSplashEnd(String reason) {
                ZyLog.showInfo("splash end: " + reason);
                splash.onDestroy();
                ViewUtil.removeFromParent(container);
                // The flag is set outside this class; when the ad SDK did not start, activityInit
                // and initAds never run, and ads are made later only on demand by localAd.
                if (OVMManager.get().isAdInitResult()) {
                    // IInitListener has a single method, so this lambda is its onInitSuccess and
                    // starts the ad setup.
                    csjOnInit.activityInit(activity, () -> initAds(activity));
                }
            }
        });
        splash.initSplash();
    }

    private void initAds(Activity activity) {
        // Called with a null listener, so nothing here waits on the channel's game init.
        csjOnInit.gameInit(activity, null);
        String reward = pos("pos_reward");
        String inter = pos("pos_inter");
        String banner = pos("pos_banner");
        // Each add registers the ad and at once runs its initSelf and load.
        AProxyCollection.addAdImpl(reward, new CSJRewardAdapter(reward));
        AProxyCollection.addAdImpl(inter, new CSJInterFullScreenAdapter(inter));
        AProxyCollection.addAdImpl(banner, new CSJBannerAdapter(banner));
        // Runs after the reward adapter is registered, so the preloader's localAd reuses that
        // adapter for a matching placement.
        RewardAdStrategyPreLoad.get().adPreload("");
    }

    public void showAdReward(String placementId, IOVMADListener listener) {
        RewardAdStrategy.get().start(placementId, listener);
    }

    public boolean isGameRewardADReady() {
        // False when no ad is registered under the reward placement or the ad is not an
        // AOvmGameReward; nothing is created here, unlike in banner().
        return AProxyCollection.getAdImpl(pos("pos_reward")) instanceof AOvmGameReward ad && ad.isGameRewardAdReady();
    }

    /**
     * A native ad registered under the placement shows itself; else the local full-screen ad plays
     * when it is ready, or fails and loads.
     */
    public void showInterAD(String placementId, IOVMADListener listener) {
        // The given placement is used only for this native lookup; the fallback always uses the
        // configured inter placement.
        if (AProxyCollection.getAdImpl(placementId) instanceof AOvmNExpress nativeAd) {
            nativeAd.showNativeExpressAd(listener);
            return;
        }
        AOvmInterAD inter = OVMManager.get().localAd(pos("pos_inter"), CSJInterFullScreenAdapter::new);
        if (inter.isInterAdReady()) {
            // The flag is set before showInterAd, so it is already true while the ad starts.
            OVMManager.get().setFullScreenADPlaying(true);
            inter.showInterAd(listener);
        } else {
            // The caller hears the failure first, then preloadAd runs so that a later call may
            // find the ad ready.
            listener.onAdFail(Constants.ERR_CODE, "inter ad not ready");
            inter.preloadAd();
        }
    }

    public boolean isGameVideoADReady() {
        // Looks only at the registered ad; unlike showInterAD, it never creates one.
        return AProxyCollection.getAdImpl(pos("pos_inter")) instanceof AOvmInterAD ad && ad.isInterAdReady();
    }

    public void showBannerWithConfig(BannerConfig config) {
        // Kept so that hideBanner knows which container to clear.
        bannerConfig = config;
        // The playing flag is what lets bannerRefresh show the banner again.
        OVMManager.get().setBannerADPlaying(true);
        banner().showBanner(config, null);
    }

    public void hideBanner() {
        OVMManager.get().setBannerADPlaying(false);
        // Also stops the refresh, so a later showBannerWithConfig alone does not restart it;
        // saveNativeRefreshAdConfig must be called again.
        handler.removeCallbacks(bannerRefresh);
        if (bannerConfig != null && bannerConfig.getContainer() != null) {
            // Clears every child of the container, not only the banner; the null checks cover a
            // hide that comes before any show.
            bannerConfig.getContainer().removeAllViews();
        }
    }

    /**
     * A refresh time above 0 shows the banner again every that many seconds while it is on; 0
     * stops it.
     */
    public void saveNativeRefreshAdConfig(BannerConfig config) {
        // Removing the pending run first keeps a single timer when this is called repeatedly;
        // config must not be null.
        handler.removeCallbacks(bannerRefresh);
        refreshConfig = config;
        // A refresh time of 0 or below only cancels; a time of 10 posts the first run after 10000
        // ms.
        if (config.getRefreshTime() > 0) {
            handler.postDelayed(bannerRefresh, config.getRefreshTime() * 1000L);
        }
    }

    private AOvmBanner banner() {
        // Returns the registered banner, or creates, registers and starts a CSJBannerAdapter, so
        // the banner works even if initAds never ran.
        return OVMManager.get().localAd(pos("pos_banner"), CSJBannerAdapter::new);
    }

    /**
     * Asks the player to watch a reward ad for the item; the item unlocks when the ad closes.
     */
    public void playADAndUnlockReward(String gameItemId, int imageResource, IUnlockRewardListener listener) {
        // The dialog needs the activity set in gameInit; it cannot be cancelled, so the player
        // must pick watch or cancel.
        new AlertDialog.Builder(AdActivity.get().getActivity())
                .setIcon(imageResource)
                .setTitle("解锁")
                .setMessage("观看视频即可解锁")
                .setPositiveButton("观看", (dialog, which) -> RewardAdStrategy.get().initiativeShowReward(gameItemId,
                        new IOVMADListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdClose() {
                                // The item unlocks only when the ad closes; onAdShow reports
                                // nothing.
                                listener.onUnlockSuccess(gameItemId);
                            }

                            @Override
                            public void onAdFail(int code, String msg) {
                                listener.onUnlockFail(gameItemId, msg);
                            }
                        }))
                .setNegativeButton("取消", (dialog, which) -> listener.onUnlockFail(gameItemId, "cancel"))
                .setCancelable(false)
                .show();
    }

    public void userExit(IExitListener listener) {
        // Analytics is told of the process end before the listener lets the game exit.
        MobclickAgent.onKillProcess(application);
        listener.onExit();
    }

    public void submitEvent(String eventName, Map<String, Object> params) {
        MobclickAgent.onEventObject(application, eventName, params);
    }

    public void umengEvent(Activity activity, String eventName) {
        MobclickAgent.onEvent(activity, eventName);
    }

    public void onResume() {
        // Uses the activity stored by gameInit, so gameInit must run before these lifecycle calls.
        MobclickAgent.onResume(AdActivity.get().getActivity());
    }

    public void onPause() {
        MobclickAgent.onPause(AdActivity.get().getActivity());
    }

    public void onDestroy() {
        // Iterates a copy of the registry; the ads stay registered after their onDestroy.
        for (ABaseAD ad : AProxyCollection.getAll()) {
            ad.onDestroy();
        }
    }

    private static String pos(String key) {
        return SdkConfig.get().getArg(key);
    }
}
