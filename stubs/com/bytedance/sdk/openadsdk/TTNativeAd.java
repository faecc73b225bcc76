/*
 * Stand-in for the CSJ ad SDK (an ad service, not served by any registry): only the members this
 * project calls, doing the plain work with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A native ad with a title and a description, for the app to lay out itself.
 */
public abstract class TTNativeAd extends StandInAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd(Context context, String codeId) {
        super(context, codeId);
    }

    public String getTitle() {
        return "Title of " + codeId;
    }

    public String getDescription() {
        return "Description of " + codeId;
    }

    /**
     * Clicks on the click views reach the listener; the ad counts as shown.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        // The container is ignored and the show is reported at once, where the real SDK reports it
        // on exposure.
        TTAdSdk.post(() -> listener.onAdShow(this));
    }
}
