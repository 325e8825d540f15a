/*
 * Defines the extra keys that Intents are filled and read with, so a sender and a receiver must
 * use the same constant. Most names carry a type prefix such as String_, Int_, Long_ or Boolean_.
 * Some values differ from their constant names; for example, String_Password is "Password" and
 * Parcelable_List is "ParcelableList", so extras written elsewhere must be matched on the value.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

/**
 *  Intent传递 key
 */
public final class IntentKey {

    public static final @NotNull IntentKey INSTANCE = new IntentKey();

    /**
     * 密码
     */
    @NotNull
    public static final String String_Password = "Password";

    /**
     * 用户账号
     */
    @NotNull
    public static final String String_Account = "Account";

    /**
     * 接口相对路径
     */
    @NotNull
    public static final String String_Api_Path = "String_Api_Path";

    /**
     * 标题
     */
    @NotNull
    public static final String String_Title = "Title";

    /**
     * ID
     */
    @NotNull
    public static final String String_ID = "ID";

    /**
     * 内容
     */
    @NotNull
    public static final String String_Content = "String_Content";

    /**
     * 内容标题
     */
    @NotNull
    public static final String String_Content_TITLE = "String_Content_TITLE";

    @NotNull
    public static final String Long_Time = "Long_Time";

    @NotNull
    public static final String Int_Type = "Int_Type";

    @NotNull
    public static final String Int_Count = "Int_Count";

    @NotNull
    public static final String Boolean_NeedVerifyBarcode = "Boolean_NeedVerifyBarcode";
    /**
     * 扫码数据回传key
     */
    @NotNull
    public static final String ScannerData = "scannerdata";

    /**
     * 扫描枪的扫码类型
     */
    @NotNull
    public static final String Int_ScanType = "Int_ScanType";

    /**
     * Keys for a single Parcelable extra and for a list of them; the receiver must read each one
     * back with the matching parcelable getter.
     */
    @NotNull
    public static final String Parcelable = "Parcelable";

    @NotNull
    public static final String Parcelable_List = "ParcelableList";

    private IntentKey() {
    }

}
