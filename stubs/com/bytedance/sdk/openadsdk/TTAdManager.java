/*
 * Stand-in for the CSJ ad SDK (an ad service, not served by any registry): only the members this
 * project calls, doing the plain work with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
