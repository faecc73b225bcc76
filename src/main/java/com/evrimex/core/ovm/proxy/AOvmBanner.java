/*
 * Base for banner adapters of one placement: a subclass reports readiness and shows into the
 * container of a BannerConfig, placing its view with buildBannerLayoutParams.
 */
package com.evrimex.core.ovm.proxy;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrimex.base.data.BannerConfig;
import com.evrimex.base.proxy.ABaseAD;
import com.evrimex.core.ovm.interf.IOVMADListener;

public abstract class AOvmBanner extends ABaseAD {

    public AOvmBanner(String placementId) {
        super(placementId);
    }

    public abstract void showBanner(BannerConfig bannerConfig, IOVMADListener listener);

    public abstract boolean isBannerAdReady();

    /**
     * The banner wraps its content and sits in the container at the config's gravity.
     */
    protected FrameLayout.LayoutParams buildBannerLayoutParams(BannerConfig bannerConfig) {
        // Gravity comes straight from the config, so a BOTTOM config puts the banner on the
        // container's bottom edge.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, bannerConfig.getGravity());
    }
}
