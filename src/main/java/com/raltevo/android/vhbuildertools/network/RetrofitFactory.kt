package com.raltevo.android.vhbuildertools.network

import android.webkit.URLUtil
import com.raltevo.android.vhbuildertools.environment.Environment
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.squareup.moshi.Moshi
import java.util.Objects
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import uk.co.ralvavio.nbrownapp.core.network.objects.BffMobileGatewayConfig

object RetrofitFactory {

    @JvmStatic
    fun createRetrofit(moshi: Moshi, client: OkHttpClient, url: String): Retrofit {
        val builder = Retrofit.Builder()
        // An empty url fails URLUtil.isValidUrl and takes the fallback, which is how callers that
        // return "" still get a usable Retrofit.
        builder.baseUrl(if (URLUtil.isValidUrl(url)) url else "http://localhost/")
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        return builder.build()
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
