/*
 * Keeps process-wide session values, backing the token and user-info strings with the default MMKV
 * store through MMKVHelper. Each persisted string property serves its in-memory value and reads
 * storage only while that value is blank. Each setter writes non-blank values and removes the key
 * for blank ones. Storing a new access token also decodes user info from it and caches that info
 * as JSON. userInfo parses that JSON back into a UserInfo, falling back to the token and then to
 * an empty UserInfo. The scan and download settings are plain in-memory fields.
 */
package com.belnefen.platformhybridapp.common

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.belnefen.platformhybridapp.common.expand.analysisUserInfoByToken
import com.belnefen.platformhybridapp.pojo.config.DownloadFileType
import com.belnefen.platformhybridapp.pojo.config.ScanDan
import com.belnefen.platformhybridapp.pojo.config.ScanMode
import com.belnefen.platformhybridapp.pojo.user.UserInfo

object GlobalData {


    /**
     * JSON of the current UserInfo; being private, it is written only by the accessToken setter
     * and the userInfo fallback.
     */
    private var userInfoStr: String = ""
        get() {
            var cacheVal: String? = field
            // A blank in-memory value means not yet loaded, so storage is read. A blank stored
            // value has its key removed and the blank result is kept, so the next read goes to
            // storage again; the other string properties follow the same pattern.
            if (StringUtils.isTrimEmpty(cacheVal)) {
                cacheVal = MMKVHelper.getStringByDefaultStore(SaveKeys.UserInfo)
                if (StringUtils.isTrimEmpty(cacheVal)) {
                    MMKVHelper.removeByDefaultStore(key = SaveKeys.UserInfo)
                }
                field = cacheVal
            }
            return cacheVal ?: ""
        }
        set(value) {
            // Blank input clears the stored key. A non-blank value is written to storage only when
            // it differs from the current in-memory one, and memory is updated in every case.
            if (!StringUtils.isTrimEmpty(value)) {
                if (!StringUtils.equalsIgnoreCase(field, value)) {
                    MMKVHelper.saveByDefaultStore(key = SaveKeys.UserInfo, value = value)
                }
            } else {
                MMKVHelper.removeByDefaultStore(key = SaveKeys.UserInfo)
            }

            field = value
        }

    var accessToken: String = ""
        get() {
            var cacheVal: String? = field
            if (StringUtils.isTrimEmpty(cacheVal)) {
                cacheVal = MMKVHelper.getStringByDefaultStore(SaveKeys.AccessToken)
                if (StringUtils.isTrimEmpty(cacheVal)) {
                    MMKVHelper.removeByDefaultStore(key = SaveKeys.AccessToken)
                }
                field = cacheVal
            }
            return cacheVal ?: ""
        }
        set(value) {
            if (!StringUtils.isTrimEmpty(value)) {
                if (!StringUtils.equalsIgnoreCase(field, value)) {
                    MMKVHelper.saveByDefaultStore(key = SaveKeys.AccessToken, value = value)
                    // Only a newly stored token refreshes the cached user info; setting a blank
                    // token removes the token key but leaves userInfoStr as it was.
                    userInfoStr = GsonUtils.toJson(value.analysisUserInfoByToken())
                }
            } else {
                MMKVHelper.removeByDefaultStore(key = SaveKeys.AccessToken)
            }
            field = value
        }

    var refreshToken: String = ""
        get() {
            var cacheVal: String? = field
            if (StringUtils.isTrimEmpty(cacheVal)) {
                cacheVal = MMKVHelper.getStringByDefaultStore(SaveKeys.RefreshToken)
                if (StringUtils.isTrimEmpty(cacheVal)) {
                    MMKVHelper.removeByDefaultStore(key = SaveKeys.RefreshToken)
                }
                field = cacheVal
            }
            return cacheVal ?: ""
        }
        set(value) {
            if (!StringUtils.isTrimEmpty(value)) {
                if (!StringUtils.equalsIgnoreCase(field, value)) {
                    MMKVHelper.saveByDefaultStore(key = SaveKeys.RefreshToken, value = value)
                }
            } else {
                MMKVHelper.removeByDefaultStore(key = SaveKeys.RefreshToken)
            }

            field = value
        }

    var ropcStrategy: String = ""
        get() {
            var cacheVal: String? = field
            if (StringUtils.isTrimEmpty(cacheVal)) {
                cacheVal = MMKVHelper.getStringByDefaultStore(SaveKeys.ROPCStrategy)
                if (StringUtils.isTrimEmpty(cacheVal)) {
                    MMKVHelper.removeByDefaultStore(key = SaveKeys.ROPCStrategy)
                }
                field = cacheVal
            }
            return cacheVal ?: ""
        }
        set(value) {
            if (!StringUtils.isTrimEmpty(value)) {
                if (!StringUtils.equalsIgnoreCase(field, value)) {
                    MMKVHelper.saveByDefaultStore(key = SaveKeys.ROPCStrategy, value = value)
                }
            } else {
                MMKVHelper.removeByDefaultStore(key = SaveKeys.ROPCStrategy)
            }
            field = value
        }

    val userInfo: UserInfo
        get() {
            try {
                // Reads the getter once, so storage is consulted at most once per call.
                val userInfoStr = userInfoStr
                if (!StringUtils.isTrimEmpty(userInfoStr)) {
                    //首先从持久化存储中获取
                    return GsonUtils.fromJson<UserInfo>(userInfoStr, UserInfo::class.java)
                }
            } catch (e: Exception) {
                // Reached only when the stored JSON fails to parse; a blank userInfoStr skips this
                // branch and returns an empty UserInfo without consulting the token.
                e.printStackTrace()
                try {
                    //解析失败时从AccessToken中获取
                    val accessTokenLocal = accessToken
                    if (!StringUtils.isTrimEmpty(accessTokenLocal)) {
                        val userInfo = accessTokenLocal.analysisUserInfoByToken()
                        // Replaces the unparsable JSON so that later reads succeed straight from
                        // storage.
                        this.userInfoStr = GsonUtils.toJson(userInfo)
                        return userInfo
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Result when there is no stored info, when the token is blank, or when decoding the
            // token throws.
            return UserInfo()
        }

    /**
     * 下载apk文件ID
     */
    var downloadFileId: Long = -1

    /**
     * 下载文件类型
     */
    var downloadFileType = DownloadFileType.APK


    /**
     * 工作台H5地址
     */
    var h5Url: String = "https://core.platform.example/mobileh5platform/#/competenceCenter"

    /**
     * Held in memory only, unlike the token fields, so it returns to Barcode after a process
     * restart.
     */
    var scanMode: ScanMode = ScanMode.Barcode

    var scanDan: ScanDan = ScanDan.Normal

}
