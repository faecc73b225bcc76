/*
 * Base for native ad adapters of one placement, each shown with a listener.
 */
package com.evrimex.core.ovm.proxy;

import android.app.Activity;

import com.evrimex.base.proxy.ABaseAD;
import com.evrimex.base.util.common.AdActivity;
import com.evrimex.core.ovm.interf.IOVMADListener;

import java.lang.ref.WeakReference;

/**
 * A native ad, bound to the game activity that was current when it was built.
 */
public abstract class AOvmNExpress extends ABaseAD {
    /**
     * Weak, so a held ad does not keep the activity alive; get() can return null once the activity
     * is gone.
     */
    protected WeakReference<Activity> wGameActivity;

    public AOvmNExpress(String placementId) {
        super(placementId);
        // Read once here, so the ad stays with the activity current at construction; the reference
        // holds null if none was set.
        wGameActivity = new WeakReference<>(AdActivity.get().getActivity());
    }

    public abstract void showNativeExpressAd(IOVMADListener listener);
}
