/*
 * Covers the SDK's lifecycle on the example game: gameInit starts the CSJ SDK, then replaces each
 * placement's adapter and refills the reward pool; a failed start changes nothing; onDestroy
 * clears the banner; userExit runs its callback. Each test records state before start so it can
 * tell what gameInit changed.
 */
package com.evrimex.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evrimex.base.data.BannerConfig;
import com.evrimex.base.data.SdkConfig;
import com.evrimex.base.proxy.ABaseAD;
import com.evrimex.base.proxy.AProxyCollection;
import com.evrimex.core.ovm.OVMManager;
import com.evrimex.core.ovm.logic.MLAdCachePool;
import com.evrimex.example.ExampleActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayzLifecycleTest extends ExampleTestBase {
    /**
     * Placements whose adapters gameInit is expected to register afresh.
     */
    private static final List<String> PLACEMENTS = List.of("reward_default", "inter_full_default", "banner_default",
            "native_template", "native_express", "native_self");

    @Test
    public void gameInitStartsTheSdkThenRegistersAndLoadsTheAds() {
        // Emptying both pooled rewards first means the pool checks below pass only if gameInit
        // loads them again.
        MLAdCachePool.getInstance().get("reward_a");
        MLAdCachePool.getInstance().get("reward_b");
        // Adapters present before start, compared by identity below to prove each one was
        // replaced.
        Map<String, ABaseAD> before = new HashMap<>();
        PLACEMENTS.forEach(pl -> before.put(pl, AProxyCollection.getAdImpl(pl)));
        ExampleActivity activity = start();

        assertTrue(TTAdSdk.isSdkReady());
        for (String pl : PLACEMENTS) {
            assertNotNull(pl, AProxyCollection.getAdImpl(pl));
            assertNotSame(pl, before.get(pl), AProxyCollection.getAdImpl(pl));
        }
        assertTrue(MLAdCachePool.getInstance().interContainsObjectReward("reward_a"));
        assertTrue(MLAdCachePool.getInstance().interContainsObjectReward("reward_b"));
        assertFalse(MLAdCachePool.getInstance().interContainsObjectReward("reward_closed"));
        assertTrue(Dayz.getInstance().isReadyAdVideo());
        // the splash container is gone: only the game's own view is left
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void aFailedSdkStartEndsTheSplashWithoutAds() {
        // Without app_id the SDK start fails, which is the case under test.
        SdkConfig.get().properties().getChannelArgs().remove("app_id");
        ABaseAD before = AProxyCollection.getAdImpl("reward_default");
        ExampleActivity activity = start();

        assertFalse(TTAdSdk.isSdkReady());
        assertFalse(OVMManager.get().isAdInitResult());
        // A failed start must register no new adapters: the same object is still there.
        assertSame(before, AProxyCollection.getAdImpl("reward_default"));
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void onDestroyDestroysTheAds() {
        ExampleActivity activity = start();
        Dayz.getInstance().showBanner(new BannerConfig(activity.bannerContainer, Gravity.BOTTOM, 0));
        idle();
        assertEquals(1, activity.bannerContainer.getChildCount());

        // Destroy follows pause and stop as in a real lifecycle; it is what empties the banner
        // container.
        controller.pause().stop().destroy();
        assertEquals(0, activity.bannerContainer.getChildCount());
    }

    @Test
    public void userExitCallsOnExit() {
        start();
        Dayz.getInstance().userExit(() -> heard.add("exit"));
        // Asserted with no idle, so the exit callback has to run synchronously.
        assertEquals(List.of("exit"), heard);
    }
}
