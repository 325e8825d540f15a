/*
 * Key names for a key-value store that is shared rather than kept per user: the static-resource
 * version, access and refresh tokens, remembered account and password, user info, login strategy
 * and a biometric sign-in flag. Each value equals its constant name, so renaming a value orphans
 * data already saved under the old key.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

/**
 *  KV的Key值 非单一用户的
 */
public final class SaveKeys {

    public static final @NotNull SaveKeys INSTANCE = new SaveKeys();

    public static final @NotNull String H5ResourceVersion = "H5ResourceVersion"; //本地保存的静态资源版本

    public static final @NotNull String AccessToken = "AccessToken"; //请求后端接口的凭证

    public static final @NotNull String RememberUserAccountAndPWD = "RememberUserAccountAndPWD"; //是否记住用户账号和密码字段KEY

    public static final @NotNull String UserAccount = "UserAccount"; //本地保存的用户账号

    public static final @NotNull String UserPWD = "UserPWD"; //本地保存的用户密码

    public static final @NotNull String UserInfo = "UserInfo"; //登录后响应的用户信息

    public static final @NotNull String RefreshToken = "RefreshToken"; //刷新Access的token

    public static final @NotNull String ROPCStrategy = "ROPCStrategy"; //登录的B2C策略，目前有两种移动端策略和微信策略

    //指纹登录相关
    public static final @NotNull String IsOpenBiometric2SignIn = "IsOpenBiometric2SignIn";//是否开启生物识别登录

    private SaveKeys() {
    }
}
