/*
 * Stand-in for the CSJ ad SDK (an ad service, not served by any registry): only the members this
 * project calls, doing the plain work with no network.
 */
package com.bytedance.sdk.openadsdk;

/**
 * The SDK's settings; only the app id matters to this stand-in.
 */
public final class TTAdConfig {
    private final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * This stub ignores the mediation, multi-process, debug and theme settings; the SDK's
         * builder carries them into the config.
         */
        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder themeStatus(int themeStatus) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
