/*
 * Wraps a trust manager built from a Ktor TLS config in Android's X509TrustManagerExtensions.
 * Client checks and accepted issuers go straight to the delegate, while server checks go through
 * the extensions and pass the config's serverName as the host.
 */
package com.zaldenex.sdk.android.network

import android.net.http.X509TrustManagerExtensions
import io.ktor.network.tls.TLSConfigBuilder
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Custom trust manager that performs certificate pinning by invoking the
 * Android X509TrustManagerExtensions.checkServerTrusted method.
 */
internal class CustomTrustManager(private val config: TLSConfigBuilder) : X509TrustManager {
    /**
     * The delegate is built once here, but serverName is read from the config again on every
     * server check.
     */
    private val delegate: X509TrustManager = config.build().trustManager
    private val x509TrustManagerExtensions =
        X509TrustManagerExtensions(delegate)

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        delegate.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        x509TrustManagerExtensions.checkServerTrusted(chain, authType, config.serverName)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return delegate.acceptedIssuers
    }
}
