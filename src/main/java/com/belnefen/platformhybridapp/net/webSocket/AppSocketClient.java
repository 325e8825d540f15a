/*
 * Declares an empty singleton: the private constructor blocks outside instantiation, and the
 * static initializer creates the one INSTANCE.
 */
package com.belnefen.platformhybridapp.net.webSocket;

import org.jetbrains.annotations.NotNull;

public final class AppSocketClient {
    @NotNull
    public static final AppSocketClient INSTANCE;

    private AppSocketClient() {
    }

    static {
        INSTANCE = new AppSocketClient();
    }
}
