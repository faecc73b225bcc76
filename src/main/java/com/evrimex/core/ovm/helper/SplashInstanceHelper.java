/*
 * Walks the server config's ad list in order and registers each open splash placement through the
 * add method that matches its type string.
 */
package com.evrimex.core.ovm.helper;

import com.evrimex.core.ovm.interf.ISplashInstance;
import com.evrimex.core.ovm.model.OvmAdInfo;
import com.evrimex.core.ovm.model.ServerAdConfig;

/**
 * Hands each open splash placement of the server config to the add method its type names.
 */
public final class SplashInstanceHelper {
    private SplashInstanceHelper() {
    }

    public static void generate(ISplashInstance instance) {
        for (OvmAdInfo info : ServerAdConfig.getConfig().getOvmAdInfo()) {
            // Entries whose state is not 1 are skipped, and a null type must be caught here
            // because switching on a null String throws.
            if (info.getState() != 1 || info.getType() == null) {
                continue;
            }
            switch (info.getType()) {
                case "splash_native":
                    instance.addSplashNativeInstance(info.getPlacementId());
                    break;
                case "splash_sec_inter":
                    instance.addSplashSecInterInstance(info.getPlacementId());
                    break;
                case "splash_banner":
                    instance.addSplashBannerInstance(info.getPlacementId());
                    break;
                case "splash_normal":
                    instance.addSplashNormalInstance(info.getPlacementId());
                    break;
                // Inter, reward and unknown types are ignored here.
                default:
                    break;
            }
        }
    }
}
