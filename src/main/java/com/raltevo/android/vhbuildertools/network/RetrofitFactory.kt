package com.raltevo.android.vhbuildertools.network

import android.webkit.URLUtil
import com.raltevo.android.vhbuildertools.bv.j0
import com.raltevo.android.vhbuildertools.env.Environment
import com.raltevo.android.vhbuildertools.j00.g0
import com.raltevo.android.vhbuildertools.marker.RemoteConfigService
import com.raltevo.android.vhbuildertools.coroutinebridge.l0
import java.util.Objects
import uk.co.ralvavio.nbrownapp.core.network.objects.BffMobileGatewayConfig

object RetrofitFactory {

    @JvmStatic
    fun createRetrofit(moshi: j0, client: g0, url: String): l0 {
        val builder = l0.a()
        // The empty string the url getters return on failure, or any invalid url, is replaced by a
        // fixed local url.
        builder.a(if (URLUtil.isValidUrl(url)) url else "http://localhost/")
        // A null client fails here with this message rather than later.
        Objects.requireNonNull(client, "client == null")
        builder.a = client
        builder.c.add(com.raltevo.android.vhbuildertools.v10.a.c(moshi))
        return builder.b()
    }

    @JvmStatic
    fun withTrailingSlash(baseUrl: String): String =
        if (baseUrl.isEmpty() || baseUrl.endsWith("/")) {
            baseUrl
        } else {
            "$baseUrl/"
        }

    @JvmStatic
    fun getBaseUrl(environment: Environment, remoteConfigService: RemoteConfigService): String {
        // Any failure while reading config gives "" instead of throwing.
        return try {
            val config = remoteConfigService[
                BffMobileGatewayConfig::class.java,
                "mobileGatewayConfig"
            ]

            val environmentConfig = config?.environment ?: return ""

            val serviceConfig = when (environment) {
                Environment.QA -> environmentConfig.qa
                Environment.PREPROD -> environmentConfig.preprod
                Environment.PRODUCTION -> environmentConfig.production
            }

            serviceConfig?.let {
                withTrailingSlash("${it.scheme}://${it.host}:${it.port}${it.path}")
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
