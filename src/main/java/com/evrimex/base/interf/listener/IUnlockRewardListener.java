/*
 * Callback that OVMController's unlock dialog calls once with the item's result.
 */
package com.evrimex.base.interf.listener;

/**
 * Result of unlocking a game item by watching a reward ad.
 */
public interface IUnlockRewardListener {
    void onUnlockSuccess(String gameItemId);

    void onUnlockFail(String gameItemId, String msg);
}
