/*
 * Runs a startup chain of network checks in lifecycle-bound scopes: first the signed-in user's
 * identity, then the H5 resource package version, then the app version. Results reach the screen
 * through three LiveData fields. An error message ends the chain when the user is rejected, and an
 * H5 update notice ends it before the app check. Failed requests in the first two steps fall
 * through to the next step. The loading dialog shown at the start stays up until checkAppVersion
 * switches the status to Success.
 */
package com.belnefen.platformhybridapp.ui.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.net.Get
import com.drake.net.Post
import com.belnefen.platformhybridapp.base.BaseViewModel
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.MMKVHelper
import com.belnefen.platformhybridapp.common.SaveKeys
import com.belnefen.platformhybridapp.common.expand.failed
import com.belnefen.platformhybridapp.common.expand.success
import com.belnefen.platformhybridapp.net.urls.AccountUrls
import com.belnefen.platformhybridapp.net.urls.ConfigUrls
import com.belnefen.platformhybridapp.pojo.BaseData
import com.belnefen.platformhybridapp.pojo.config.Version
import com.belnefen.platformhybridapp.pojo.user.UserIdentityList
import com.belnefen.platformhybridapp.utils.CommonUtils
import com.belnefen.platformhybridapp.widgets.LoadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Deferred

@HiltViewModel
class BridgeWebVM @Inject constructor() : BaseViewModel() {

