/*
 * Holds the relative path of the version-number request as a compile-time constant, next to an
 * empty singleton INSTANCE created when the class initializes.
 */
package com.belnefen.platformhybridapp.net.urls;

import org.jetbrains.annotations.NotNull;

public final class ConfigUrls {
    @NotNull
    public static final ConfigUrls INSTANCE;
    @NotNull
    public static final String version = "v1.0/system-backend/api/VersionNo/getVersionNo";

    private ConfigUrls() {
    }

    static {
        INSTANCE = new ConfigUrls();
    }
}
