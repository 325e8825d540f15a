/*
 * Checks that the WebView the web screen takes from WebViewPool answers H5 file requests from the
 * unzipped bundle on disk. The test writes two files under Path.h5ResourceUnZipPath and calls the
 * pooled WebView's client directly with hand-built requests. A URL under /mobileh5platform/ on the
 * production host maps to the same relative path in the bundle and comes back with a MIME type
 * matching the file extension. A file that is missing, or another host, gives null, which leaves
 * the request to the network. The WebView goes back to the pool at the end.
 */
package com.belnefen.platformhybridapp.web

import android.net.Uri
import android.os.Environment
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.belnefen.platformhybridapp.common.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** J11: the web screen's WebView serves the H5 page's files from the unzipped bundle. */
@RunWith(RobolectricTestRunner::class)
class OfflineResourceTest {

    /**
     * The smallest WebResourceRequest the client accepts: only the URL changes, and the request is
     * always a GET sub-resource with no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun bundleFilesAreServedWithTheirTypeAndOthersGoToTheNetwork() {
        // External storage is reported mounted for the rest of the test, before the bundle path is
        // read and written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val bundle = File(Path.h5ResourceUnZipPath)
        // The files below are written straight to this path, so it must not depend on the working
        // directory.
        assertTrue(bundle.isAbsolute)
        File(bundle, "env.js").apply { parentFile!!.mkdirs(); writeText("window.ENV = 'prod'") }
        File(bundle, "static/css/app.css").apply { parentFile!!.mkdirs(); writeText("body{}") }

        // The WebView the web screen gets from the pool, with its client.
        val pooled = WebViewPool.getInstance().getWebView(RuntimeEnvironment.getApplication())
        val inner = pooled.view as WebView
        // Calls the client's shouldInterceptRequest as the WebView would, outside any page load.
        fun load(url: String): WebResourceResponse? = shadowOf(inner).webViewClient.shouldInterceptRequest(inner, request(url))

        // For example, …/mobileh5platform/env.js is answered from <bundle>/env.js and
        // …/static/css/app.css from <bundle>/static/css/app.css.
        val env = load("https://core.platform.example/mobileh5platform/env.js")!!
        assertEquals("application/javascript", env.mimeType)
        assertEquals("window.ENV = 'prod'", env.data.bufferedReader().readText())
        val css = load("https://core.platform.example/mobileh5platform/static/css/app.css")!!
        assertEquals("text/css", css.mimeType)
        assertEquals("body{}", css.data.bufferedReader().readText())

        // Null means not intercepted: the missing file and the LAN host (another origin) both fall
        // through to the network.
        assertNull(load("https://core.platform.example/mobileh5platform/static/js/missing.js"))
        assertNull(load("http://192.168.1.20:8080/mobileh5platform/env.js"))
        // Returns the WebView so the pool is not left short for other code in the same process.
        WebViewPool.getInstance().recycle(pooled)
    }
}
