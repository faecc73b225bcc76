/*
 * Callback a channel implements to register one reward placement.
 */
package com.evrimex.core.ovm.interf;

public interface IRewardInstance {
    void addRewardInstance(String placement);
}
