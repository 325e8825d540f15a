/*
 * Names two download kinds, APK and H5Resource, as enum constants that carry no extra data.
 */
package com.belnefen.platformhybridapp.pojo.config;

public enum DownloadFileType {
    APK,
    H5Resource
}
