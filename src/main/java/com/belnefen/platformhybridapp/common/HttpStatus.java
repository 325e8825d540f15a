/*
 * Names the HTTP status code 404 so callers can compare responses against it.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

public final class HttpStatus {

    public static final @NotNull HttpStatus INSTANCE = new HttpStatus();

    public static final int NOT_FOUND = 404;

    private HttpStatus() {
    }
}
