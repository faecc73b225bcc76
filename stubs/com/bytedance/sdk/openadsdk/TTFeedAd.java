/*
 * Stand-in for the CSJ ad SDK (an ad service, not served by any registry): only the members this
 * project calls, doing the plain work with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/**
 * A feed ad: express ones render() their view, then show; self-rendered ones are laid out by the
 * app from the title and description.
 */
public final class TTFeedAd extends TTNativeAd {
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, String codeId) {
        super(context, codeId);
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public void render() {
        TTAdSdk.post(() -> {
            // The size is fixed at 500 by 500 and always express, unlike the real SDK, which
            // reports the measured render.
            renderListener.onRenderSuccess(view, 500, 500, true);
            renderListener.onAdShow();
        });
    }

    public View getAdView() {
        return view;
    }
}
