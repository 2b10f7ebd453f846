/*
 * An OkHttp interceptor that adds the Loqate API key from remote config to each outgoing request
 * as the "Key" query parameter. It then passes the rebuilt request down the chain.
 */
package com.raltevo.android.vhbuildertools.geocode

import android.net.Uri
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfig
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import okhttp3.Interceptor
import okhttp3.Response

class LoqateInterceptor(
    private val remoteConfigService: RemoteConfigService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException unless the service is a RemoteConfig. The key is read on each
        // request.
        val apiKey = (remoteConfigService as RemoteConfig).getValue("loqate_api_key")
        val url = chain.request().url

        // Uri.Builder encodes the key and keeps any existing query parameters.
        val requestUrl = Uri.parse(url.toString())
            .buildUpon()
            .appendQueryParameter("Key", apiKey)
            .build()
            .toString()

        val builder = chain.request().newBuilder()
        builder.url(requestUrl)
        return chain.proceed(builder.build())
    }
}
