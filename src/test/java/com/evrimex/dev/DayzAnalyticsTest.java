/*
 * Checks end to end that a custom event, a rewarded show and the session reach UMeng's local
 * database once the activity pauses.
 */
package com.evrimex.dev;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class DayzAnalyticsTest extends ExampleTestBase {
    /**
     * UMeng keeps the first application it is given for the whole process, so the jobs share this
     * one test, and surefire gives each test class a process of its own. UMeng writes the events
     * and the session when the game's activity pauses, which hands on to Dayz.onPause.
     */
    @Test
    public void eventsRewardShowsAndTheSessionReachUMeng() throws Exception {
        Activity activity = start();
        Dayz.getInstance().uMengReport("level_end", Map.of("level", 3));
        // This rewarded show is expected below as the CSJ_Ad_Click_Show event.
        Dayz.getInstance().showGameReward("plan_main", listener);
        idle();
        controller.pause();
        // Each name is both the query argument and the assertion message, so a failure names the
        // event that is missing.
        for (String event : List.of("$$_onUMengEnterForeground", "level_end", "CSJ_Ad_Click_Show")) {
            assertFalse(event, umengRows(activity, "select __e from __et where __e = ?", event).isEmpty());
        }
        assertFalse("session", umengRows(activity, "select __b from __sd where __b is not null").isEmpty());
    }
}
