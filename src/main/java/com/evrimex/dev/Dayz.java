/*
 * Public entry point of the SDK. Each method checks its arguments, logs and returns early when a
 * required one is null or empty, and otherwise forwards the call unchanged to the OVMController
 * singleton. It holds no state beyond its lazily created instance, so ad state and ordering rules
 * live behind OVMController. The show calls for reward and video check only the listener, and
 * placement ids pass through as given.
 */
package com.evrimex.dev;

import android.app.Activity;
import android.app.Application;

import com.evrimex.base.data.BannerConfig;
import com.evrimex.base.interf.listener.IUnlockRewardListener;
import com.evrimex.base.interf.normal.IExitListener;
import com.evrimex.base.util.common.AppUtil;
import com.evrimex.base.util.common.StringUtil;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.core.ovm.OVMController;
import com.evrimex.core.ovm.interf.IOVMADListener;

import java.util.Map;

public final class Dayz {

    /**
     * 使用单例模式，防止重复获取
     */
    private static final class SingletonHolder {
        /**
         * Created when getInstance first loads the holder class, so every caller shares one
         * object.
         */
        private static final Dayz instance = new Dayz();
    }

    /**
     * 单例模式获取
     */
    public static Dayz getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 主动掉用onResume
     */
    public void onResume() {
        // The lifecycle calls have no checks and are forwarded as they are.
        OVMController.get().onResume();
    }

    /**
     * 主动掉用onPause
     */
    public void onPause() {
        OVMController.get().onPause();
    }

    /**
     * 主动掉用onDestroy
     */
    public void onDestroy() {
        OVMController.get().onDestroy();
    }

    /****************************************************************************
     * 以下为接入前必须赶用方法，按流程顺序接入
     ***************************************************************************/

    /**
     * 接入第一步：在application#onCreate中调用，一定不要遗漏
     * @param application     Application实例
     */
    public void appInit(Application application) {
        // When AppUtil.checkContextNull reports a missing context, the call only logs, and
        // OVMController.applicationInit never runs.
        if (AppUtil.checkContextNull(application)) {
            ZyLog.showError("Dayz#appInit application is null.");
            return;
        }
        OVMController.get().applicationInit(application);
    }

    /**
     * 接入第二步：在启动页呈现可交互时候或者无启动页的情况下启动页中# onCreate中调用，一定不要遗漏
     * @param activity        activity
     */
    public void gameInit(Activity activity) {
        // Same guard as appInit: without an activity, OVMController.gameInit is skipped.
        if (AppUtil.checkContextNull(activity)) {
            ZyLog.showError("Dayz#gameInit activity is null.");
            return;
        }
        OVMController.get().gameInit(activity);
    }

    /**
     * 接入第三步：在离开游戏需要退出前调用，一定不要逻辑，放在回调中
     * @param iExitListener     退出回调
     */
    public void userExit(IExitListener iExitListener) {
        // A null listener drops the exit request after logging, so OVMController.userExit is not
        // called.
        if (iExitListener == null) {
            ZyLog.showError("Dayz#userExit listener is null.");
            return;
        }

        OVMController.get().userExit(iExitListener);
    }


    /****************************************************************************
     * Banner广告对外
     ***************************************************************************/

    /**
     * 展示Banner广告
     *
     * @param bannerConfig Banner广告配置
     */
    public void showBanner(BannerConfig bannerConfig) {
        // Only the config object is checked; its container and other fields are left to
        // OVMController.
        if (bannerConfig == null) {
            ZyLog.showError("Dayz#showBanner bannerConfig||strategy is null.");
            return;
        }
        OVMController.get().showBannerWithConfig(bannerConfig);
    }

    /**
     * 隐藏Banner广告
     */
    public void hideBanner() {
        OVMController.get().hideBanner();
    }

