/*
 * Callback that receives a single result value of type T.
 */
package com.belnefen.platformhybridapp.web.lib;

public interface OnReturnValue<T> {
    void onValue(T value);
}
