/*
 * Wraps the "channel_args" object read by SdkConfig; the object is null when the asset lacks that
 * key or failed to load.
 */
package com.evrimex.base.data;

import org.json.JSONObject;

/**
 * The SDK properties of the channel: the args that the channel's ads are set up with.
 */
public final class SdkProperties {
    private final JSONObject channelArgs;

    public SdkProperties(JSONObject channelArgs) {
        this.channelArgs = channelArgs;
    }

    public JSONObject getChannelArgs() {
        return channelArgs;
    }
}
