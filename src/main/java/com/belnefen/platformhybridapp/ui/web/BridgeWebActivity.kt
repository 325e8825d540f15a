package com.belnefen.platformhybridapp.ui.web

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.BusUtils.Bus
import com.blankj.utilcode.util.BusUtils.ThreadMode
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import com.drake.net.utils.scopeLife
import com.huawei.hms.ml.scan.HmsScan
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.IntentFilterAction
import com.belnefen.platformhybridapp.common.expand.appToast
import com.belnefen.platformhybridapp.common.expand.observe
import com.belnefen.platformhybridapp.databinding.ActBridgeWebBinding
import com.belnefen.platformhybridapp.dialogs.ConfirmDialog
import com.belnefen.platformhybridapp.receiver.DownloadCompleteReceiver
import com.belnefen.platformhybridapp.scan.BarcodeHandler
import com.belnefen.platformhybridapp.scan.ScanData
import com.belnefen.platformhybridapp.scan.interceptors.BarcodeInterceptor
import com.belnefen.platformhybridapp.utils.ImageHandler
import com.belnefen.platformhybridapp.utils.PermissionHelper
import com.belnefen.platformhybridapp.web.BaseWebViewClient
import com.belnefen.platformhybridapp.web.WebViewPool
import com.belnefen.platformhybridapp.web.jsInterface.CommonJSInterface
import com.belnefen.platformhybridapp.web.jsInterface.TemporaryInitJSInterface
import com.belnefen.platformhybridapp.web.jsInterface.TemporaryInventoryJSInterface
import com.belnefen.platformhybridapp.web.lib.CustomWebView
import com.belnefen.platformhybridapp.web.lib.OnReturnValue
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.io.File

/**
 * 原生与JS桥接通信页面
 */
@AndroidEntryPoint
class BridgeWebActivity : VMActivity<ActBridgeWebBinding, BridgeWebVM>() {

    private val TAG = "BridgeWebActivity"

    private val mWebView by lazy {
        WebViewPool.getInstance().getWebView(this@BridgeWebActivity)
    }


    // ------ Activity Result APIs Start -------

