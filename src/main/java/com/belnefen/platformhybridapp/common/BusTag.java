/*
 * Collects string tags that name events on an event bus, so the code posting an event and the code
 * subscribing to it share one spelling. Every value is spelled exactly like its constant's name.
 * Because they are compile-time constants, they are inlined into callers, so a changed value needs
 * those callers recompiled. The private constructor leaves INSTANCE as the only object, and the
 * tags themselves are static and need no instance.
 */
package com.belnefen.platformhybridapp.common;

import org.jetbrains.annotations.NotNull;

/**
 * 事件总线注册用的Tag
 */
public final class BusTag {

    public static final @NotNull BusTag INSTANCE = new BusTag();

    /**
     * Tags for file picking, photo capture, scan results, scan mode switching and a lock message;
     * each must be the same string on the posting side and the subscribing side.
     */
    @NotNull
    public static final String SelectFile = "SelectFile";
    @NotNull
    public static final String TakePhoto = "TakePhoto";
    @NotNull
    public static final String ScanResult = "ScanResult";
    @NotNull
    public static final String SwitchScanMode = "SwitchScanMode";
    @NotNull
    public static final String SendLock = "SendLock";

    /**
     * The Temporary-prefixed tags below form two families, Init and Inventory, each named for a
     * get, save or delete keyed by bill id, bill code, barcode or detail id.
     */
    @NotNull
    public static final String TemporaryInitGetDetailsByBillId = "TemporaryInitGetDetailsByBillId";

    @NotNull
    public static final String TemporaryInitDeleteDetailByBarcodes = "TemporaryInitDeleteDetailByBarcodes";

    @NotNull
    public static final String TemporaryInitDeleteDetailByBillIds = "TemporaryInitDeleteDetailByBillIds";

    @NotNull
    public static final String TemporaryInitSaveScanDetails = "TemporaryInitSaveScanDetails";

    /**
     * Inventory tag names separate user details from server details, and the ServerAndUser names
     * cover both together, keyed by bill code or by barcode.
     */
    @NotNull
    public static final String TemporaryInventorySaveUserDetails = "TemporaryInventorySaveUserDetails";

    @NotNull
    public static final String TemporaryInventorySaveServerDetails = "TemporaryInventorySaveServerDetails";

    @NotNull
    public static final String TemporaryInventoryGetUserExceptionDetailsByBillCode = "TemporaryInventoryGetUserExceptionDetailsByBillCode";

    @NotNull
    public static final String TemporaryInventoryDeleteUserExceptionDetailsByBillCode = "TemporaryInventoryDeleteUserExceptionDetailsByBillCode";

    @NotNull
    public static final String TemporaryInventoryGetServerAndUserDetailsByBillCode = "TemporaryInventoryGetServerAndUserDetailsByBillCode";

    @NotNull
    public static final String TemporaryInventoryGetServerAndUserDetailsByBarcode = "TemporaryInventoryGetServerAndUserDetailsByBarcode";

    @NotNull
    public static final String TemporaryInventoryDeleteUserDetailsByDetailIds = "TemporaryInventoryDeleteUserDetailsByDetailIds";

    @NotNull
    public static final String TemporaryInventoryGetServerDetailsByBillCode = "TemporaryInventoryGetServerDetailsByBillCode";

    @NotNull
    public static final String TemporaryInventoryGetAllUserDetailsByBillCode = "TemporaryInventoryGetAllUserDetailsByBillCode";

    @NotNull
    public static final String TemporaryInventoryDeleteAllDataByBillCodeList = "TemporaryInventoryDeleteAllDataByBillCodeList";

    private BusTag() {
    }
}
