/*
 * Keeps a stack of ready CustomWebView instances, so a page can reuse one instead of building a
 * new view each time. Each view wraps its context in a MutableContextWrapper, which lets the pool
 * swap that context. getWebView points it at the caller's context and installs a new
 * BaseWebViewClient. recycle releases the view and points it back at the application context, then
 * pushes it, or destroys it when the stack already holds maxSize views.
 */
package com.belnefen.platformhybridapp.web

import android.content.Context
import android.content.MutableContextWrapper
import android.util.Log

import com.belnefen.platformhybridapp.web.lib.CustomWebView

import java.util.Stack

/**
 * WebView 缓存池管理类
 */
class WebViewPool private constructor() {
    companion object {
        private const val TAG = "WebViewPool"

        @Volatile
        private var instance: WebViewPool? = null

        @JvmStatic
        fun getInstance(): WebViewPool {
            // Double-checked locking on the volatile field creates a single pool per process.
            return instance ?: synchronized(this) {
                instance ?: WebViewPool().also { instance = it }
            }
        }
    }

    private val sPool = Stack<CustomWebView>() // WebView 池
    private val lock = byteArrayOf() // 同步锁
    private var maxSize = 1 // 最大缓存数量

    /**
     * Pushes count views without taking the lock and without comparing against maxSize.
     */
    fun init(context: Context, count: Int = maxSize) {
        for (i in 0 until count) {
            sPool.push(CustomWebView(MutableContextWrapper(context)).apply {
                webViewClient = BaseWebViewClient()
            })
        }
    }

    fun setMaxPoolSize(size: Int) {
        Log.d(TAG, "设置WebView缓存池容量：$size")
        synchronized(lock) {
            this.maxSize = size
        }
    }

    fun getWebView(context: Context): CustomWebView {
        synchronized(lock) {
            val webView = if (sPool.size > 0) {
                Log.d(TAG, "getWebView from pool")
                sPool.pop()
            } else {
                Log.d(TAG, "getWebView from create")
                CustomWebView(MutableContextWrapper(context))
            }
            val contextWrapper = webView.context as MutableContextWrapper
            contextWrapper.baseContext = context
            webView.webViewClient = BaseWebViewClient()
            return webView
        }
    }

    fun recycle(webView: CustomWebView) {
        webView.release()
        val context = webView.context as MutableContextWrapper
        // Switching to the application context keeps a pooled view from holding on to the page
        // that last used it.
        context.baseContext = webView.context.applicationContext
        synchronized(lock) {
            if (sPool.size < maxSize) {
                Log.d(TAG, "WebViewPool recycle:webView 加入缓存池")
                sPool.push(webView)
            } else {
                Log.d(TAG, "WebViewPool recycle:webView destroy")
                webView.destroy()
            }
        }
    }
}
