/*
 * Ad events; some paths report a failure at once, without any show.
 */
package com.evrimex.core.ovm.interf;

/**
 * What the game hears of an ad.
 */
public interface IOVMADListener {
    void onAdShow();

    void onAdClose();

    void onAdFail(int code, String msg);
}
