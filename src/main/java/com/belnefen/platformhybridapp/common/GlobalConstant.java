/*
 * Holds two login strategy names and an app id as compile-time strings that are read statically;
 * the private constructor leaves INSTANCE as the only object of this class.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

/**
 * B2C登录策略名称与企业微信的应用AppId
 */
public final class GlobalConstant {

    /**
     * B2C的移动应用登录策略名称。
     */
    public static final @NotNull String B2CAppROPCStrategy = "b2c_1a_ropc";

    /**
     * B2C的企业微信登录策略名称。
     */
    public static final @NotNull String B2CWechatROPCStrategy = "b2c_1a_wxropc";

    @NotNull
    public static final GlobalConstant INSTANCE = new GlobalConstant();

    @NotNull
    public static final String WorkWechatAppId = "YOUR_WORK_WECHAT_APP_ID";

    private GlobalConstant() {
    }
}
