/*
 * Sets up process-wide services when the application starts and supplies Coil's image loader. A
 * single OkHttpClient, built when the App instance is constructed, holds the timeouts, TLS setup
 * and interceptors, and is shared by Coil through newImageLoader and by the Net library in
 * onCreate. onCreate runs the setup in a fixed order: utilities, bus registration, MMKV, the Net
 * library with its converter and toast-showing error handler, the database, the WebView pool, the
 * Tencent crash and X5 services, and last the WebView preload service. Bus registration is guarded
 * by a companion flag, so it runs once per process even if App is created again.
 */
package com.belnefen.platformhybridapp.base

import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetworkingException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setErrorHandler
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.bugly.crashreport.CrashReport.CrashHandleCallback
import com.tencent.bugly.crashreport.CrashReport.UserStrategy
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.QbSdk.PreInitCallback
import com.tencent.smtt.sdk.WebView
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.common.BusTag
import com.belnefen.platformhybridapp.common.expand.appToast
import com.belnefen.platformhybridapp.db.DBHelper
import com.belnefen.platformhybridapp.net.SSLSocketGenerator
import com.belnefen.platformhybridapp.net.convert.SerializationConverter
import com.belnefen.platformhybridapp.net.interceptors.RequestLogInterceptor
import com.belnefen.platformhybridapp.net.interceptors.TokenInterceptor
import com.belnefen.platformhybridapp.service.WebInitService
import com.belnefen.platformhybridapp.ui.web.BridgeWebActivity
import com.belnefen.platformhybridapp.web.WebViewPool
import dagger.hilt.android.HiltAndroidApp
import java.net.UnknownHostException
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.math.min
import kotlin.random.Random
import okhttp3.OkHttpClient
import org.json.JSONObject

@HiltAndroidApp
class App : Hilt_App(), ImageLoaderFactory {

