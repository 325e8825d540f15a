/*
 * Lists two scan modes, QRCode and Barcode, as plain enum constants.
 */
package com.belnefen.platformhybridapp.pojo.config;

public enum ScanMode {
    QRCode, Barcode
}
