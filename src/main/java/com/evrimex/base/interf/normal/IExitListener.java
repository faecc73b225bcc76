/*
 * Called by OVMController.userExit after the analytics process-kill call.
 */
package com.evrimex.base.interf.normal;

/**
 * Called when the SDK is done and the game may exit.
 */
public interface IExitListener {
    void onExit();
}
