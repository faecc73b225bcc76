/*
 * SplashInstanceHelper calls one method for each open entry, in config order, passing that entry's
 * placement id.
 */
package com.evrimex.core.ovm.interf;

/**
 * A channel's splash ads, one add method a config type; see SplashInstanceHelper.
 */
public interface ISplashInstance {
    void addSplashNativeInstance(String position);

    void addSplashSecInterInstance(String position);

    void addSplashBannerInstance(String position);

    void addSplashNormalInstance(String position);
}
