/*
 * Adds a User-Agent header and a sensor-data header to Apollo HTTP requests, but only while a
 * remote-config flag is on. With the flag off, requests are forwarded unchanged.
 */
package com.raltevo.android.vhbuildertools.interceptors

import android.os.Build
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.build.BuildConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.touch.SharedStringProvider

class UserAgentInterceptor(
    private val brand: Brand,
    private val buildConfig: BuildConfig,
    private val remoteConfigService: RemoteConfigService,
) : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // The flag is read on every request, so a change in remote config takes effect on the next
        // call. The cast requires the service to be a RemoteConfig instance.
        val featureEnabled = (remoteConfigService as RemoteConfig).getBoolean("androidAkamaiBmpEnabled")

        return if (featureEnabled) {

            val builder = request.newBuilder()

            val device = "Android ${Build.VERSION.RELEASE}; Build/${Build.MODEL}"
            // For example, brand name A with version 2.1 gives "A/2.1 (Android 14;
            // Build/<model>)".
            var userAgent = "${brand.name}/${buildConfig.versionName} ($device)"

            // Debug builds prepend a fixed debug marker to the whole user agent.
            if (buildConfig.debug) {
                userAgent = "shopco-mobileapps-android-debug $userAgent"
            }

            builder.addHeader("User-Agent", userAgent)

            // Fetched per request, so each call carries the current sensor data rather than a
            // cached value.
            val sensorDataToken = SharedStringProvider.getSensorData()

            builder.addHeader("X-ACF-Sensor-Data", sensorDataToken)
            chain.proceed(builder.build())
        } else {
            chain.proceed(request)
        }
    }
}
