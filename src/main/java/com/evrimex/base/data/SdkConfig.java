/*
 * Singleton that reads the asset JSON and keeps its "channel_args" object, from which getArg looks
 * up every placement id and key. load must run before getArg or properties give anything, so
 * OVMController.applicationInit calls it first.
 */
package com.evrimex.base.data;

import android.content.Context;

import com.evrimex.base.util.common.ZyLog;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Holds the SDK properties, read once from the asset {@value #CONFIG_ASSET} by {@link #load}.
 */
public final class SdkConfig {
    public static final String CONFIG_ASSET = "ovm_config.json";

    /**
     * Holder class: the instance is built on the first get, and class initialisation makes it a
     * single instance across threads.
     */
    private static final class Single {
        private static final SdkConfig config = new SdkConfig();
    }

    private SdkProperties properties;

    public static SdkConfig get() {
        return Single.config;
    }

    /**
     * Reads the config asset, keeps its "channel_args" as the properties and returns the whole
     * config. A missing or broken asset is logged and gives an empty config.
     */
    public JSONObject load(Context context) {
        // Starts empty so that a missing or unreadable asset still yields an object optJSONObject
        // can query.
        JSONObject root = new JSONObject();
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            ZyLog.showError("SdkConfig#load " + CONFIG_ASSET + " failed: " + e);
        }
        // Runs even after a failure, so properties is never null after load; its args are then
        // null and getArg returns "".
        properties = new SdkProperties(root.optJSONObject("channel_args"));
        return root;
    }

    /**
     * @return null before {@link #load}
     */
    public SdkProperties properties() {
        return properties;
    }

    /**
     * @return the channel arg under key, "" when it is missing or nothing is loaded yet
     */
    public String getArg(String key) {
        JSONObject args = properties == null ? null : properties.getChannelArgs();
        return args == null ? "" : args.optString(key);
    }
}
