/*
 * Thin wrapper over android.util.Log with one fixed tag; showInfo and printInfo both log at info
 * level, showError at error level and printDebug at debug level.
 */
package com.evrimex.base.util.common;

import android.util.Log;

/**
 * The SDK's log, under one tag.
 */
public final class ZyLog {
    private static final String TAG = "OVM";

    private ZyLog() {
    }

    public static void showInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void printInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void showError(String msg) {
        Log.e(TAG, msg);
    }

    public static void printDebug(String msg) {
        Log.d(TAG, msg);
    }
}
