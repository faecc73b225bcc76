/*
 * Reads the channel name from the app's manifest meta-data for UMeng init.
 */
package com.evrimex.base.util.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ManifestUtil {
    private ManifestUtil() {
    }

    /**
     * @return the application meta-data UMENG_CHANNEL, "" when it or the context is missing
     */
    public static String getUMengChannel(Context context) {
        try {
            // A null context skips the package lookup; a missing meta-data bundle or key also ends
            // in "", never null.
            Bundle metaData = context == null ? null : context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "" : metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
