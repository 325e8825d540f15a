/*
 * Holds fixed paths under the app's external files directory for the downloaded H5 zip, its unzip
 * folder and a new APK, computed once when the object first loads.
 */
package com.belnefen.platformhybridapp.common

import com.blankj.utilcode.util.PathUtils
import java.io.File

object Path {
    /**
     * 下载H5资源包保存路径
     */
    val downloadH5ResourceZip: String = PathUtils.join(
        PathUtils.getExternalAppFilesPath(),
        "H5Resource${File.separatorChar}dist.zip"
    )
    val h5ResourceUnZipPath: String =
        PathUtils.join(PathUtils.getExternalAppFilesPath(), "H5ResourceUnZIP")
    val newApk: String =
        PathUtils.join(PathUtils.getExternalAppFilesPath(), "apks${File.separatorChar}newApk.apk")
}
