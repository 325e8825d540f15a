/*
 * Holds the scan intent action string; the field is private, so callers read it through
 * INSTANCE.getScanAction() rather than statically.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

public final class IntentFilterAction {

    public static final @NotNull IntentFilterAction INSTANCE = new IntentFilterAction();

    @NotNull
    private static final String ScanAction = "com.android.server.scannerservice.broadZX";

    private IntentFilterAction() {
    }

    @NotNull
    public final String getScanAction() {
        return ScanAction;
    }
}
