/*
 * Covers the full-screen video, native ads, banner placement and refresh, and adapter behaviour
 * with no activity or a failing load. Timing is driven by the main looper: idle runs what is due
 * now, idleFor advances the clock for the banner's refresh period.
 */
package com.evrimex.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.evrimex.base.data.BannerConfig;
import com.evrimex.base.util.common.AdActivity;
import com.evrimex.dev.ads.CSJInterFullScreenAdapter;
import com.evrimex.example.ExampleActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class DayzVideoBannerTest extends ExampleTestBase {

    @Test
    public void theFullScreenVideoPlaysLoadsAgainAndFailsUntilLoaded() {
        start();
        assertTrue(Dayz.getInstance().isReadyAdVideo());
        Dayz.getInstance().showGameVideo("inter_full_default", listener);
        // Showing consumes the loaded video, so it is not ready until the show ends and the reload
        // is done.
        assertFalse(Dayz.getInstance().isReadyAdVideo());
        // Made before idle, so it fails at once with -1; the first request's show and close follow
        // during idle.
        Dayz.getInstance().showTrackVideo("inter_full_default", listener);
        idle();
        assertEquals(List.of("fail -1", "show", "close"), heard);
        // Ready again after the close, so the placement reloaded.
        assertTrue(Dayz.getInstance().isReadyAdVideo());
    }

    @Test
    public void nativeAdsGoOntoTheDecorViewExpressOrSelfRendered() {
        ExampleActivity activity = start();
        Dayz.getInstance().showGameVideo("native_template", listener);
        // The template placement appears as an express view, native_self as a self-rendered title
        // and description; the code id containing self decides which.
        Dayz.getInstance().showGameVideo("native_self", listener);
        idle();
        View decor = activity.getWindow().getDecorView();
        for (String text : List.of("CSJ ad native_template", "Title of native_self", "Description of native_self")) {
            ArrayList<View> found = new ArrayList<>();
            decor.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(text, 1, found.size());
        }
        // Across both native ads only one show reaches the listener.
        assertEquals(List.of("show"), heard);
    }

    @Test
    public void aNativeAdShownBeforeItsLoadFails() {
        gameInitUntilAdded(start(), "native_template");
        // Shown while its new adapter is still loading, so the listener fails at once.
        Dayz.getInstance().showGameVideo("native_template", listener);
        assertEquals(List.of("fail -1"), heard);
    }

    @Test
    public void aPreloadWithNoActivityWaitsForOne() {
        ExampleActivity activity = start();
        // With no activity the first preload does not finish a load; the second, made once an
        // activity is back, completes on idle.
        AdActivity.get().setActivity(null);
        CSJInterFullScreenAdapter ad = new CSJInterFullScreenAdapter("inter_x");
        ad.preloadAd();
        AdActivity.get().setActivity(activity);
        ad.preloadAd();
        idle();
        assertTrue(ad.isInterAdReady());
    }

    @Test
    public void theBannerShowsAtItsGravityAndHides() {
        ExampleActivity activity = start();
        Dayz.getInstance().showBanner(new BannerConfig(activity.bannerContainer, Gravity.BOTTOM, 0));
        idle();
        View banner = activity.bannerContainer.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        Dayz.getInstance().hideBanner();
        assertEquals(0, activity.bannerContainer.getChildCount());
    }

    @Test
    public void theBannerRefreshesEachPeriodUntilTheRefreshTimeIsZero() {
        ExampleActivity activity = start();
        FrameLayout other = new FrameLayout(activity);
        Dayz.getInstance().showBanner(new BannerConfig(activity.bannerContainer, Gravity.BOTTOM, 0));
        idle();
        View banner = activity.bannerContainer.getChildAt(0);
        // A refresh period of 5 s: after 5 s of looper time the same banner view has moved into
        // other.
        Dayz.getInstance().saveRefreshAdConfig(new BannerConfig(other, Gravity.TOP, 5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSame(other, banner.getParent());

        // A refresh time of 0 stops refreshing, so once showBanner puts the banner back it is
        // still in bannerContainer 10 s later.
        Dayz.getInstance().saveRefreshAdConfig(new BannerConfig(other, Gravity.TOP, 0));
        Dayz.getInstance().showBanner(new BannerConfig(activity.bannerContainer, Gravity.BOTTOM, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertSame(activity.bannerContainer, banner.getParent());
    }

    @Test
    public void aLoadErrorReachesTheListener() {
        start();
        // An empty code id makes the load fail; the listener registered by showInterAd before the
        // preload receives the error code.
        CSJInterFullScreenAdapter ad = new CSJInterFullScreenAdapter("");
        ad.showInterAd(listener);
        ad.preloadAd();
        idle();
        assertEquals(List.of("fail 40004"), heard);
    }
}
