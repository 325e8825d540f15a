// Stands in for Huawei Scan Kit's HmsScanBase (com.huawei.hms.ml.scan, not served here): the barcode
// format constants, with the values Huawei publishes.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 4;
    public static final int CODE128_SCAN_TYPE = 64;
}
