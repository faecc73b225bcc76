/*
 * Holds constants shared across the SDK; the class cannot be instantiated.
 */
package com.evrimex.base.data;

/**
 * SDK wide constants.
 */
public final class Constants {
    /** Error code for failures that the SDK itself reports. */
    public static final int ERR_CODE = -1;

    private Constants() {
    }
}
