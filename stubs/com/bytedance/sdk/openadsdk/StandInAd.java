/*
 * Stand-in for the CSJ ad SDK (an ad service, not served by any registry): only the members this
 * project calls, doing the plain work with no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * What every loaded ad of this stand-in has: its code id and a plain view naming it. An ad whose
 * code id contains "self" is self-rendered, any other is express.
 */
abstract class StandInAd {
    final String codeId;
    final TextView view;

    StandInAd(Context context, String codeId) {
        this.codeId = codeId;
        this.view = new TextView(context);
        view.setText("CSJ ad " + codeId);
    }

    public MediationNativeManager getMediationManager() {
        // Express or self-rendered is picked from the code id text here; the SDK takes it from the
        // ad it serves.
        return new MediationNativeManager(!codeId.contains("self"));
    }
}
