/*
 * Distinct integer request codes, 11 to 14, for starting activities for a result; keeping them
 * unique lets each result be told apart.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

public final class IntentCode {
    public static final @NotNull
    IntentCode INSTANCE = new IntentCode();

    public final static int Picture = 11;

    public final static int SelectFile = 12;

    public final static int Scan = 13;

    public final static int SET_UP_BIOMETRIC = 14;//生物识别相关

    private IntentCode() {
    }
}
