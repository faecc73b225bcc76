/*
 * Stand-in for the CSJ ad SDK (an ad service, not served by any registry): only the members this
 * project calls, doing the plain work with no network.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderFail(View view, String msg, int code);

    void onAdClick();

    void onAdShow();

    void onRenderSuccess(View view, float width, float height, boolean isExpress);
}
