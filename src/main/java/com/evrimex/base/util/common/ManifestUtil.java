package com.evrimex.base.util.common;

import android.content.Context;
import android.os.Bundle;

public final class ManifestUtil {
    private ManifestUtil() {
    }

    /**
     * @return the application meta-data UMENG_CHANNEL, "" when it or the context is missing
     */
    public static String getUMengChannel(Context context) {
        Bundle metaData = context == null ? null : context.getApplicationInfo().metaData;
        return metaData == null ? "" : metaData.getString("UMENG_CHANNEL", "");
    }
}
