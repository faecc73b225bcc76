/*
 * Shared base for the Robolectric tests: it boots the example game, records each listener callback
 * as a string in heard so tests compare whole sequences, and offers helpers to run the main looper
 * and read UMeng's database. Tests call start first, then Dayz, then idle so the queued ad
 * callbacks run.
 */
package com.evrimex.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;

import com.evrimex.base.interf.listener.IUnlockRewardListener;
import com.evrimex.base.proxy.ABaseAD;
import com.evrimex.base.proxy.AProxyCollection;
import com.evrimex.core.ovm.interf.IOVMADListener;
import com.evrimex.example.ExampleActivity;
import com.evrimex.example.ExampleApp;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the example game: its application has run appInit, start() creates its activity, which
 * runs gameInit; listener and unlock record what they hear in heard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public abstract class ExampleTestBase {
    /**
     * Set by start; tests use it to pause, stop and destroy the activity.
     */
    protected ActivityController<ExampleActivity> controller;
    /**
     * JUnit builds a new test object for each test, so every test starts with an empty list.
     */
    protected final List<String> heard = new ArrayList<>();

    protected final IOVMADListener listener = new IOVMADListener() {
        @Override
        public void onAdShow() {
            heard.add("show");
        }

        @Override
        public void onAdClose() {
            heard.add("close");
        }

        @Override
        public void onAdFail(int code, String msg) {
            // Only the code is kept, for example fail -1, so assertions do not depend on message
            // text.
            heard.add("fail " + code);
        }
    };

    protected final IUnlockRewardListener unlock = new IUnlockRewardListener() {
        @Override
        public void onUnlockSuccess(String gameItemId) {
            heard.add("unlocked " + gameItemId);
        }

        @Override
        public void onUnlockFail(String gameItemId, String msg) {
            // The message is kept here, so a cancelled unlock reads unlock failed house_2 cancel.
            heard.add("unlock failed " + gameItemId + " " + msg);
        }
    };

    protected ExampleActivity start() {
        // setup runs create, start and resume, and create calls gameInit.
        controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        return controller.get();
    }

    /**
     * The first column of the query's rows in UMeng's ua.db of the app, waiting up to 10 s and
     * running the main looper until there are some.
     */
    protected static List<String> umengRows(Activity activity, String query, String... args) throws InterruptedException {
        File db = activity.getDatabasePath("ua.db");
        List<String> found = new ArrayList<>();
        // At most 100 tries with a 100 ms sleep gives the 10 s limit; an empty list comes back if
        // no row ever appears.
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            if (db.exists()) {
                try (SQLiteDatabase ua = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                     Cursor rows = ua.rawQuery(query, args)) {
                    while (rows.moveToNext()) {
                        found.add(rows.getString(0));
                    }
                } catch (SQLiteException e) {
                    // UMeng has not made the table yet
                }
            }
            if (found.isEmpty()) {
                Thread.sleep(100);
                // Running the looper between tries lets work UMeng posted to the main thread go
                // ahead.
                idle();
            }
        }
        return found;
    }

    /**
     * Runs gameInit again, and the main looper only until the placement has its new ad, whose load
     * has not ended yet.
     */
    protected static void gameInitUntilAdded(Activity activity, String placement) {
        ABaseAD before = AProxyCollection.getAdImpl(placement);
        Dayz.getInstance().gameInit(activity);
        // Compared by identity: the loop stops on the first task that registers a new adapter,
        // before the task that completes its load.
        while (AProxyCollection.getAdImpl(placement) == before) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Runs what the SDK has posted to the main looper: loads, shows, closes. */
    protected static void idle() {
        // Delayed tasks not yet due stay queued; tests that need them use idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
