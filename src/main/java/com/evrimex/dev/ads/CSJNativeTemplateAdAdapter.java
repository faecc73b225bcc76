/*
 * Wraps the SDK's feed ad in the AOvmNExpress contract and shows it as a view added over the
 * activity's window decor view. A load requests one feed ad and keeps the first entry of the
 * returned list in ttFeedAd. showNativeExpressAd records the caller's listener and then takes one
 * of two paths. An express template ad is rendered by the SDK and attached later in
 * onRenderSuccess. Any other ad is built through FeedAdUtils and attached at once. Unlike the
 * other adapters shown, load does not call initSelf, so initSelf must already have created the
 * loader that loadAd uses.
 */
package com.evrimex.dev.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.evrimex.base.data.Constants;
import com.evrimex.base.util.common.AdActivity;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.base.util.ui.ViewUtil;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.core.ovm.proxy.AOvmNExpress;
import com.evrimex.dev.config.FeedAdUtils;

import java.util.List;

public class CSJNativeTemplateAdAdapter extends AOvmNExpress {

    private TTAdNative adNativeLoader;
    private AdSlot adSlot;
    private TTFeedAd ttFeedAd;
    private IOVMADListener listener;
    private NativeTemplateListener nativeTemplateListener;
    /**
     * Kept so that onDestroy can detach the view that onRenderSuccess attached.
     */
    private View expressFeedView;

    public CSJNativeTemplateAdAdapter(String placementId) {
        super(placementId);
    }

    @Override
    public void initSelf() {
        // Reads the inherited wGameActivity reference rather than AdActivity. If that reference is
        // null or empty, no loader or slot is created.
        if (wGameActivity != null && wGameActivity.get() != null) {
            initAd(wGameActivity.get());
        }
    }

    @Override
    public void load() {
        // Both load and realLoad go straight to the request without rebuilding the loader or
        // AdSlot.
        realLoad();
    }

    @Override
    public void preloadAd() {

    }

    /**
     * preloadAd above is empty, so requests happen only through load and realLoad.
     */
    @Override
    public void realLoad() {
        loadAd();
    }

    @Override
    public void onDestroy() {
        // Detaches the express view first, then releases the ad's mediation resources.
        ViewUtil.removeFromParent(expressFeedView);
        if (ttFeedAd != null && ttFeedAd.getMediationManager() != null) {
            ttFeedAd.getMediationManager().destroy();
        }
    }

    @Override
    public void showNativeExpressAd(IOVMADListener listener) {
        this.listener = listener;
        showAd();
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
                .setImageAcceptedSize(500, 500)
                .setAdCount(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .build())
                .build();
    }

    /**
     * 触发广告AD
     */
    private void loadAd() {
        //请求广告，对请求回调的广告作渲染处理
        ZyLog.showInfo("加载原生模版广告");
        // A new listener is made per request. showAd registers the latest one as the render
        // listener.
        nativeTemplateListener = new NativeTemplateListener();
        adNativeLoader.loadFeedAd(adSlot, nativeTemplateListener);
    }

    /**
     * 展示广告AD
     */
    private void showAd() {
        //包含信息流模板和自渲染
        if (ttFeedAd != null) {
            // If there is no ad or no mediation manager, control falls through to the failure
            // report at the end.
            MediationNativeManager ttManager = ttFeedAd.getMediationManager();
            if (ttManager != null) {
                // isExpress chooses the path: express ads render asynchronously and attach in
                // onRenderSuccess, while self-rendered ads are built and attached synchronously
                // here.
                if (ttManager.isExpress()) {
                    ZyLog.showInfo("展示原生模版广告  ");
                    ttFeedAd.setExpressRenderListener(nativeTemplateListener);
                    ttFeedAd.render();
                } else {
                    ZyLog.showInfo("展示原生自渲染广告  ");
                    // The interaction listener passed here has empty methods, so clicks and shows
                    // of a self-rendered ad are not forwarded to the caller's listener.
                    View feedView = FeedAdUtils.getFeedAdFromFeedInfo(ttFeedAd, AdActivity.get().getActivity(), null,
                            new TTNativeAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, TTNativeAd ad) {

                                }

                                @Override
                                public void onAdCreativeClick(View view, TTNativeAd ad) {
                                }

                                @Override
                                public void onAdShow(TTNativeAd ad) {
                                }
                            });
                    if (feedView != null) {
                        // Android's addView throws if the view already has a parent, so the view
                        // is detached before it is added to the decor view.
                        ViewUtil.removeFromParent(feedView);
                        ((ViewGroup) AdActivity.get().getActivity().getWindow().getDecorView()).addView(feedView);
                    }
                }
                return;
            }
        }
        // No ad, or no mediation manager, to show: the caller is told at once instead of waiting.
        if (listener != null) {
            listener.onAdFail(Constants.ERR_CODE, "广告对象为空");
        }
    }

    private class NativeTemplateListener implements TTAdNative.FeedAdListener, MediationExpressRenderListener {

        @Override
        public void onError(int code, String msg) {
            ZyLog.showInfo("自渲染广告错误，err code = " + code + "   msg = " + msg);
            if (listener != null) {
                listener.onAdFail(code, msg);
            }
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> list) {
            // A null or empty list counts as a failure and is reported with Constants.ERR_CODE.
            if (list != null && list.size() > 0) {
                ZyLog.showInfo("信息流加载成功");
                // Only one ad is requested, so only index 0 is used. The ad is not cleared after
                // showing, so a later show reuses it until another load replaces it.
                ttFeedAd = list.get(0);
            } else {
                ZyLog.showInfo("自渲染广告错误 列表为空");
                if (listener != null) {
                    listener.onAdFail(Constants.ERR_CODE, "列表为空");
                }
            }
        }

        @Override
        public void onRenderFail(View view, String msg, int code) {
            // Render failures are reported to the caller the same way as load errors.
            ZyLog.showInfo("自渲染广告错误，err code = " + code + "   msg = " + msg);
            if (listener != null) {
                listener.onAdFail(code, msg);
            }
        }

        @Override
        public void onAdClick() {
            ZyLog.showInfo("信息流广告点击");
        }

        @Override
        public void onAdShow() {
            ZyLog.showInfo("信息流广告展示");
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
            ZyLog.showInfo("信息流广告渲染成功");
            if (ttFeedAd != null) {
                // The view is recorded even when no activity is current. In that case it is not
                // attached, but onDestroy can still detach it later.
                expressFeedView = ttFeedAd.getAdView();
                if (AdActivity.get().getActivity() != null) {
                    ViewGroup decorView = (ViewGroup) AdActivity.get().getActivity().getWindow().getDecorView();
                    // Detaching first lets a second render of the same view be added again without
                    // addView throwing.
                    ViewUtil.removeFromParent(expressFeedView);
                    decorView.addView(expressFeedView);
                }
            }
        }
    }
}
