/*
 * Field names read from a token response JSON body; they are snake_case, unlike the SaveKeys names
 * for the same tokens.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

/**
 * Token响应中的Json键
 */
public final class JsonKey {

    public static final @NotNull JsonKey INSTANCE = new JsonKey();

    public static final @NotNull String AccessToken = "access_token";

    public static final @NotNull String RefreshToken = "refresh_token";

    public static final @NotNull String TokenType = "token_type";

    private JsonKey() {
    }
}
