package com.evrimex.dev;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import org.junit.Test;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DayzAnalyticsTest extends ExampleTestBase {

    /** Waits up to 10 s, running the main looper, for UMeng's ua.db of the app to hold a row of the query. */
    private boolean stored(Activity activity, String query, String... args) throws InterruptedException {
        File db = activity.getDatabasePath("ua.db");
        for (int i = 0; i < 100; i++) {
            if (db.exists()) {
                try (SQLiteDatabase ua = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                     Cursor rows = ua.rawQuery(query, args)) {
                    if (rows.moveToFirst()) {
                        return true;
                    }
                } catch (SQLiteException e) {
                    // not created yet
                }
            }
            Thread.sleep(100);
            idle();
        }
        return false;
    }

    /**
     * UMeng keeps the first application it is given for the whole process, so the jobs share this
     * one test, and surefire gives each test class a process of its own. UMeng writes the events
     * and the session when the game's activity pauses, which hands on to Dayz.onPause.
     */
    @Test
    public void eventsRewardShowsAndTheSessionReachUMeng() throws Exception {
        Activity activity = start();
        Dayz.getInstance().uMengReport("level_end", Map.of("level", 3));
        Dayz.getInstance().showGameReward("plan_main", listener);
        idle();
        controller.pause();
        for (String event : List.of("$$_onUMengEnterForeground", "level_end", "CSJ_Ad_Click_Show")) {
            assertTrue(event, stored(activity, "select 1 from __et where __e = ?", event));
        }
        assertTrue("session", stored(activity, "select 1 from __sd where __b is not null"));
    }
}