    /**
     * 拍照获取图片
     */
    private val takePhotoContract =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                scopeLife {
                    // 跳到裁剪页
                    val photoPath = mViewModel.photoPath
                    val result = cropImage(photoPath!!)
                    mWebView.callHandler(
                        "takePhotoOrScreenshotResultCallback",
                        arrayOf(GsonUtils.toJson(result))
                    )
                }
            }
        }

    /**
     * 选择图片/文件
     */
    private val selectSingleFileContract =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            fun errorCallback() {
                val result = FileResult(
                    code = 0, message = "\"选择文件失败\"", totalFiles = 1, files = null
                )
                mWebView.callHandler("selectFileResultCallback", arrayOf(GsonUtils.toJson(result)))
            }

            scopeLife {
                closeLoading()
                if (uri == null) {
                    errorCallback()
                    return@scopeLife
                }
                val result = FileResultData(
                    uri = uri,
                    name = uri.getFileName(),
                    size = uri.getFileSize(),
                    thumb = if (mViewModel.selectFileMimeType == "image") {
                        zipImage(uri.path ?: "")
                    } else {
                        null
                    }
                )
                var rpl = FileResult(
                    code = 1,
                    message = "\"选择文件成功\"",
                    totalFiles = 1,
                    files = result,
                )
                mWebView.callHandler("selectFileResultCallback", arrayOf(GsonUtils.toJson(rpl)))
            }.catch {
                it.printStackTrace()
                errorCallback()
            }
        }

    /**
     * 选择多个图片/文件
     */
    private val selectMultipleFileContract =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            fun errorCallback() {
                val errorResult = FileResult(
                    code = 0, message = "\"选择文件失败\"", totalFiles = 0
                )
                mWebView.callHandler("selectFileResultCallback", arrayOf(GsonUtils.toJson(errorResult)))
            }

            val hasUris = uris.isNotEmpty()
            if (hasUris) {
                scopeLife {
                    closeLoading()
                    val resultData = uris.map { uri ->
                        FileResultData(
                            uri = uri,
                            name = uri.getFileName(),
                            size = uri.getFileSize(),
                            thumb = if (mViewModel.selectFileMimeType == "image") {
                                zipImage(uri.path ?: "")
                            } else {
                                null
                            }
                        )
                    }
                    val successResult = FileResult(
                        code = 1,
                        message = "\"选择文件成功\"",
                        totalFiles = uris.size,
                        files = resultData
                    )
                    mWebView.callHandler("selectFileResultCallback", arrayOf(GsonUtils.toJson(successResult)))
                }.catch {
                    it.printStackTrace()
                    errorCallback()
                }
            }
            if (!hasUris) {
                errorCallback()
            }
        }

    // ------ Activity Result APIs End -------

    override val mViewModel by viewModels<BridgeWebVM>()

    private val mDownloadManager by lazy {
        getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    private val mDownloadCompleteReceiver by lazy {
        DownloadCompleteReceiver(mDownloadManager, object : DownloadCompleteReceiver.Callback {
            override fun onSuccess(file: File) {
                when (file.extension.lowercase()) {
                    "apk" -> {
                        closeLoading()
                        file.startInstallIntent()
                    }

                    "zip" -> {
                        file.unzip()
                        FileUtils.delete(file)
                        loadH5()
                    }

                    else -> {}
                }
            }

            override fun onFailed(msg: String?) {
                closeLoading()
            }
        })
    }

    /**
     * 下载APK安装包
     */
    fun downloadApk(downloadUrl: String) {
        if (downloadUrl.isEmpty()) {
            return
        }
        PermissionHelper.requestPermission(*mViewModel.permissions, succeed = {

            showLoading(cancelable = true)

            // 开始下载'新版本.apk'
            val request = DownloadManager.Request(downloadUrl.toUri()).apply {
                setMimeType("application/vnd.android.package-archive")
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, "新版本.apk"
                )
            }
            val downloadID = mDownloadManager.enqueue(request)
            mDownloadCompleteReceiver.apply {
                setDownloadParams(downloadID, "新版本.apk", 1)
            }
        })
    }

    /**
     * 下载H5资源zip包
     */
    private fun downloadH5Resource(downloadUrl: String) {
        if (downloadUrl.isEmpty()) {
            return
        }
        PermissionHelper.requestPermission(*mViewModel.permissions, succeed = {

            // 开始下载H5资源.zip
            val request = DownloadManager.Request(downloadUrl.toUri()).apply {
                setMimeType("application/zip")
                setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, "H5资源.zip"
                )
            }
            val downloadID = mDownloadManager.enqueue(request)
            mDownloadCompleteReceiver.apply {
                setDownloadParams(downloadID, "H5资源.zip", 0)
            }
        })
    }


    /**
     * 用户校验以及apk和h5版本更新结果通知
     */
    override fun initObserve() {

        mViewModel.run {

            // 用户不符合规则时提示
            observe(this@BridgeWebActivity, checkUserIsLegalMessageLiveData) { message ->
                if (!message.isNullOrEmpty()) {
                    var dialog = ConfirmDialog()
                    dialog.setMessage(message)
                    dialog.setShowCancel(false)
                    dialog.setConfirmBtnText(StringUtils.getString(R.string.known))
                    dialog.setConfirmBtnClickBlock { }
                    dialog.show(supportFragmentManager)
                }
            }

            // 更新H5资源，没有新版本则直接加载H5
            observe(this@BridgeWebActivity, updateH5ResourceVersionLiveData) { version ->
                if (version == null) {
                    loadH5()
                } else {
                    downloadH5Resource(version.downloadUrl ?: "")
                }
            }

            // 更新APP
            observe(this@BridgeWebActivity, updateAPPVersionLiveData) { version ->
                var dialog = ConfirmDialog()
                dialog.setMessage(
                    "新版本-${version.versionNo}：\r\n" + "\t${version.content}"
                )
                dialog.setConfirmBtnText("立即升级")
                dialog.setShowCancel(version.isForceUpdate != true)
                dialog.setCanCancel(version.isForceUpdate != true)
                dialog.setAutoDismiss(version.isForceUpdate != true)
                dialog.setConfirmBtnClickBlock {
                    showLoading(cancelable = false)
                    // 更新APK
                    downloadApk(version.downloadUrl.orEmpty())
                }
                dialog.show(supportFragmentManager)
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideTitleBar()

        mWebView.setLifecycleOwner(this)
        // 把WebView放入容器
        mViewBinding.ffWebContainer.addView(mWebView, FrameLayout.LayoutParams(-1, -1))

        CustomWebView.setWebContentsDebuggingEnabled(false)

        // 添加JS交互方法
        mWebView.addJavascriptObject(CommonJSInterface(), "common")
        mWebView.addJavascriptObject(TemporaryInventoryJSInterface(), "temporaryInventory")
        mWebView.addJavascriptObject(TemporaryInitJSInterface(), "temporaryInit")

        mWebView.setCustomWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG, "WebView加载的进度：" + newProgress)

                if (newProgress in 1..99) {
                    mViewBinding.pb.isVisible = true
                    mViewBinding.pb.progress = newProgress
                } else {
                    mViewBinding.pb.isVisible = false
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                setTitleText(title ?: "")
            }


        })

        mWebView.setCustomWebViewClient(BaseWebViewClient())

        // 设置启用内核自定义的缓存功能
        mWebView.settingsExtension?.setContentCacheEnable(true)

        // 适配刘海
        mWebView.settingsExtension?.setDisplayCutoutEnable(true)

        LogUtils.d("是否使用X5内核：${mWebView.isX5Core}")
    }

    override fun initViewBinding(): ActBridgeWebBinding {
        return ActBridgeWebBinding.inflate(layoutInflater)
    }

    fun loadH5() {
        mWebView.loadUrl("${GlobalData.h5Url}?t=${TimeUtils.getNowMills()}")
    }

    override fun initData() {
        mViewModel.checkUserIsLegal()
    }

    override fun initEvent() {
    }

    override fun onBackPressed() {

        // 通知h5返回
        mWebView.hasJavascriptMethod("nativeGoBack", object : OnReturnValue<Boolean> {
            override fun onValue(retValue: Boolean?) {
                if (retValue!!) mWebView.callHandler("nativeGoBack", null)
                if (!retValue) realBackPressed()
            }
        })

    }

    private fun realBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private val mHandleBarcodeInvoke: (ScanData) -> Unit = { scanData: ScanData ->
        if (scanData.needRequestServer && scanData.plusCount >= GlobalData.scanDan.count) {
            val result = scanData.cacheCode.toString()
            // 重置条码控制器的扫码数据
            mBarcodeHandler.resetScanData()
            mWebView.callHandler(
                "scanBarcodeResultCallback",
                arrayOf(GsonUtils.toJson(mapOf("result" to result)))
            )
        } else {
            appToast("请继续扫剩余的条码")
        }
    }

    private val mBarcodeHandler by lazy {
        BarcodeHandler(
            interceptors = getScanInterceptors(), invoke = mHandleBarcodeInvoke
        )
    }

    /**
     * 条码的解析拦截器链
     */
    private fun getScanInterceptors(): List<BarcodeInterceptor> {
        return listOf(
            BarcodeInterceptor(
                arrayOf("69", "40", "88", "ma"),
                0,
                mHandleBarcodeInvoke
            ),
            BarcodeInterceptor(
                arrayOf("00", "01", "02"),
                26,
                mHandleBarcodeInvoke
            ),
            BarcodeInterceptor(
                arrayOf("+m", "+h", "+e", "+b"),
                23,
                mHandleBarcodeInvoke
            ),
            BarcodeInterceptor(
                arrayOf("mf"),
                15,
                mHandleBarcodeInvoke
            )
        )
    }

    private val scanReceiver by lazy {
        object : ScanReceiver() {
            override fun onPreInterceptResult(result: String?) {
                mBarcodeHandler.handle(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册事件总线
        BusUtils.register(this)

        // 注册条码接收器
        registerReceiver(
            scanReceiver,
            IntentFilter(IntentFilterAction.scanAction).apply { priority = Integer.MAX_VALUE })

        // 注册下载完成接收器
        registerReceiver(
            mDownloadCompleteReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // 注销事件总线
        BusUtils.unregister(this)

        // 注销条码接收器
        unregisterReceiver(scanReceiver)

        // 注销下载状态变更接收器
        unregisterReceiver(mDownloadCompleteReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 扫码页返回的扫码结果
        if (resultCode == RESULT_OK && requestCode == 13 && data != null) {
            val scanResult = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
            if (scanResult != null) {
                mWebView.callHandler(
                    "scanBarcodeResultCallback",
                    arrayOf(GsonUtils.toJson(mapOf("result" to scanResult.originalValue)))
                )
            }
        }
    }

    /**
     * 需要使用原生能力并回调JS的接口都用Bus实现
     */
    @Bus(tag = "SwitchScanMode", threadMode = ThreadMode.MAIN)
    fun switchScanMode() {
        scopeLife {
            when (GlobalData.userData.scanMode) {
                1 -> if (SplitUtils.sendIntent(
                        this@BridgeWebActivity, 2
                    )
                ) GlobalData.userData.scanMode = 2

                2 -> if (SplitUtils.sendIntent(
                        this@BridgeWebActivity, 1
                    )
                ) GlobalData.userData.scanMode = 1
            }
        }
    }


    @Bus(tag = "SelectFile", threadMode = ThreadMode.MAIN)
    fun openSelectFile(params: JSONObject) {

        fun selectFile() {
            // 选择图片/文件
            mViewModel.selectFileMimeType = params.optString("mimeType", "all")
            val mimeType = when (mViewModel.selectFileMimeType) {
                "all" -> "*/*"
                "image" -> "image/*"
                else -> "*/*"
            }

            val isMultiple = params.optBoolean("isMultiple", false)
            if (isMultiple) {
                selectMultipleFileContract.launch(mimeType)
            }
            if (!isMultiple) {
                selectSingleFileContract.launch(mimeType)
            }
        }

        PermissionHelper.requestPermission("STORAGE", succeed = {
            selectFile()
        })

    }

    @Bus(tag = "TakePhoto", threadMode = ThreadMode.MAIN)
    fun takePhoto() {

        fun takePhoto() {
            // 创建文件来保存拍摄的图片
            var imagePath = ImageHandler.generateTempImagePath()
            val imageFile = FileUtils.getFileByPath(imagePath)
            FileUtils.createOrExistsFile(imageFile)
            takePhotoContract.launch(UriUtils.file2Uri(imageFile))
        }

        // 申请权限
        PermissionHelper.requestPermission("STORAGE", "CAMERA", succeed = {
            takePhoto()
        })
    }

    /**
     * 把扫码结果回调给H5
     */
    @Bus(tag = "ScanResult", threadMode = ThreadMode.MAIN)
    fun scanResult(result: String) {
        mWebView.callHandler(
            "scanBarcodeResultCallback",
            arrayOf(GsonUtils.toJson(mapOf("result" to result)))
        )
    }

    @Bus(tag = "TemporaryInventoryGetServerAndUserDetailsByBillCode", threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryServerAndUserDetails(tinyCheckCode: String) {
        scopeLife {
            var returnJson = mViewModel.getTemporaryInventoryServerAndUserDetails(
                    tinyCheckCode = tinyCheckCode
                )
            if (returnJson.isNullOrEmpty()) {
                returnJson = "{\"serverDetails\":[],\"userDetails\":[]}"
            }
            mWebView.callHandler(
                "queryTemporaryInventoryDetailsCallback",
                arrayOf(returnJson)
            )
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler(
                "queryTemporaryInventoryDetailsCallback",
                arrayOf("{\"serverDetails\":[],\"userDetails\":[]}")
            )
        }
    }

    @Bus(tag = "TemporaryInventoryGetServerAndUserDetailsByBarcode", threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryServerAndUserDetailsByBarcode(params: JSONObject) {
        scopeLife {
            var returnJson = mViewModel.getTemporaryInventoryServerAndUserDetailsByBarcode(
                params = params
            )
            if (returnJson.isNullOrEmpty()) {
                returnJson = "{\"serverDetails\":[],\"userDetails\":[]}"
            }
            mWebView.callHandler(
                "queryTemporaryInventoryBarcodeResultCallback",
                arrayOf(returnJson)
            )
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler(
                "queryTemporaryInventoryBarcodeResultCallback",
                arrayOf("{\"serverDetails\":[],\"userDetails\":[]}")
            )
        }
    }

    @Bus(tag = "TemporaryInventoryGetServerDetailsByBillCode", threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryServerDetails(tinyCheckCode: String){
        scopeLife {
            val userList = mViewModel.getTemporaryInventoryServerDetails(
                tinyCheckCode = tinyCheckCode
            )
            val returnJson = if (userList.isNullOrEmpty()) {
                "[]"
            } else {
                GsonUtils.toJson(userList)
            }

            mWebView.callHandler(
                "queryTemporaryInventoryServerDetailsCallback",
                arrayOf(returnJson)
            )
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler("queryTemporaryInventoryServerDetailsCallback", arrayOf("[]"))
        }
    }

    @Bus(tag = "TemporaryInventoryGetAllUserDetailsByBillCode", threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryAllUserDetails(tinyCheckCode:String){
        scopeLife {
            val userList = mViewModel.getTemporaryInventoryAllUserDetails(
                tinyCheckCode = tinyCheckCode
            )
            val returnJson = if (userList.isNullOrEmpty()) {
                "[]"
            } else {
                GsonUtils.toJson(userList)
            }

            mWebView.callHandler(
                "queryAllTemporaryInventoryUserDetailsCallback",
                arrayOf(returnJson)
            )
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler("queryAllTemporaryInventoryUserDetailsCallback", arrayOf("[]"))
        }
    }

    @Bus(tag = "TemporaryInventoryGetUserExceptionDetailsByBillCode", threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryUserExceptionDetails(tinyCheckCode:String){
        scopeLife {
            val userList = mViewModel.getTemporaryInventoryUserExceptionDetails(
                tinyCheckCode = tinyCheckCode
            )
            val returnJson = if (userList.isNullOrEmpty()) {
                "[]"
            } else {
                GsonUtils.toJson(userList)
            }

            mWebView.callHandler(
                "queryAllTemporaryInventoryExceptionDetailsCallback",
                arrayOf(returnJson)
            )
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler("queryAllTemporaryInventoryExceptionDetailsCallback", arrayOf("[]"))
        }
    }

    @Bus(tag = "TemporaryInventorySaveUserDetails", threadMode = ThreadMode.MAIN)
    fun saveTemporaryInventoryUserDetails(data: String) {
        scopeLife {
            var returnJson = mViewModel.saveTemporaryInventoryUserDetails(
                details = data
            )
            if (returnJson == null) {
                returnJson = GsonUtils.toJson(mapOf(
                    "type" to 3, "isSuccess" to false, "msg" to "保存失败", "ids" to null
                ))
            }
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(returnJson))

        }.catch {
            it.printStackTrace()
            val resultData = mapOf("type" to 3, "isSuccess" to false, "msg" to "保存失败")
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }

    }

    @Bus(tag = "TemporaryInventorySaveServerDetails", threadMode = ThreadMode.MAIN)
    fun saveTemporaryInventoryServerDetails(data: String) {
        scopeLife {
            var returnJson = mViewModel.saveTemporaryInventoryServerDetails(
                details = data
            )
            if (returnJson == null) {
                returnJson = GsonUtils.toJson(mapOf(
                    "type" to 2, "isSuccess" to false, "msg" to "保存失败", "ids" to null
                ))
            }
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(returnJson))
        }.catch {
            it.printStackTrace()
            val resultData = mapOf("type" to 2, "isSuccess" to false, "msg" to "保存失败")
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }
    }

    @Bus(tag = "TemporaryInventoryDeleteUserDetailsByDetailIds", threadMode = ThreadMode.MAIN)
    fun deleteTemporaryInventoryUserDetailByDetailId(params: JSONObject) {
        scopeLife {
            val returnJson = mViewModel.deleteTemporaryInventoryUserDetailByDetailId(
                params = params
            )
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(returnJson))
        }.catch {
            it.printStackTrace()
            val resultData = mapOf(
                "type" to 1, "isSuccess" to false, "msg" to "删除失败", "ids" to emptyList<Any>()
            )
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }
    }

    @Bus(tag = "TemporaryInventoryDeleteUserExceptionDetailsByBillCode", threadMode = ThreadMode.MAIN)
    fun deleteTemporaryInventoryUserExceptionDetailsByBillCode(tinyCheckCode: String) {
        scopeLife {
            val returnJson = deleteTemporaryInventoryUserAllExceptionDetail(
                tinyCheckCode = tinyCheckCode
            )
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(returnJson))
        }.catch {
            it.printStackTrace()
            val resultData = mapOf("type" to 0, "isSuccess" to false, "msg" to "删除失败")
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }
    }

    @Bus(tag = "TemporaryInventoryDeleteAllDataByBillCodeList", threadMode = ThreadMode.MAIN)
    fun clearTemporaryInventoryAllDataByBillCodeList(params: JSONObject) {
        scopeLife {
            deleteTemporaryInventoryAllData(params = params)
        }.catch {
            it.printStackTrace()
        }
    }


    @Bus(tag = "TemporaryInitSaveScanDetails", threadMode = ThreadMode.MAIN)
    fun saveTemporaryInitDetails(data: String) {
        scopeLife {
            var returnJson = mViewModel.saveTemporaryInitDetails(
                details = data
            )
            if (returnJson == null) {
                returnJson = GsonUtils.toJson(mapOf(
                    "type" to 2, "isSuccess" to false, "msg" to "保存失败"
                ))
            }
            mWebView.callHandler("operateTemporaryInitResultCallback", arrayOf(returnJson))
        }.catch {
            it.printStackTrace()
            var resultData = mapOf("type" to 2, "isSuccess" to false, "msg" to "保存失败")
            mWebView.callHandler("operateTemporaryInitResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }
    }

    @Bus(tag = "TemporaryInitGetDetailsByBillId", threadMode = ThreadMode.MAIN)
    fun getTemporaryInitDetailByBillId(tinyInitBillId: String) {
        scopeLife {
            val userList = mViewModel.getTemporaryInitDetailByBillId(
                tinyInitBillId =tinyInitBillId
            )
            val rpl = if (userList.isNullOrEmpty()) {
                "[]"
            } else {
                GsonUtils.toJson(userList)
            }
            mWebView.callHandler("queryTemporaryInitDetailsCallback", arrayOf(rpl))

        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler("queryTemporaryInitDetailsCallback", arrayOf("[]"))
        }
    }

    @Bus(tag = "TemporaryInitDeleteDetailByBillIds", threadMode = ThreadMode.MAIN)
    fun deleteTemporaryInitDetailByBillIds(params: JSONObject) {
        scopeLife {
            deleteTemporaryInitAllData(
                billParams = params
            )
        }.catch {
            it.printStackTrace()
        }
    }

    @Bus(tag = "TemporaryInitDeleteDetailByBarcodes", threadMode = ThreadMode.MAIN)
    fun deleteTemporaryInitDetailByBarcodes(params: JSONObject) {
        scopeLife {

            var returnJson = mViewModel.deleteTemporaryInitDetailByBarcodes(
                billParams = params
            )
            if (returnJson == null) {
                returnJson = GsonUtils.toJson(mapOf(
                    "type" to 0, "isSuccess" to false, "msg" to "删除失败", "datas" to null
                ))
            }
            mWebView.callHandler(
                "operateTemporaryInitResultCallback", arrayOf(returnJson)
            )

        }.catch {
            it.printStackTrace()
            var resultData = mapOf(
                "type" to 0, "isSuccess" to false, "msg" to "删除失败", "datas" to emptyList<Any>()
            )
            mWebView.callHandler(
                "operateTemporaryInitResultCallback", arrayOf(GsonUtils.toJson(resultData))
            )
        }
    }

}
