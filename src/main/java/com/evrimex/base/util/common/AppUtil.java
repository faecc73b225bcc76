/*
 * Small context and activity checks; isVertical is true only for portrait, so landscape and
 * undefined orientation both give false.
 */
package com.evrimex.base.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

public final class AppUtil {
    private AppUtil() {
    }

    public static boolean checkContextNull(Context context) {
        return context == null;
    }

    public static boolean isVertical(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
