/*
 * Splash adapter that starts the TTAdSdk. initSplash initializes the SDK with the current activity
 * and starts it, and the start callback records success or failure in OVMManager and passes it on
 * through splashCallback().loadResult. startLoad registers this object with SplashInstanceHelper
 * and prepares SplashDisplayHelper. startDisplay runs SplashStrategy with splashListener, whose
 * close or failure ends the splash through onSplashEnd.
 */
package com.evrimex.dev.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evrimex.base.proxy.ACommonSplashAD;
import com.evrimex.base.util.common.AdActivity;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.core.ovm.OVMManager;
import com.evrimex.core.ovm.helper.SplashDisplayHelper;
import com.evrimex.core.ovm.helper.SplashInstanceHelper;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.core.ovm.interf.ISplashInstance;
import com.evrimex.core.ovm.logic.SplashStrategy;
import com.evrimex.dev.helper.ArgsHelper;

/**
 * 穿山甲开屏广告
 */
public class CSJInitAdapter extends ACommonSplashAD implements ISplashInstance {

    @Override
    public void initSplash() {
        // With no current activity, the SDK is not initialized, and this class reports no load
        // result.
        if (AdActivity.get().getActivity() != null) {
            init(AdActivity.get().getActivity());
        }
    }

    @Override
    public void startLoad() {
        SplashInstanceHelper.generate(this);
        // Uses the activity held by the inherited mActRef and the inherited container.
        SplashDisplayHelper.get().init(mActRef.get(), container);
    }

    @Override
    public void startDisplay() {
        SplashStrategy.get().start(splashListener);
    }

    public void init(Context context) {
        TTAdSdk.init(context, buildConfig());
        //初始化后启动sdk，完成后才可请求广告
        start();
    }

    private TTAdConfig buildConfig() {
        // The app id comes from ArgsHelper; mediation is on, multi-process support is off and
        // debug mode is on.
        return new TTAdConfig.Builder()
                .appId(ArgsHelper.args().getAppId())
                .useMediation(true)
                .supportMultiProcess(false)
                .debug(true)
                .themeStatus(0)
                .build();
    }

    private void start() {
        ZyLog.showInfo("初始化穿山甲sdk");

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                ZyLog.showInfo("init success___" + TTAdSdk.isSdkReady());
                OVMManager.get().setAdInitResult(true);
                // One start result goes both to OVMManager and to the splash flow, so both see the
                // same outcome.
                splashCallback().loadResult(true);
            }

            @Override
            public void fail(int code, String msg) {
                ZyLog.showInfo("init fail:  code = " + code + " msg = " + msg);
                OVMManager.get().setAdInitResult(false);
                splashCallback().loadResult(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        SplashDisplayHelper.get().onDestroy();
    }

    private final IOVMADListener splashListener = new IOVMADListener() {
        @Override
        public void onAdShow() {
            ZyLog.printDebug("CSJSplash#onAdShow");
        }

        @Override
        public void onAdClose() {
            ZyLog.printDebug("CSJSplash#onAdClose");
            splashCallback().onSplashEnd("close");
        }

        @Override
        public void onAdFail(int code, String msg) {
            ZyLog.showError("CSJSplash#onAdFail code:" + code + "; msg:" + msg);
            // On failure the error message becomes the end reason, where a close passes "close".
            splashCallback().onSplashEnd(msg);
        }
    };

    @Override
    public void addSplashNativeInstance(String position) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
    }

    @Override
    public void addSplashSecInterInstance(String position) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
    }

    @Override
    public void addSplashBannerInstance(String position) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
    }

    @Override
    public void addSplashNormalInstance(String position) {

    }
}
