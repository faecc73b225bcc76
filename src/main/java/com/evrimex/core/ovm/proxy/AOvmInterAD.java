/*
 * Base for interstitial and full-screen adapters of one placement, which report readiness and show
 * with a listener.
 */
package com.evrimex.core.ovm.proxy;

import com.evrimex.base.proxy.ABaseAD;
import com.evrimex.core.ovm.interf.IOVMADListener;

public abstract class AOvmInterAD extends ABaseAD {

    public AOvmInterAD(String placementId) {
        super(placementId);
    }

    public abstract boolean isInterAdReady();

    public abstract void showInterAd(IOVMADListener listener);
}