    /**
     * 开启banner刷新，或取消banner刷新（appswitch）
     *
     * @param bannerConfig Banner广告配置
     */
    public void saveRefreshAdConfig(BannerConfig bannerConfig) {
        if (bannerConfig == null) {
            ZyLog.showError("Dayz#saveRefreshAdConfig bannerConfig is null.");
            return;
        }
        // Forwards to saveNativeRefreshAdConfig, the refresh path, not the banner show path.
        OVMController.get().saveNativeRefreshAdConfig(bannerConfig);
    }

    /****************************************************************************
     * IUnlockReward 对外
     ***************************************************************************/

    /**
     * 切后台解锁建筑和配方
     *
     * @param gameItemId     玩家点击解锁按钮传入的建筑、配方ID
     * @param imageResource  解锁前图片资源
     * @param iUnlockRewardListener 解锁后的回调
     */
    public void playADAndUnlockReward(String gameItemId, int imageResource, IUnlockRewardListener iUnlockRewardListener) {
        // Both the item id and the listener must be present; imageResource is not checked, so any
        // int, including 0, reaches OVMController as it is.
        if (StringUtil.isEmpty(gameItemId)) {
            ZyLog.showError("Dayz#playADAndUnlockReward gameItemId is null.");
            return;
        }

        if (iUnlockRewardListener == null) {
            ZyLog.showError("Dayz#playADAndUnlockReward listener is null.");
            return;
        }
 
        OVMController.get().playADAndUnlockReward(gameItemId, imageResource, iUnlockRewardListener);
    }
    

    /****************************************************************************
     * IOVMADController 对外
     ***************************************************************************/

    /**
     * 是否准备好激励广告
     *
     * @return true表示已经准备好，详情可参考调试工具
     */
    public boolean isReadyAdReward() {
        // The result is whatever OVMController.isGameRewardADReady reports, and nothing is cached
        // here.
        return OVMController.get().isGameRewardADReady();
    }

    /**
     * 是否准备好激励视频广告
     *
     * @return true表示已经准备好，详情可参考调试工具
     */
    public boolean isReadyAdVideo() {
        return OVMController.get().isGameVideoADReady();
    }


    /**
     * 显示激励广告
     * AdReward
     * @param placementId 移动联盟广告位ID
     * @param listener           广告回调
     */
    public void showGameReward(String placementId, IOVMADListener listener) {
        // Unlike the init and banner guards, a missing listener is logged at debug level.
        // placementId is not checked and may be null or empty.
        if (listener == null) {
            ZyLog.printDebug("Dayz#showGameReward listener is null.");
            return;
        }

        OVMController.get().showAdReward(placementId, listener);
    }


    /**
     * 显示激励视频广告
     * InterVideo
     * @param placementId  移动联盟广告位ID
     * @param listener            广告回调
     */
    public void showGameVideo(String placementId, IOVMADListener listener) {
        if (listener == null) {
            ZyLog.printDebug("Dayz#showGameVideo listener is null.");
            return;
        }
        OVMController.get().showInterAD(placementId, listener);
    }

    /**
     * 显示跟踪视频
     * TrackVideo
     * @param placementId  移动联盟广告位ID
     * @param listener            广告回调
     */
    public void showTrackVideo(String placementId, IOVMADListener listener) {
        if (listener == null) {
            // Logs under the showGameVideo tag and forwards to the same showInterAD call that
            // showGameVideo uses, so the two methods act the same here.
            ZyLog.printDebug("Dayz#showGameVideo listener is null.");
            return;
        }
        OVMController.get().showInterAD(placementId, listener);
    }


    /****************************************************************************
     * 其他对外
     ***************************************************************************/

    /**
     * 上报友盟  其他埋点
     * @param eventName  事件名称
     * @param params     参数
     */
    public void uMengReport(String eventName, Map<String, Object> params) {
        // Forwarded without checks, so a null name or map reaches submitEvent unchanged.
        OVMController.get().submitEvent(eventName, params);
    }

}
