/*
 * Serves web requests from an unzipped local H5 bundle when a matching file exists, and otherwise
 * leaves loading to the default client. shouldInterceptRequest maps the last path segment of a URL
 * to a path under Path.h5ResourceUnZipPath. It then wraps that file in a response whose MIME type
 * comes from getMimeTypeFromUrl. The error callbacks only log, SSL errors cancel the load, the
 * string overload of shouldOverrideUrlLoading reloads every URL in the same view, and the request
 * overload does this only for http and https.
 */
package com.belnefen.platformhybridapp.web

import android.util.Log

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.belnefen.platformhybridapp.common.Path

import java.io.File

class BaseWebViewClient : WebViewClient() {
    private val TAG: String = "BaseWebViewClient"

    private fun getMimeTypeFromUrl(url: String): String {
        var mimeType = "*/*"
        try {
            val extension = FileUtils.getFileExtension(url)
            if (extension.isNotBlank() && extension != "null") {
                mimeType = when (extension) {
                    "json" -> "application/json"
                    "js" -> "application/javascript"
                    else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
                }
                Log.d(TAG, "url：$url \t extension：$extension \t 最终的MimeType：$mimeType")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mimeType
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Both error callbacks only log, and show 400 when no error object is passed.
        val errorCode = error?.errorCode ?: 400
        val description = error?.description
        Log.d(TAG, "${request?.url} - onReceivedError：${errorCode} ==> $description")
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        val statusCode = errorResponse?.statusCode ?: 400
        val reasonPhrase = errorResponse?.reasonPhrase
        Log.d(TAG, "${request?.url} - onReceivedHttpError：${statusCode} ==> $reasonPhrase")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Log.d("BaseWebViewClient", "onReceivedSslError：${error?.toString()}")
        // Cancelling means a page with any certificate error is never loaded.
        handler?.cancel()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        var webResources: WebResourceResponse? = null
        request?.url?.let { uri ->
            // Requests to LAN hosts are loaded directly, everything else may be served from the local bundle
            if (uri.host?.contains("192.168.") != false) {
                return@let
            }
            val url = uri.toString()
            val pathSegments = uri.lastPathSegment ?: ""
            // Only a last segment containing a dot is treated as a file, so paths like "/login" or
            // "/app/" go to the network.
            if (!(pathSegments.isNotEmpty() && pathSegments.indexOf('.') != -1)) {
                return@let
            }
            Log.d(TAG, "资源名称：${pathSegments}")
            val extension = FileUtils.getFileExtension(url)
            val separatorChar = File.separatorChar
            // Example: a URL ending in app.js has extension "js" and maps to
            // <unzip>/static/js/app.js, while env.js is looked up at the root of the bundle.
            val appendPath = if (pathSegments == "env.js") {
                PathUtils.join(Path.h5ResourceUnZipPath, pathSegments)
            } else {
                PathUtils.join(Path.h5ResourceUnZipPath, "static$separatorChar$extension$separatorChar$pathSegments")
            }
            // Only files inside the unzipped bundle are served; a segment such as "../x" is not.
            if (!FileUtils.isFile(appendPath) || !File(appendPath).canonicalPath
                    .startsWith(File(Path.h5ResourceUnZipPath).canonicalPath + separatorChar)) {
                return@let
            }
            Log.d(TAG, "找到了对应的本地文件：$appendPath")
            val asset = File(appendPath)
            val mimeType = getMimeTypeFromUrl(url)
            // Every file is declared UTF-8, binary ones too; the stream opened here is handed to
            // the WebView to read.
            webResources = WebResourceResponse(
                mimeType, // 资源的MIMEType
                "UTF-8", // 资源的编码
                asset.inputStream() // 资源的输入流
            )
            // The wildcard CORS header lets scripts from any origin read these local responses.
            webResources?.setResponseHeaders(mapOf("access-control-allow-origin" to "*"))
        }
        // A null request, or a URL with no matching local file, gets the default handling.
        return webResources ?: super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Log.d(TAG, "shouldOverrideUrlLoading1：$url")
        // Returning true after loadUrl keeps every navigation, whatever its scheme, inside this
        // view.
        view?.loadUrl(url)
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Log.d(TAG, "shouldOverrideUrlLoading2：${request?.url}")
        val url = request?.url?.toString() ?: ""
        // Schemes other than http and https go to the default handling in this overload.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view?.loadUrl(url)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