    /**
     * Built as a field initializer, so it exists before onCreate hands it to NetConfig.
     * newImageLoader uses the same instance, so image requests get the same 30-second timeouts,
     * socket factory and interceptors as API calls.
     */
    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)

            // Initializing with a null KeyStore gives the platform's default trust store. Its
            // first trust manager is cast to X509TrustManager and passed to OkHttp next to the
            // socket factory from SSLSocketGenerator.
            val trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            val trustManager = trustManagers[0] as X509TrustManager
            sslSocketFactory(SSLSocketGenerator.getSSLSocketFactory(), trustManager)
            // Application interceptors run in the order they are added, so RequestLogInterceptor
            // sees each request as TokenInterceptor passes it on.
            addInterceptor(TokenInterceptor())
            addInterceptor(RequestLogInterceptor())

        }.build()


    /**
     * 腾讯x5
     */
    private fun initTencentService() {
        val strategy = UserStrategy(applicationContext)
        // The delay is in milliseconds, so reporting starts 5 seconds after init.
        strategy.setAppReportDelay(5000)

        // 添加跟随崩溃分析系统APP可替换TAG
        strategy.setCrashHandleCallback(object : CrashHandleCallback() {
            // Whatever map this returns is attached to the crash report. Here it carries the X5
            // WebView crash message under the key "x5crashInfo".
            override fun onCrashHandleStart(
                crashType: Int, errorType: String?, errorMessage: String?,
                errorStack: String?
            ): Map<String, String> {
                val map: MutableMap<String, String> = LinkedHashMap()
                val x5CrashInfo = WebView.getCrashExtraMessage(applicationContext)
                map["x5crashInfo"] = x5CrashInfo
                return map
            }
        })

        // The third argument turns Bugly's debug mode off. The strategy built above, with its
        // delay and crash callback, only takes effect because it is passed here.
        CrashReport.initCrashReport(
            applicationContext, "YOUR_BUGLY_APP_ID",
            false, strategy
        )
        // Lets the X5 core be downloaded over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(
            applicationContext,
            object : PreInitCallback {
                // Both init callbacks only log; nothing else waits on them.
                override fun onCoreInitFinished() {
                    LogUtils.d("onCoreInitFinished")
                }

                /**
                 * 内核初始化完成，可能为X5内核，也可能为系统内核
                 */
                override fun onViewInitFinished(isX5: Boolean) {
                    LogUtils.d("onViewInitFinished isX5：$isX5")
                }
            })
        // Random.nextLong(9999999999L) returns a value from 0 to 9999999998. The "serial" is
        // therefore a new random number on each launch, not read from the device.
        val extraData = bundleOf(
            "model" to Build.MODEL,
            "serial" to Random.nextLong(9999999999L).toString()
        )

        QbSdk.setUserID(applicationContext, extraData)

        // Speedy class loading and the dex loader service are both switched on for the X5 core.
        QbSdk.initTbsSettings(
            mapOf(
                "use_speedy_classloader" to true,
                "use_dexloader_service" to true
            )
        )
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every App instance in the process and
         * outlives any single instance.
         */
        private var busesRegistered = false
    }

    /**
     * Coil calls this for its singleton loader. crossfade(800) after crossfade(true) leaves
     * crossfade on, with an 800 ms duration.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .okHttpClient(okHttpClient)
            .crossfade(true)
            .crossfade(800)
            .build()
    }

    /**
     * BusUtils的Gradle插件在编译时登记@Bus方法；没有插件时在第一次register之前由这里登记（库自己的入口）。
     * 每项：事件tag、BridgeWebActivity的方法名、参数类型（无参数为空）。
     */
    private fun registerBuses() {
        // BusUtils是进程级的，每个@Bus方法只登记一次（同一进程中App可能被多次创建，例如测试宿主）
        if (busesRegistered) return
        busesRegistered = true
        // The method is looked up by name with all eight parameter types. isAccessible is set so
        // invoke is not stopped by Java access checks, and invoke(null, …) calls it as a static
        // method.
        val register = BusUtils::class.java.getDeclaredMethod(
            "registerBus4Test", String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.java, String::class.java, Int::class.java
        ).apply { isAccessible = true }
        // Parameter types are passed as fully qualified class names. An empty string marks a
        // handler that takes no argument.
        val json = JSONObject::class.java.name
        val string = String::class.java.name
        // Every entry maps a BusTag to a method on BridgeWebActivity. Each is registered with
        // parameter name "param", false, "MAIN" and priority 0.
        listOf(
            Triple(BusTag.SwitchScanMode, "switchScanMode", ""),
            Triple(BusTag.SelectFile, "openSelectFile", json),
            Triple(BusTag.TakePhoto, "takePhoto", ""),
            Triple(BusTag.ScanResult, "scanResult", string),
            Triple(BusTag.TemporaryInventoryGetServerAndUserDetailsByBillCode, "getTemporaryInventoryServerAndUserDetails", string),
            Triple(BusTag.TemporaryInventoryGetServerAndUserDetailsByBarcode, "getTemporaryInventoryServerAndUserDetailsByBarcode", json),
            Triple(BusTag.TemporaryInventoryGetServerDetailsByBillCode, "getTemporaryInventoryServerDetails", string),
            Triple(BusTag.TemporaryInventoryGetAllUserDetailsByBillCode, "getTemporaryInventoryAllUserDetails", string),
            Triple(BusTag.TemporaryInventoryGetUserExceptionDetailsByBillCode, "getTemporaryInventoryUserExceptionDetails", string),
            Triple(BusTag.TemporaryInventorySaveUserDetails, "saveTemporaryInventoryUserDetails", string),
            Triple(BusTag.TemporaryInventorySaveServerDetails, "saveTemporaryInventoryServerDetails", string),
            Triple(BusTag.TemporaryInventoryDeleteUserDetailsByDetailIds, "deleteTemporaryInventoryUserDetailByDetailId", json),
            Triple(BusTag.TemporaryInventoryDeleteUserExceptionDetailsByBillCode, "deleteTemporaryInventoryUserExceptionDetailsByBillCode", string),
            Triple(BusTag.TemporaryInventoryDeleteAllDataByBillCodeList, "clearTemporaryInventoryAllDataByBillCodeList", json),
            Triple(BusTag.TemporaryInitSaveScanDetails, "saveTemporaryInitDetails", string),
            Triple(BusTag.TemporaryInitGetDetailsByBillId, "getTemporaryInitDetailByBillId", string),
            Triple(BusTag.TemporaryInitDeleteDetailByBillIds, "deleteTemporaryInitDetailByBillIds", json),
            Triple(BusTag.TemporaryInitDeleteDetailByBarcodes, "deleteTemporaryInitDetailByBarcodes", json)
        ).forEach { (tag, funName, paramType) ->
            register.invoke(null, tag, BridgeWebActivity::class.java.name, funName, paramType, "param", false, "MAIN", 0)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // Called after Utils.init and before any other BusUtils use, so the handlers are known
        // before the first register.
        registerBuses()
        MMKV.initialize(this)

        NetConfig.initialize("https://api.example/", this) {
            setConverter(SerializationConverter())
            setErrorHandler(object : NetErrorHandler {
                override fun onError(e: Throwable) {
                    LogUtils.e(e)
                    // The when takes the first matching branch, so NetException and else only get
                    // errors no earlier branch matched. A ResponseException with code 404 and
                    // message "x" shows "404：x", and a null message gives "404：".
                    val text = when (e) {
                        is UnknownHostException -> getString(R.string.net_host_error)
                        is URLParseException -> getString(R.string.net_url_error)
                        is NetConnectException -> getString(R.string.net_connect_error)
                        is NetworkingException -> getString(R.string.net_networking_error)
                        is NetSocketTimeoutException -> getString(
                            R.string.net_connect_timeout_error,
                            e.message
                        )

                        is DownloadFileException -> getString(R.string.net_download_error)
                        is ConvertException -> getString(R.string.net_parse_error)
                        is RequestParamsException -> getString(R.string.net_request_error)
                        is ServerResponseException -> getString(R.string.net_server_error)
                        is NullPointerException -> getString(R.string.net_null_error)
                        is NoCacheException -> getString(R.string.net_no_cache_error)
                        is ResponseException -> {
                            "${e.response.code()}：${e.message ?: ""}"
                        }

                        is HttpFailureException -> getString(R.string.request_failure)
                        is NetException -> getString(R.string.net_error)
                        else -> getString(R.string.net_other_error)
                    }
                    // Every error that reaches this handler is logged, then shown to the user as a
                    // toast.
                    appToast(text)
                }
            })
        }
        NetConfig.setDebug(false)
        // Hands the Net library the same client Coil uses, with its timeouts, TLS setup and
        // interceptors.
        NetConfig.setOkHttpClient(okHttpClient)

        DBHelper.init(this)
        with(WebViewPool.getInstance()) {
            // Caps the pool at three WebViews. An 8-core device gets 3, a 2-core device gets 2.
            setMaxPoolSize(min(Runtime.getRuntime().availableProcessors(), 3))
            init(applicationContext)
        }
        // Runs after the WebView pool is set up, before the foreground service that preloads
        // WebViews is started.
        initTencentService()
        // 预加载WebView的前台服务
        ContextCompat.startForegroundService(this, Intent(this, WebInitService::class.java))
    }
}
