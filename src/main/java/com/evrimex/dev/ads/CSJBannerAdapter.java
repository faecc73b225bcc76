/*
 * Banner adapter built on the TTAdSdk native express API. Loading creates a loader from the
 * current activity and requests one 320x50 express banner; the result arrives asynchronously in
 * BannerListener and is kept in mBannerAd. showBanner stores the caller's listener and config,
 * then either renders the kept ad and attaches it to the config's container or, while none has
 * loaded, starts a load, so the ad appears on a later showBanner call. BannerListener serves as
 * both the load callback and the interaction listener: it relays show and failure events to the
 * stored listener and clears OVMManager's banner-playing flag on an error, a render failure or a
 * click.
 */
package com.evrimex.dev.ads;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evrimex.base.data.BannerConfig;
import com.evrimex.base.data.Constants;
import com.evrimex.base.util.common.AdActivity;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.base.util.ui.ViewUtil;
import com.evrimex.core.ovm.OVMManager;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.core.ovm.proxy.AOvmBanner;

import java.util.List;

/**
 * 穿山甲 banner广告
 */
public class CSJBannerAdapter extends AOvmBanner {

    /**
     * Built by initAd; loadAd needs both this and adNativeLoader.
     */
    private AdSlot adSlot;
    private TTAdNative adNativeLoader;
    private BannerListener bannerListener;
    /**
     * Last loaded ad; it stays set once loaded, so later shows reuse it without loading again.
     */
    private TTNativeExpressAd mBannerAd;
    private BannerConfig bannerConfig;
    private IOVMADListener listener;

    public CSJBannerAdapter(String placementId) {
        super(placementId);
    }

    @Override
    public void preloadAd() {

    }

    @Override
    public boolean isBannerAdReady() {
        return false;
    }

    @Override
    public void initSelf() {
        // With no current activity the loader stays null, and loadAd returns without a request.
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
        // Rebuilds the loader and slot on every load, using whichever activity is current at that
        // moment.
        initSelf();
        loadAd();
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    @Override
    public void showBanner(BannerConfig bannerConfig, IOVMADListener listener) {
        this.listener = listener;
        this.bannerConfig = bannerConfig;
        showAd();
    }

    private void initAd(Context context) {
        adNativeLoader = TTAdSdk.getAdManager().createAdNative(context);
        // An ad count of 1 matches onNativeExpressAdLoad, which keeps only the first ad.
        adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setImageAcceptedSize(320, 50)
                .setExpressViewAcceptedSize(320, 50)
                .setAdCount(1)
                .build();
    }

    private void loadAd() {
        // No activity has been current yet, so there is no loader to request with.
        if (adNativeLoader == null) {
            return;
        }
        // A new listener for each request; showAd later registers this same object for interaction
        // events.
        bannerListener = new BannerListener();
        adNativeLoader.loadBannerExpressAd(adSlot, bannerListener);
    }

    private void showAd() {
        if (mBannerAd != null) {
            ZyLog.showInfo("展示banner广告-----");
            // Render is requested before the view is attached; the outcome arrives in
            // onRenderSuccess or onRenderFail.
            mBannerAd.render();
            mBannerAd.setExpressInteractionListener(bannerListener);
            View bannerView = mBannerAd.getExpressAdView();
            // bannerConfig is set by showBanner before showAd runs, so only the view and the
            // container are checked here.
            if (bannerView != null && bannerConfig.getContainer() != null) {
                // Detaching the view from any old parent first avoids the exception
                // ViewGroup.addView throws for a child that already has a parent.
                ViewUtil.removeFromParent(bannerView);
                bannerConfig.getContainer().removeView(bannerView);
                bannerConfig.getContainer().addView(bannerView, buildBannerLayoutParams(bannerConfig));
                bannerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Nothing is shown on this call; the load only fills mBannerAd.
            load();
        }
    }

    private void destroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    private class BannerListener implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

        @Override
        public void onError(int code, String msg) {
            ZyLog.showInfo("banner 错误， code = " + code + "    msg = " + msg);
            OVMManager.get().setBannerADPlaying(false);
            if (listener != null) {
                listener.onAdFail(code, msg);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // An empty result reports ERR_CODE and leaves the banner-playing flag unchanged.
            if (ads == null || ads.size() <= 0) {
                ZyLog.showInfo("banner广告加载成功，但是列表为空");
                if (listener != null) {
                    listener.onAdFail(Constants.ERR_CODE, "banner列表为空");
                }
                return;
            }
            ZyLog.showInfo("banner广告加载成功");
            // The ad is only stored here and is not shown until the next showAd.
            mBannerAd = ads.get(0);
        }

        @Override
        public void onAdClicked(View view, int type) {
            OVMManager.get().setBannerADPlaying(false);
            ZyLog.showInfo("banner广告点击");
        }

        @Override
        public void onAdShow(View view, int type) {
            ZyLog.showInfo("banner广告展示");
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            ZyLog.showInfo("banner 渲染失败， code = " + code + "    msg = " + msg);
            OVMManager.get().setBannerADPlaying(false);
            if (listener != null) {
                listener.onAdFail(code, msg);
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height) {
            ZyLog.showInfo("banner 渲染成功， width =  " + width + "   height = " + height);
        }
    }
}
