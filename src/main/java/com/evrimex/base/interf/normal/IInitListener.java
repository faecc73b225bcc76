/*
 * Callback for an init step; OVMController passes it as a lambda.
 */
package com.evrimex.base.interf.normal;

public interface IInitListener {
    void onInitSuccess();
}
