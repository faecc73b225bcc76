/*
 * Builds a minimal feed-ad view, a vertical title line over a description line, and hooks it into
 * the ad's click tracking.
 */
package com.evrimex.dev.config;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Collections;

/**
 * Builds the views of self-rendered feed ads.
 */
public final class FeedAdUtils {
    private FeedAdUtils() {
    }

    /**
     * A view with the ad's title and description, registered with the ad for clicks and added to
     * parent when that is not null.
     */
    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, ViewGroup parent,
                                             TTNativeAd.AdInteractionListener listener) {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        TextView description = new TextView(activity);
        description.setText(ad.getDescription());
        view.addView(title);
        view.addView(description);
        // Passing the layout itself as the clickable list makes a tap anywhere on it count as an
        // ad click reported to listener.
        ad.registerViewForInteraction(view, Collections.singletonList(view), listener);
        // With a null parent the caller has to add the returned view itself; the view is returned
        // either way.
        if (parent != null) {
            parent.addView(view);
        }
        return view;
    }
}
