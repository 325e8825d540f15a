/*
 * Holds the account request addresses as compile-time String constants, plus a singleton INSTANCE
 * built in the static initializer. The versioned paths are relative, so they reach a server only
 * when combined with a base URL. The token and code addresses are absolute and carry their own
 * query parameters.
 */
package com.belnefen.platformhybridapp.net.urls;

import org.jetbrains.annotations.NotNull;

public final class AccountUrls {
    @NotNull
    public static final AccountUrls INSTANCE;
    @NotNull
    public static final String SendLock = "v1.0/uc-webapi/api/users/demandLock";
    @NotNull
    public static final String SendVerifyCode = "https://otp-api.example/api/SendCode?code=YOUR_FUNCTION_KEY";
    /**
     * The two token addresses differ only in the value of their p query parameter.
     */
    @NotNull
    public static final String TokenByAccount = "https://tenant.b2clogin.example/tenant.partner.example/oauth2/v2.0/token?p=b2c_1a_ropc";
    @NotNull
    public static final String TokenByWXWork = "https://tenant.b2clogin.example/tenant.partner.example/oauth2/v2.0/token?p=b2c_1a_wxropc";
    @NotNull
    public static final String UserIdentityByUserId = "v1.0/uc-webapi/api/users/getListByIds";
    @NotNull
    public static final String VerifyCode = "https://otp-api.example/api/VerifyCode?code=YOUR_FUNCTION_KEY";

    private AccountUrls() {
    }

    static {
        // The String fields are compile-time constants, so the compiler inlines reads of them and
        // those reads do not run this initializer; only reading INSTANCE does.
        INSTANCE = new AccountUrls();
    }
}
