/*
 * Hosts the hybrid H5 page in a pooled WebView and answers its native requests, including the user
 * check, app and H5 resource updates, file picking, photos, barcode scans and the temporary
 * inventory and temporary init data calls. Work starts in initData with the user check. The view
 * model's LiveData results are routed through the companion handlers, which open dialogs, start
 * downloads or call loadH5. JS requests arrive as BusUtils events on the main thread, run in
 * lifecycle-bound coroutines, and always answer through a named handler, with an empty or failure
 * payload if the call throws.
 */
package com.belnefen.platformhybridapp.ui.web

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import com.blankj.utilcode.constant.PermissionConstants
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
import com.belnefen.platformhybridapp.common.BusTag
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.IntentCode
import com.belnefen.platformhybridapp.common.IntentFilterAction
import com.belnefen.platformhybridapp.common.expand.appToast
import com.belnefen.platformhybridapp.common.expand.observe
import com.belnefen.platformhybridapp.databinding.ActBridgeWebBinding
import com.belnefen.platformhybridapp.dialogs.ConfirmDialog
import com.belnefen.platformhybridapp.pojo.config.Version
import com.belnefen.platformhybridapp.receiver.DownloadCompleteReceiver
import com.belnefen.platformhybridapp.scan.BarcodeHandler
import com.belnefen.platformhybridapp.scan.ScanData
import com.belnefen.platformhybridapp.scan.interceptors.BarcodeInterceptor
import com.belnefen.platformhybridapp.ui.web.switchScanMode as reopenScanAct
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

/**
 * 原生与JS桥接通信页面
 */
@AndroidEntryPoint
class BridgeWebActivity : Hilt_BridgeWebActivity<ActBridgeWebBinding, BridgeWebVM>() {

    private val TAG = "BridgeWebActivity"

    /**
     * Taken from WebViewPool on first access, which happens in initView, so the pooled view is
     * bound to this activity only from then on. Every later callHandler call goes to this same
     * instance.
     */
    val mWebView by lazy {
        WebViewPool.getInstance().getWebView(this@BridgeWebActivity)
    }


    // ------ Activity Result APIs Start -------
    // ResultDispatcher is a raw ActivityResultCallback: the casts only name the result type of each contract.

    /**
     * 拍照获取图片
     */
    private val takePhotoContract =
        registerForActivityResult(ActivityResultContracts.TakePicture(), ResultDispatcher(this, 0) as ActivityResultCallback<Boolean>)

    /**
     * 选择图片/文件
     */
    private val selectSingleFileContract =
        registerForActivityResult(ActivityResultContracts.GetContent(), ResultDispatcher(this, 1) as ActivityResultCallback<Uri?>)

