/*
 * Walks the server config's ad list in order and registers each open inter placement through the
 * add method that matches its type string.
 */
package com.evrimex.core.ovm.helper;

import com.evrimex.core.ovm.interf.IInterInstance;
import com.evrimex.core.ovm.model.OvmAdInfo;
import com.evrimex.core.ovm.model.ServerAdConfig;

/**
 * Hands each open inter placement of the server config to the add method its type names.
 */
public final class InterInstanceHelper {
    private InterInstanceHelper() {
    }

    public static void generate(IInterInstance instance) {
        for (OvmAdInfo info : ServerAdConfig.getConfig().getOvmAdInfo()) {
            // Only state 1 counts as open; the null check is needed because a switch on a null
            // String throws NullPointerException.
            if (info.getState() != 1 || info.getType() == null) {
                continue;
            }
            switch (info.getType()) {
                case "inter_normal":
                    instance.addInterNormalInstance(info.getPlacementId());
                    break;
                case "inter_full":
                    instance.addInterFullInstance(info.getPlacementId());
                    break;
                case "inter_native_template":
                    instance.addInterNativeTemplateInstance(info.getPlacementId());
                    break;
                case "inter_native_express":
                    instance.addInterNativeExpressInstance(info.getPlacementId());
                    break;
                // Types of other ad kinds, such as splash ones, fall here and are ignored.
                default:
                    break;
            }
        }
    }
}
