/*
 * Builds a TLS socket factory that checks server certificates against the platform's default trust
 * store.
 */
package com.belnefen.platformhybridapp.net

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * HTTPS的SSLSocketFactory：使用平台默认的TLS上下文与受信任证书
 */
object SSLSocketGenerator {

    fun getSSLSocketFactory(): SSLSocketFactory {
        val trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        return sslContext.socketFactory
    }
}
