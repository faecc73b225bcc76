/*
 * Covers rewarded video: repeated plays, readiness during a load, the unlock dialog, and, on a
 * non-CSJ channel, how the server's reward plans pick what plays (a pooled placement, the default
 * on an empty pool or with no plan, failure on a closed plan, the audit ad for a locked-city
 * user). The last test fires the adapter's SDK callbacks by hand.
 */
package com.evrimex.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.evrimex.base.proxy.AProxyCollection;
import com.evrimex.core.ovm.OVMManager;
import com.evrimex.core.ovm.logic.MLAdCachePool;
import com.evrimex.core.ovm.model.ServerAdConfig;
import com.evrimex.dev.ads.CSJRewardAdapter;
import com.evrimex.example.ExampleActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

public class DayzRewardTest extends ExampleTestBase {

    @Test
    public void rewardPlaysAndPlaysAgainAfterTheClose() {
        start();
        Dayz.getInstance().showGameReward("plan_main", listener);
        idle();
        // Requested only after idle has run the first play to its close, so this checks a reward
        // plays again after a close.
        Dayz.getInstance().showGameReward("plan_main", listener);
        idle();
        assertEquals(List.of("show", "close", "show", "close"), heard);
    }

    @Test
    public void isReadyAdRewardFollowsTheLoad() {
        gameInitUntilAdded(start(), "reward_default");
        // gameInitUntilAdded stopped right after the new adapter was registered, so its load has
        // not finished and it is not ready yet.
        assertFalse(Dayz.getInstance().isReadyAdReward());
        idle();
        assertTrue(Dayz.getInstance().isReadyAdReward());
    }

    @Test
    public void unlockShowsTheImageThenUnlocksAfterTheRewardOrFailsOnCancel() {
        start();
        Dayz.getInstance().playADAndUnlockReward("house_1", android.R.drawable.ic_dialog_info, unlock);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        // Confirming plays the reward; its close during idle unlocks house_1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dayz.getInstance().playADAndUnlockReward("house_2", android.R.drawable.ic_dialog_info, unlock);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of("unlocked house_1", "unlock failed house_2 cancel"), heard);
    }

    /** Starts the example on a channel other than CSJ, where the plans decide. */
    private void startOnOtherChannel(String server) throws Exception {
        ExampleActivity activity = start();
        // Rewrites the channel meta-data after start, so only code that reads UMENG_CHANNEL later
        // sees OTHER; gameInit has already run with the original value.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "OTHER");
        // A null server keeps whatever config start loaded; otherwise the JSON replaces it.
        if (server != null) {
            ServerAdConfig.load(new JSONObject(server));
        }
    }

    @Test
    public void aPooledPlacementOfThePlanPlays() throws Exception {
        startOnOtherChannel(null);
        Dayz.getInstance().showGameReward("plan_main", listener);
        // Checked before idle: the request has already taken reward_a out of the pool and left
        // reward_b.
        assertFalse(MLAdCachePool.getInstance().interContainsObjectReward("reward_a"));
        assertTrue(MLAdCachePool.getInstance().interContainsObjectReward("reward_b"));
        idle();
        assertEquals(List.of("show", "close"), heard);
    }

    @Test
    public void anEmptyPoolPlaysTheDefaultAndLetsTheNextRequestPlay() throws Exception {
        startOnOtherChannel(null);
        // Draining both pooled rewards forces the fallback to the default placement, played twice
        // to check it does not block the next request.
        MLAdCachePool.getInstance().get("reward_a");
        MLAdCachePool.getInstance().get("reward_b");
        Dayz.getInstance().showGameReward("plan_main", listener);
        idle();
        Dayz.getInstance().showGameReward("plan_main", listener);
        idle();
        assertEquals(List.of("show", "close", "show", "close"), heard);
    }

    @Test
    public void noPlanPlaysTheDefault() throws Exception {
        startOnOtherChannel("{}");
        Dayz.getInstance().showGameReward("plan_main", listener);
        idle();
        assertEquals(List.of("show", "close"), heard);
    }

    @Test
    public void aClosedPlanFails() throws Exception {
        // plan_state 0 closes the plan, so the listener gets fail -1 with no show.
        startOnOtherChannel("{'ovmPlanReward': [{'plan_name': 'p', 'plan_state': 0}]}");
        Dayz.getInstance().showGameReward("p", listener);
        idle();
        assertEquals(List.of("fail -1"), heard);
    }

    @Test
    public void aLockedCityUserGetsTheAuditAd() throws Exception {
        // Needs both user true and lock_city 1; the force flag is checked before idle and must
        // clear once the ad has closed.
        startOnOtherChannel("{'user': true, 'ovmPlanReward': [{'plan_name': 'p', 'plan_state': 1, 'lock_city': 1}]}");
        Dayz.getInstance().showGameReward("p", listener);
        assertTrue(OVMManager.get().isPlayForceAD());
        idle();
        assertFalse(OVMManager.get().isPlayForceAD());
        assertEquals(List.of("show", "close"), heard);
    }

    @Test
    public void aSkipAfterAValidRewardEndsInFail() throws Exception {
        start();
        CSJRewardAdapter ad = (CSJRewardAdapter) AProxyCollection.getAdImpl("reward_default");
        ad.showGameRewardAD(listener);
        // The adapter keeps its SDK listener in a private field; reflection fetches it so the test
        // can fire the SDK callbacks in order without a player.
        Field field = CSJRewardAdapter.class.getDeclaredField("rewardListener");
        field.setAccessible(true);
        TTRewardVideoAd.RewardAdInteractionListener player = (TTRewardVideoAd.RewardAdInteractionListener) field.get(ad);
        player.onAdShow();
        // A valid reward arrives, but the skip that follows turns the close into a fail, so no
        // close is heard.
        player.onRewardArrived(true, 0, new Bundle());
        player.onSkippedVideo();
        player.onAdClose();
        assertEquals(List.of("show", "fail -1"), heard);
    }
}
