/*
 * Singleton whose start always reports failure at once with ERR_CODE, without loading anything.
 */
package com.evrimex.core.ovm.logic;

import com.evrimex.base.data.Constants;
import com.evrimex.core.ovm.interf.IOVMADListener;

/**
 * Picks the splash ad to show. No splash ad class exists for this channel, so the splash ends
 * with a failure at once.
 */
public final class SplashStrategy {
    private static final SplashStrategy instance = new SplashStrategy();

    public static SplashStrategy get() {
        return instance;
    }

    public void start(IOVMADListener listener) {
        // Synchronous, so the listener runs on the caller's thread before start returns.
        listener.onAdFail(Constants.ERR_CODE, "no splash ad");
    }
}
