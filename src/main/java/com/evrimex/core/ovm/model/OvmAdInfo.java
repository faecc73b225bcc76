/*
 * One entry of the server ad list; unset fields default to null and 0, so an entry with no state
 * counts as closed and one with no type is skipped by the helpers.
 */
package com.evrimex.core.ovm.model;

/**
 * One ad placement of the server config. state 1 is open; type names the ad's kind, such as
 * "inter_native_template".
 */
public class OvmAdInfo {
    private String placementId;
    private int state;
    private String type;

    public String getPlacementId() {
        return placementId;
    }

    public int getState() {
        return state;
    }

    public String getType() {
        return type;
    }
}
