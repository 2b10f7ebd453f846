package com.raltevo.android.vhbuildertools.security

import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.build.BuildConfig
import com.raltevo.android.vhbuildertools.device.BuildInfo
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.touch.SharedStringProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The OkHttp form of the GraphQL UserAgentInterceptor: while "androidAkamaiBmpEnabled" is on, each
 * request carries the app's User-Agent and the bot-manager sensor data.
 */
class AkamaiBmpInterceptor(
    private val remoteConfigService: RemoteConfigService,
    private val brand: Brand,
    private val buildConfig: BuildConfig,
    private val buildInfo: BuildInfo,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read on every request, so a remote change applies to the next call.
        if (!(remoteConfigService as RemoteConfig).getBoolean("androidAkamaiBmpEnabled")) {
            return chain.proceed(request)
        }
        val device = "Android ${buildInfo.release}; Build/${buildInfo.model}"
        var userAgent = "${brand.name}/${buildConfig.versionName} ($device)"
        if (buildConfig.debug) {
            userAgent = "shopco-mobileapps-android-debug $userAgent"
        }
        return chain.proceed(
            request.newBuilder()
                .header("User-Agent", userAgent)
                .header("X-ACF-Sensor-Data", SharedStringProvider.getSensorData())
                .build()
        )
    }
}
