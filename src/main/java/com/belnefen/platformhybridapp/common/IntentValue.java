/*
 * Holds fixed Intent extra values; Int_Logout is -99, outside the 11 to 14 range that IntentCode
 * uses.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

/**
 *  Intent传递 value的值
 */
public final class IntentValue {

    public static final @NotNull IntentValue INSTANCE = new IntentValue();

    /**
     * 退出登录
     */
    public static final int Int_Logout = -99;

    private IntentValue() {
    }

}
