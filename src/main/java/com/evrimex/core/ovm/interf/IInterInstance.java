/*
 * Each method takes the placement id of one open config entry whose type matches that method.
 */
package com.evrimex.core.ovm.interf;

/**
 * A channel's inter ads, one add method a config type; see InterInstanceHelper.
 */
public interface IInterInstance {
    void addInterNormalInstance(String placement);

    void addInterFullInstance(String placement);

    void addInterNativeTemplateInstance(String placement);

    void addInterNativeExpressInstance(String placement);
}