    /**
     * 选择多个图片/文件
     */
    private val selectMultipleFileContract =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents(), ResultDispatcher(this, 2) as ActivityResultCallback<List<Uri>>)

    // ------ Activity Result APIs End -------

    override val mViewModel: BridgeWebVM by ViewModelLazy(
        BridgeWebVM::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    /**
     * Resolved once on first use. It is shared by the download helpers and by the
     * download-complete receiver below.
     */
    val mDownloadManager by lazy {
        getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * Built on first access, which is the registration in onCreate. The same instance must be
     * passed to unregisterReceiver in onDestroy, and the lazy delegate guarantees that.
     */
    private val mDownloadCompleteReceiver by lazy {
        DownloadCompleteReceiver(mDownloadManager, H5ResourceDownloadCompleteAction(this))
    }

    /**
     * 下载APK安装包
     */
    fun downloadApk(downloadUrl: String) {
        // An empty URL ends the call quietly, before any permission prompt is shown.
        if (downloadUrl.isEmpty()) {
            return
        }
        // Inside this callback, downloadApk(downloadUrl, this) resolves to a separate two-argument
        // function, not back to this method. Nothing happens if the permissions are denied.
        PermissionHelper.requestPermission(*mViewModel.permissions, succeed = {
            // 开始下载'新版本.apk'
            downloadApk(downloadUrl, this)
        })
    }

    /**
     * 下载H5资源zip包
     */
    fun downloadH5Resource(downloadUrl: String) {
        // Returns without calling loadH5, so an empty URL leaves the WebView with no page loaded.
        if (downloadUrl.isEmpty()) {
            return
        }
        // Unlike downloadApk, a denial still loads the H5 page, so the user is never left on a
        // blank screen for lack of storage permission.
        PermissionHelper.requestPermission(*mViewModel.permissions, succeed = {
            // 开始下载H5资源.zip
            downloadH5Resource(downloadUrl, this)
        }, denied = { loadH5() })
    }


    /**
     * 用户校验以及apk和h5版本更新结果通知
     */
    override fun initObserve() {
        // 用户不符合规则时提示
        observe(mViewModel.checkUserIsLegalMessageLiveData, ChangeDispatcher(this, 0))
        // 更新H5资源，没有新版本则直接加载H5
        observe(mViewModel.updateH5ResourceVersionLiveData, ChangeDispatcher(this, 1))
        // 更新APP
        observe(mViewModel.updateAPPVersionLiveData, ChangeDispatcher(this, 2))
    }

    /**
     * Static handlers that take the activity as an explicit argument. The dispatcher and callback
     * objects can call them without capturing the activity in a lambda.
     */
    companion object {
        /**
         * 用户不符合规则时提示
         */
        @JvmStatic
        fun showMessageDialog(activity: BridgeWebActivity, message: String?) {
            // A null or empty message shows nothing. The confirm-only dialog can only be dismissed
            // by its exit action.
            if (!message.isNullOrEmpty()) {
                val dialog = ConfirmDialog()
                dialog.message = message
                dialog.showCancel = false
                dialog.confirmBtnText = StringUtils.getString(R.string.known)
                dialog.confirmBtnClickBlock = ExitAppAction
                dialog.show(activity.supportFragmentManager)
            }
        }

        /**
         * 更新H5资源，没有新版本则直接加载H5
         */
        @JvmStatic
        fun handleH5VersionUpdate(activity: BridgeWebActivity, version: Version?) {
            // A null version means there is no H5 update, so the current URL is loaded at once. A
            // non-null version with a null downloadUrl becomes "", which downloadH5Resource
            // ignores.
            if (version == null) {
                activity.loadH5()
            } else {
                activity.downloadH5Resource(version.downloadUrl ?: "")
            }
        }

        /**
         * 更新APP：强制更新时不可取消
         */
        @JvmStatic
        fun showUpdateDialog(activity: BridgeWebActivity, version: Version) {
            val dialog = ConfirmDialog()
            dialog.message = "新版本-${version.versionNo}：\r\n" + "\t${version.content}"
            dialog.confirmBtnText = "立即升级"
            // All three flags use != true, so null counts as not forced. For example,
            // isForceUpdate = null gives a cancellable dialog; only true hides Cancel, blocks back
            // and outside dismissal, and keeps the dialog open after confirm.
            dialog.showCancel = version.isForceUpdate != true
            dialog.canCancel = version.isForceUpdate != true
            dialog.autoDismiss = version.isForceUpdate != true
            // 更新APK
            dialog.confirmBtnClickBlock = DownloadApkAction(activity, version)
            dialog.show(activity.supportFragmentManager)
        }

        /**
         * 拍照结果
         */
        @JvmStatic
        fun handlePhotoResult(activity: BridgeWebActivity, success: Boolean) {
            // A false result, for example when the user backs out of the camera, sends nothing to
            // H5.
            if (success) {
                activity.scopeLife {
                    sendTakePhotoResult(activity)
                }
            }
        }

        /**
         * 选择单个图片/文件的结果；取消选择时回传空结果
         */
        @JvmStatic
        fun handleSingleFileSelected(activity: BridgeWebActivity, uri: Uri?) {
            // The same callback serves both cancellation and a failure inside the coroutine, so H5
            // gets an empty result either way.
            val errorCallback = SelectFileErrorCallback(activity)
            if (uri == null) {
                errorCallback()
                return
            }
            // Runs in a scope bound to the activity's lifecycle. Any exception is passed to
            // SelectSingleFileCatch, which holds the same error callback.
            activity.scopeLife {
                selectSingleFile(activity, uri, errorCallback)
            }.catch(SelectSingleFileCatch(errorCallback))
        }

        /**
         * 选择多个图片/文件的结果；取消选择时回传空结果
         */
        @JvmStatic
        fun handleMultipleFilesSelected(activity: BridgeWebActivity, uris: List<Uri>?) {
            val errorCallback = SelectFileErrorCallback(activity)
            // A null list and an empty list are both treated as a cancelled pick.
            if (uris.isNullOrEmpty()) {
                errorCallback()
                return
            }
            activity.scopeLife {
                selectMultipleFileResult(activity, uris)
            }.catch(SelectMultipleFileCatch(errorCallback))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        hideTitleBar()

        // Binds the pooled view to this activity's lifecycle before it is added to the layout
        // container.
        mWebView.setLifecycleOwner(this)
        // 把WebView放入容器
        mViewBinding.ffWebContainer.addView(mWebView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // Turns off remote DevTools inspection for WebView content in this process.
        CustomWebView.setWebContentsDebuggingEnabled(false)

        // 添加JS交互方法
        mWebView.addJavascriptObject(CommonJSInterface(), "common")
        mWebView.addJavascriptObject(TemporaryInventoryJSInterface(), "temporaryInventory")
        mWebView.addJavascriptObject(TemporaryInitJSInterface(), "temporaryInit")

        // Wires the progress bar and the title bar to page loading.
        mWebView.setCustomWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG, "WebView加载的进度：" + newProgress)

                // Only 1 to 99 shows the bar. For example, 45 shows it at 45, while 0 or 100 hides
                // it, so the bar disappears as soon as loading completes.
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

        // Registered after the chrome client; both must be set before loadH5 runs.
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
        // The current time in milliseconds is added as the t parameter. Each load therefore
        // requests a distinct URL, and a cached copy of an earlier load is not reused.
        mWebView.loadUrl("${GlobalData.h5Url}?t=${TimeUtils.getNowMills()}")
    }

    override fun initData() {
        // Starts the launch chain. The result comes back through the LiveData observed in
        // initObserve, and from there leads to the H5 update check and loadH5.
        mViewModel.checkUserIsLegal()
    }

    override fun initEvent() {
    }

    /**
     * The call is asynchronous. It asks the page whether it registered nativeGoBack, and the
     * answer decides, inside the callback, whether the page or the native side handles back.
     */
    override fun onBackPressed() {

        // 通知h5返回
        mWebView.hasJavascriptMethod("nativeGoBack", object : OnReturnValue<Boolean> {
            // A null answer counts as false, so the native fallback runs.
            override fun onValue(retValue: Boolean?) {
                if (retValue == true) mWebView.callHandler("nativeGoBack", null)
                else realBackPressed()
            }
        })

    }

    /**
     * Walks the WebView's own history first. The activity is finished only when there is no page
     * to go back to.
     */
    private fun realBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sends the code to H5 only when the scan needs a server request and enough parts have been
     * collected. For example, with GlobalData.scanDan.count = 3, a plusCount of 2 shows a toast
     * asking for the rest, while 3 sends cacheCode.
     */
    private val mHandleBarcodeInvoke: (ScanData) -> Unit = { scanData: ScanData ->
        if (scanData.needRequestServer && scanData.plusCount >= GlobalData.scanDan.count) {
            val result = scanData.cacheCode.toString()
            // 重置条码控制器的扫码数据
            mBarcodeHandler.resetScanData()
            // The scan data is reset before the send, so the next scan starts a fresh code. The
            // payload is the JSON object {"result": cacheCode}.
            mWebView.callHandler(
                "scanBarcodeResultCallback",
                arrayOf(GsonUtils.toJson(mapOf("result" to result)))
            )
        } else {
            appToast("请继续扫剩余的条码")
        }
    }

    /**
     * Created lazily. The lambda above refers to it by name but only reads it when a scan
     * completes, after this handler exists.
     */
    val mBarcodeHandler by lazy {
        BarcodeHandler(
            interceptors = getScanInterceptors(), finalHandleCallback = mHandleBarcodeInvoke
        )
    }

    /**
     * 条码的解析拦截器链
     */
    private fun getScanInterceptors(): List<BarcodeInterceptor> {
        // Every interceptor gets a prefix array, a number and the same final callback, so all
        // paths deliver results in one way.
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

    /**
     * Lazy, like the download receiver, so that onCreate and onDestroy use the same instance.
     */
    private val scanReceiver by lazy {
        BridgeScanReceiver(this)
    }

    /**
     * Both receivers and the bus subscription are registered after super.onCreate and released in
     * onDestroy. The scan filter's MAX_VALUE priority puts this receiver first among receivers of
     * an ordered broadcast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注册事件总线
        BusUtils.register(this)

        // 注册条码接收器（扫码广播来自扫码服务，须导出）
        ContextCompat.registerReceiver(
            this,
            scanReceiver,
            IntentFilter(IntentFilterAction.INSTANCE.scanAction).apply { priority = Integer.MAX_VALUE },
            ContextCompat.RECEIVER_EXPORTED
        )

        // 注册下载完成接收器（广播来自系统下载服务，须导出）
        ContextCompat.registerReceiver(
            this,
            mDownloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Each unregister matches a registration in onCreate. Android throws IllegalArgumentException
     * for a receiver that was never registered.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 注销事件总线
        BusUtils.unregister(this)

        // 注销条码接收器
        unregisterReceiver(scanReceiver)

        // 注销下载状态变更接收器
        unregisterReceiver(mDownloadCompleteReceiver)
    }

    /**
     * Handles the result of the scan page, which is started with request code IntentCode.Scan.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 扫码页返回的扫码结果
        if (resultCode == RESULT_OK && requestCode == IntentCode.Scan && data != null) {
            // The scanned value is sent under the same scanBarcodeResultCallback name and JSON
            // shape as hardware scans. H5 therefore handles both sources the same way.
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
    @Bus(tag = BusTag.SwitchScanMode, threadMode = ThreadMode.MAIN)
    fun switchScanMode() {
        // The aliased import is needed. An unqualified switchScanMode() here would resolve to this
        // member and call itself.
        scopeLife {
            // 扫码页已切换模式（GlobalData.scanMode），按新模式重新打开扫码页
            reopenScanAct()
        }
    }


    /**
     * Picking happens only after storage permission is granted. The result returns through the
     * matching selection contract and its ResultDispatcher.
     */
    @Bus(tag = BusTag.SelectFile, threadMode = ThreadMode.MAIN)
    fun openSelectFile(params: JSONObject) {

        fun selectFile() {
            // 选择图片/文件
            mViewModel.selectFileMimeType = params.optString("mimeType", "all")
            val mimeType = when (mViewModel.selectFileMimeType) {
                "all" -> "*/*"
                "image" -> "image/*"
                else -> "*/*"
            }

            // Defaults to single selection when the key is absent. Exactly one of the two
            // contracts is launched.
            val isMultiple = params.optBoolean("isMultiple", false)
            if (isMultiple) {
                selectMultipleFileContract.launch(mimeType)
            }
            if (!isMultiple) {
                selectSingleFileContract.launch(mimeType)
            }
        }

        PermissionHelper.requestPermission(PermissionConstants.STORAGE, succeed = {
            selectFile()
        })

    }

    @Bus(tag = BusTag.TakePhoto, threadMode = ThreadMode.MAIN)
    fun takePhoto() {

        // The lambda below calls this local function, not the outer Bus method, because a local
        // function takes precedence.
        fun takePhoto() {
            // 创建文件来保存拍摄的图片
            val imagePath = ImageHandler.generateTempImagePath()
            // The file is created first, because TakePicture writes into the Uri it is given and
            // the success flag only reports whether it did.
            val imageFile = FileUtils.getFileByPath(imagePath)
            FileUtils.createOrExistsFile(imageFile)
            takePhotoContract.launch(UriUtils.file2Uri(imageFile))
        }

        // 申请权限
        PermissionHelper.requestPermission(PermissionConstants.STORAGE, PermissionConstants.CAMERA, succeed = {
            takePhoto()
        })
    }

    /**
     * 把扫码结果回调给H5
     */
    @Bus(tag = BusTag.ScanResult, threadMode = ThreadMode.MAIN)
    fun scanResult(result: String) {
        // Forwards a result posted on the bus unchanged, wrapped as {"result": result}.
        mWebView.callHandler(
            "scanBarcodeResultCallback",
            arrayOf(GsonUtils.toJson(mapOf("result" to result)))
        )
    }

    /**
     * Each handler below follows the same pattern: the work runs in a lifecycle-bound coroutine,
     * and a failure still answers the JS callback the page waits on, so the page is not left
     * pending.
     */
    @Bus(tag = BusTag.TemporaryInventoryGetServerAndUserDetailsByBillCode, threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryServerAndUserDetails(tinyCheckCode: String) {
        scopeLife {
            queryTemporaryInventoryServerAndUserDetails(tinyCheckCode)
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler(
                "queryTemporaryInventoryDetailsCallback",
                arrayOf("{\"serverDetails\":[],\"userDetails\":[]}")
            )
        }
    }

    @Bus(tag = BusTag.TemporaryInventoryGetServerAndUserDetailsByBarcode, threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryServerAndUserDetailsByBarcode(params: JSONObject) {
        scopeLife {
            queryTemporaryInventoryServerAndUserDetailsByBarcode(params)
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler(
                "queryTemporaryInventoryBarcodeResultCallback",
                arrayOf("{\"serverDetails\":[],\"userDetails\":[]}")
            )
        }
    }

    @Bus(tag = BusTag.TemporaryInventoryGetServerDetailsByBillCode, threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryServerDetails(tinyCheckCode: String){
        scopeLife {
            queryTemporaryInventoryServerDetails(tinyCheckCode)
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler("queryTemporaryInventoryServerDetailsCallback", arrayOf("[]"))
        }
    }

    @Bus(tag = BusTag.TemporaryInventoryGetAllUserDetailsByBillCode, threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryAllUserDetails(tinyCheckCode:String){
        scopeLife {
            queryAllTemporaryInventoryUserDetails(tinyCheckCode)
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler("queryAllTemporaryInventoryUserDetailsCallback", arrayOf("[]"))
        }
    }

    @Bus(tag = BusTag.TemporaryInventoryGetUserExceptionDetailsByBillCode, threadMode = ThreadMode.MAIN)
    fun getTemporaryInventoryUserExceptionDetails(tinyCheckCode:String){
        scopeLife {
            queryAllTemporaryInventoryUserExceptionDetails(tinyCheckCode)
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler("queryAllTemporaryInventoryExceptionDetailsCallback", arrayOf("[]"))
        }
    }

    @Bus(tag = BusTag.TemporaryInventorySaveUserDetails, threadMode = ThreadMode.MAIN)
    fun saveTemporaryInventoryUserDetails(data: String) {
        scopeLife {
            saveTemporaryInventoryUserDetailsResult(data, this@BridgeWebActivity)
        }.catch {
            it.printStackTrace()
            // The shared operateTemporaryInventoryResultCallback is told apart by type: 3 for
            // saving user details, 2 for saving server details, 1 for deleting by detail ids, and
            // 0 for deleting exception details.
            val resultData = mapOf("type" to 3, "isSuccess" to false, "msg" to "保存失败")
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }

    }

    @Bus(tag = BusTag.TemporaryInventorySaveServerDetails, threadMode = ThreadMode.MAIN)
    fun saveTemporaryInventoryServerDetails(data: String) {
        scopeLife {
            saveTemporaryInventoryServerDetailsResult(data, this@BridgeWebActivity)
        }.catch {
            it.printStackTrace()
            // type 2 marks this as the server-details save in the shared result callback.
            val resultData = mapOf("type" to 2, "isSuccess" to false, "msg" to "保存失败")
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }
    }

    @Bus(tag = BusTag.TemporaryInventoryDeleteUserDetailsByDetailIds, threadMode = ThreadMode.MAIN)
    fun deleteTemporaryInventoryUserDetailByDetailId(params: JSONObject) {
        scopeLife {
            deleteUserDetailByDetailId(params, this@BridgeWebActivity)
        }.catch {
            it.printStackTrace()
            // The empty ids list keeps the failure payload the same shape as a delete result.
            val resultData = mapOf(
                "type" to 1, "isSuccess" to false, "msg" to "删除失败", "ids" to emptyList<Any>()
            )
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }
    }

    @Bus(tag = BusTag.TemporaryInventoryDeleteUserExceptionDetailsByBillCode, threadMode = ThreadMode.MAIN)
    fun deleteTemporaryInventoryUserExceptionDetailsByBillCode(tinyCheckCode: String) {
        scopeLife {
            deleteUserExceptionDetailsByBillCode(tinyCheckCode, this@BridgeWebActivity)
        }.catch {
            it.printStackTrace()
            val resultData = mapOf("type" to 0, "isSuccess" to false, "msg" to "删除失败")
            mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }
    }

    @Bus(tag = BusTag.TemporaryInventoryDeleteAllDataByBillCodeList, threadMode = ThreadMode.MAIN)
    fun clearTemporaryInventoryAllDataByBillCodeList(params: JSONObject) {
        scopeLife {
            // Both success and failure handling are left to helper functions; this handler only
            // routes the throwable to its catch helper.
            clearAllDataByBillCodeList(params)
        }.catch {
            clearAllDataByBillCodeListCatch(it)
        }
    }


    @Bus(tag = BusTag.TemporaryInitSaveScanDetails, threadMode = ThreadMode.MAIN)
    fun saveTemporaryInitDetails(data: String) {
        scopeLife {
            saveTemporaryInitDetailsResult(data, this@BridgeWebActivity)
        }.catch {
            it.printStackTrace()
            // In the temporary init result callback, type 2 marks a save and type 0 marks a delete
            // by barcodes.
            val resultData = mapOf("type" to 2, "isSuccess" to false, "msg" to "保存失败")
            mWebView.callHandler("operateTemporaryInitResultCallback", arrayOf(GsonUtils.toJson(resultData)))
        }
    }

    @Bus(tag = BusTag.TemporaryInitGetDetailsByBillId, threadMode = ThreadMode.MAIN)
    fun getTemporaryInitDetailByBillId(tinyInitBillId: String) {
        scopeLife {
            queryTemporaryInitDetailByBillId(tinyInitBillId)
        }.catch {
            it.printStackTrace()
            // 查询失败时传回空列表
            mWebView.callHandler("queryTemporaryInitDetailsCallback", arrayOf("[]"))
        }
    }

    @Bus(tag = BusTag.TemporaryInitDeleteDetailByBillIds, threadMode = ThreadMode.MAIN)
    fun deleteTemporaryInitDetailByBillIds(params: JSONObject) {
        scopeLife {
            deleteDetailByBillIds(params)
        }.catch {
            // Failure reporting is left to deleteDetailByBillIdsCatch instead of an inline
            // payload.
            deleteDetailByBillIdsCatch(it)
        }
    }

    @Bus(tag = BusTag.TemporaryInitDeleteDetailByBarcodes, threadMode = ThreadMode.MAIN)
    fun deleteTemporaryInitDetailByBarcodes(params: JSONObject) {
        scopeLife {
            deleteDetailByBarcodes(params, this@BridgeWebActivity)
        }.catch {
            it.printStackTrace()
            // The empty datas list keeps the failure payload the same shape as a successful delete
            // result.
            val resultData = mapOf(
                "type" to 0, "isSuccess" to false, "msg" to "删除失败", "datas" to emptyList<Any>()
            )
            mWebView.callHandler(
                "operateTemporaryInitResultCallback", arrayOf(GsonUtils.toJson(resultData))
            )
        }
    }

}
