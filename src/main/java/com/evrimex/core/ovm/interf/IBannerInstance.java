/*
 * Callbacks a channel implements to register banner ads by type.
 */
package com.evrimex.core.ovm.interf;

public interface IBannerInstance {
    void addBannerNormalInstance(String placement);

    void addBannerNativeInstance(String placement);

    void addBannerNativeTemplateInstance(String placement);
}
