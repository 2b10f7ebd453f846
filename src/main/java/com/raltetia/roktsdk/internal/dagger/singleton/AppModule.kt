/*
 * Supplies the SDK's singleton dependencies from a fixed base URL and a RoktAppConfig. The config
 * supplies the application context and the request details attached by the interceptor. The
 * network client is assembled from that interceptor plus any debug interceptors. Debug build
 * status is the constant false, and the companion object holds one shared Gson.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import android.content.Context
import android.os.Build
import com.raltevo.android.vhbuildertools.j00.c0
import com.raltevo.android.vhbuildertools.j00.d0
import com.raltevo.android.vhbuildertools.j00.g0
import com.raltevo.android.vhbuildertools.j00.i0
import com.raltevo.android.vhbuildertools.p00.h
import com.google.gson.Gson
import com.raltetia.roktsdk.RoktLegacy
import com.raltetia.roktsdk.internal.util.DebugUtils
import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.Utils
import java.util.concurrent.TimeUnit

internal class AppModule(
    private val baseUrl: String,
    private val appConfig: RoktAppConfig
) {

    fun provideBaseUrl(): String {
        return baseUrl
    }

    fun provideDebugBuildStatus(): Boolean {
        return false
    }

    fun provideRoktAppConfig(): RoktAppConfig {
        return appConfig
    }

    fun context(): Context {
        return appConfig.application
    }

    /**
     * Each chain value is logged and cast to h, so any other type fails with ClassCastException. A
     * builder is made from its request, fixed JSON pairs and SDK, device and app details are
     * passed in, and the built result goes back to the chain.
     */
    private fun getRequestHeaderInterceptor(logger: Logger): d0 {
        return d0 { it: c0 ->
            logger.log("NETWORK", "LAUNCHING REQUEST")
            val request = (it as h).e
            val builder = i0.a(request)
            builder.a("Accept", "application/json")
            builder.a("Content-Type", "application/json")
            builder.a("rokt-sdk-version", "4.6.0")
            builder.a("rokt-os-type", "Android")
            builder.a("rokt-os-version", Build.VERSION.RELEASE)
            // A null device name falls back to "N/A"; otherwise non-ASCII characters are stripped,
            // as with the app version below.
            builder.a("rokt-device-model", Utils.getDeviceName()?.let { name -> Utils.stripNonAscii(name) } ?: "N/A")
            builder.a("rokt-package-name", appConfig.clientPackageName)
            builder.a("rokt-package-version", Utils.stripNonAscii(appConfig.appVersion))
            builder.a("rokt-tag-id", appConfig.roktTagId)
            builder.a("rokt-sdk-framework-type", getFrameworkType(appConfig.frameworkType))
            // Read on every request, so a locale change applies to the next one; only the first
            // locale is sent, for example "en_US".
            val locale = appConfig.application.resources.configuration.locales[0]
            builder.a("rokt-ui-locale", locale.toString())
            return@d0 it.b(builder.b())
        }
    }

    /**
     * 9 seconds gives 9000 ms, separate from the three 30-second values given to the client
     * builder.
     */
    fun provideRequestTimeoutMillis(): Long {
        return TimeUnit.SECONDS.toMillis(9)
    }

    fun provideNetworkClient(
        debugUtils: DebugUtils,
        logger: Logger
    ): g0 {
        // The header interceptor is passed before any debug interceptors, and k is cleared before
        // either.
        val builder = g0.a()
            .b(30, TimeUnit.SECONDS)
            .c(30, TimeUnit.SECONDS)
            .d(30, TimeUnit.SECONDS)
            .apply { k = null }
            .a(getRequestHeaderInterceptor(logger))
        // Set up debug interceptors if required
        debugUtils.networkInterceptors.forEach { networkInterceptor ->
            builder.a(networkInterceptor)
        }
        // Build the network client
        return g0(builder)
    }

    companion object {

        /**
         * NetworkModuleBuilder makes its own Gson rather than using this one.
         */
        val gson = Gson()
    }

}

/**
 * The when has no else, so it compiles only while it covers every framework type; for example,
 * Flutter gives "flutter".
 */
private fun getFrameworkType(sdkFrameworkType: RoktLegacy.SdkFrameworkType): String {
    return when (sdkFrameworkType) {
        is RoktLegacy.SdkFrameworkType.Android -> "android"
        is RoktLegacy.SdkFrameworkType.Cordova -> "cordova"
        is RoktLegacy.SdkFrameworkType.ReactNative -> "reactNative"
        is RoktLegacy.SdkFrameworkType.Flutter -> "flutter"
    }
}
