/*
 * Connects this ad network to the framework's init and instance hooks. activityInit reports
 * success at once, and gameInit passes this object to InterInstanceHelper.generate. Of the
 * instance hooks, only the native template and native express interstitial hooks register
 * adapters, both as a CSJNativeTemplateAdAdapter keyed by placement in AProxyCollection. The
 * banner, plain and full-screen interstitial, and reward hooks only log or do nothing, so the
 * other CSJ adapter classes are not created here.
 */
package com.evrimex.dev.ads;

import android.app.Activity;
import android.app.Application;

import com.evrimex.base.interf.normal.IInitListener;
import com.evrimex.base.proxy.AInit;
import com.evrimex.base.proxy.AProxyCollection;
import com.evrimex.base.util.common.ZyLog;
import com.evrimex.core.ovm.helper.InterInstanceHelper;
import com.evrimex.core.ovm.interf.IBannerInstance;
import com.evrimex.core.ovm.interf.IInterInstance;
import com.evrimex.core.ovm.interf.IRewardInstance;

public class CSJOnInit extends AInit implements IBannerInstance, IInterInstance, IRewardInstance {

    @Override
    public void appInit(Application application) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
    }

    @Override
    public void activityInit(Activity mainActivity, IInitListener listener) {
        // A null listener is allowed. Success is reported synchronously, with no SDK work.
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    @Override
    public void gameInit(Activity gameActivity, IInitListener listener) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
        // The listener is not called here, unlike in activityInit.
        InterInstanceHelper.generate(this);
    }

    @Override
    public void addBannerNormalInstance(String placement) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
    }

    @Override
    public void addBannerNativeInstance(String placement) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
    }

    @Override
    public void addBannerNativeTemplateInstance(String placement) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
    }

    @Override
    public void addInterNormalInstance(String placement) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
    }

    @Override
    public void addInterFullInstance(String placement) {
        ZyLog.printInfo("csj无需实现，直接使用本地");
    }

    @Override
    public void addInterNativeTemplateInstance(String placement) {
        // An empty placement is skipped. A null one would throw, because isEmpty is called on it.
        if (placement.isEmpty()) {
            return;
        }
        ZyLog.showInfo("csj无需实现，直接使用本地  添加原生模版");
        AProxyCollection.addAdImpl(placement, new CSJNativeTemplateAdAdapter(placement));
    }

    @Override
    public void addInterNativeExpressInstance(String placement) {
        if (placement.isEmpty()) {
            return;
        }
        ZyLog.showInfo("csj无需实现，直接使用本地 原生自渲染");
        // Template and express placements map to the same adapter class, which picks template or
        // self-rendered display at show time through isExpress.
        AProxyCollection.addAdImpl(placement, new CSJNativeTemplateAdAdapter(placement));
    }

    @Override
    public void addRewardInstance(String placement) {

    }
}
