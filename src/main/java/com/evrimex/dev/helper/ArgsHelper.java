/*
 * Reads CSJ start-up arguments from SdkConfig through one shared instance; without app_id the SDK
 * start fails, as DayzLifecycleTest checks.
 */
package com.evrimex.dev.helper;

import com.evrimex.base.data.SdkConfig;

/**
 * The CSJ channel's args, from the config's channel_args.
 */
public final class ArgsHelper {
    private static final ArgsHelper instance = new ArgsHelper();

    public static ArgsHelper args() {
        return instance;
    }

    public String getAppId() {
        return SdkConfig.get().getArg("app_id");
    }
}