    /**选择本地文件权限*/
    val permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE)

    var selectFileMimeType: String = "all"

    /**
     * 检查用户是否合法
     */
    private val _checkUserIsLegalMessageLiveData = MutableLiveData<String>()
    val checkUserIsLegalMessageLiveData: LiveData<String> = _checkUserIsLegalMessageLiveData

    /**
     * 检查H5资源包版本是否更新
     */
    private val _updateH5ResourceVersionLiveData = MutableLiveData<Version>()
    val updateH5ResourceVersionLiveData: LiveData<Version> = _updateH5ResourceVersionLiveData

    /**
     * 检查APP版本是否更新
     */
    private val _updateAPPVersionLiveData = MutableLiveData<Version>()
    val updateAPPVersionLiveData: LiveData<Version> = _updateAPPVersionLiveData

    /**
     * 检查用户是否合法
     */
    fun checkUserIsLegal() {
        switchLoadStatus(LoadStatus.DialogLoading("配置加载中"))
        scopeNetLife {
            val userIdentityList: Deferred<BaseData<UserIdentityList>> =
                Post<BaseData<UserIdentityList>>(AccountUrls.UserIdentityByUserId) {
                    // The body is a JSON array holding one id string; a user whose id is 42 sends
                    // ["42"].
                    json("[\"${GlobalData.userInfo.id}\"]")
                }

            val userIdentityListData = userIdentityList.await()
            var errorMsg = ""
            // Only a response code of "1" is inspected, so any other code or an empty list leaves
            // errorMsg empty and the user passes to the next step.
            if (userIdentityListData.code == "1") {
                val results = userIdentityListData.data?.list
                if (!results.isNullOrEmpty()) {
                    // Only the first identity in the list decides the outcome.
                    val userIdentity = results[0]
                    if (userIdentity.isExternal == true) {
                        errorMsg = "该账号不存在或无法使用本系统"
                    } else {
                        // A null status counts as 1, so only an explicit 0 marks the account
                        // disabled.
                        if ((userIdentity.status ?: 1) == 0) {
                            errorMsg = "该账号已禁用"
                        }
                    }
                }
            }

            if (errorMsg.isNotEmpty()) {
                _checkUserIsLegalMessageLiveData.value = errorMsg
            } else {
                checkH5ResourceVersion()
            }
        }.catch {
            // A failed identity request does not block the user; the chain goes on to the H5
            // version check.
            checkH5ResourceVersion()
        }
    }


    /**
     * 检查H5资源包版本是否更新
     */
    private fun checkH5ResourceVersion() {
        switchLoadStatus(LoadStatus.DialogLoading("配置加载中"))
        scopeNetLife {
            val h5ResourceVersion: Deferred<BaseData<Version>> =
                Get<BaseData<Version>>(ConfigUrls.version) {
                        //超时设置
                        setClient {
                            // The whole call and each connect, read and write phase are bounded at
                            // 10 seconds, so an unreachable server ends in catch rather than
                            // holding the dialog.
                            callTimeout(10, TimeUnit.SECONDS)
                            connectTimeout(10, TimeUnit.SECONDS)
                            readTimeout(10, TimeUnit.SECONDS)
                            writeTimeout(10, TimeUnit.SECONDS)
                        }
                        // The same endpoint serves both checks; applicationType 3 here and 1 in
                        // checkAppVersion pick different version records.
                        addQuery("applicationType", 3)
                    }

            // An update needs a non-empty versionNo and downloadUrl, and
            // CommonUtils.needUpdateVersion must judge the server version newer than the one
            // stored under SaveKeys.H5ResourceVersion.
            h5ResourceVersion.await().success { apiDownloadResult ->
                apiDownloadResult?.let {
                    //判断是否需要更新
                    val needUpdate = it.versionNo?.isNotEmpty() ?: false
                        && it.downloadUrl?.isNotEmpty() ?: false
                        && CommonUtils.needUpdateVersion(it.versionNo.orEmpty(),
                            MMKVHelper.getStringByDefaultStore(SaveKeys.H5ResourceVersion))

                    if (needUpdate && it.updateDateTimeStamp != null && it.updateDateTimeStamp > 0) {
                        // The span is the update stamp minus now in milliseconds, so a past stamp
                        // gives a negative value.
                        val timeSpan = TimeUtils.getTimeSpanByNow(it.updateDateTimeStamp, TimeConstants.MSEC)
                        LogUtils.d("H5资源包和当前时间的时间差：$timeSpan")

                        // A stamp 60 s in the past gives -60000 and triggers the notice, while one
                        // 10 s in the past gives -10000 and is treated as no update yet.
                        if (timeSpan < -30000) {
                            // 更新包时间早于当前时间30秒以上，通知更新
                            _updateH5ResourceVersionLiveData.value = it
                            // Returning here skips checkAppVersion, so the app check does not run
                            // while an H5 update is announced.
                            return@success
                        }
                    }
                }

                //开始检查app版本
                _updateH5ResourceVersionLiveData.value = null
                checkAppVersion()
            }.failed {
                //开始检查app版本
                _updateH5ResourceVersionLiveData.value = null
                checkAppVersion()
            }
        }.catch {
            // Any exception, timeouts included, ends like a failed response: the H5 result is
            // cleared to null so observers see no pending update, and the app check runs.
            LogUtils.e("H5资源包版本更新出错")
            it.printStackTrace()

            //开始检查app版本
            _updateH5ResourceVersionLiveData.value = null
            checkAppVersion()
        }
    }

    /**
     * 检查APP版本是否更新
     */
    fun checkAppVersion() {
        // Switching to Success closes the loading dialog before this request, so the app check
        // does not block the screen.
        switchLoadStatus(LoadStatus.Success)
        scopeNetLife {
            val appVersionDeferred: Deferred<BaseData<Version>> =
                Get<BaseData<Version>>(ConfigUrls.version) {
                    // No timeouts are set here, so the request uses the client's defaults.
                    addQuery("applicationType", 1)
                }

            appVersionDeferred.await().success {
                it?.let {
                    //判断是否需要更新
                    val needUpdate = (it.versionNo?.isNotEmpty() ?: false
                            && it.downloadUrl?.isNotEmpty() ?: false
                            && CommonUtils.needUpdateVersion(it.versionNo.orEmpty(), AppUtils.getAppVersionName()))

                    // The same rule as the H5 check applies: only a stamp more than 30 seconds in
                    // the past publishes the version.
                    if (needUpdate && it.updateDateTimeStamp != null && it.updateDateTimeStamp > 0) {
                        val timeSpan = TimeUtils.getTimeSpanByNow(it.updateDateTimeStamp, TimeConstants.MSEC)
                        LogUtils.d("版本更新包和当前时间的时间差：$timeSpan")

                        if (timeSpan < -30000) {
                            // 更新包时间早于当前时间30秒以上，通知更新
                            _updateAPPVersionLiveData.value = it
                        }
                    }
                }
            }
        }.catch {
            // Errors here are only logged, and updateAPPVersionLiveData keeps whatever value it
            // held before.
            LogUtils.e("APP版本更新出错")
            it.printStackTrace()
        }
    }
}
