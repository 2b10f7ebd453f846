package com.raltevo.android.vhbuildertools.geocode

import android.net.Uri
import com.raltevo.android.vhbuildertools.http.RealInterceptorChain
import com.raltevo.android.vhbuildertools.network.HttpRequest
import com.raltevo.android.vhbuildertools.network.HttpResponse
import com.raltevo.android.vhbuildertools.network.Interceptor
import com.raltevo.android.vhbuildertools.network.InterceptorChain
import com.raltevo.android.vhbuildertools.marker.RemoteConfig
import com.raltevo.android.vhbuildertools.marker.RemoteConfigService

class LoqateInterceptor(
    private val remoteConfigService: RemoteConfigService
) : Interceptor {

    override fun intercept(chain: InterceptorChain): HttpResponse {
        // The key is read on every request, so a changed config value applies to the next call.
        // Both casts require the concrete implementations.
        val apiKey = (remoteConfigService as RemoteConfig).getValue("loqate_api_key")
        val realChain = chain as RealInterceptorChain
        val url = realChain.request.url

        // Adds the key as a "Key" query parameter with its value encoded. An existing parameter of
        // that name is not replaced.
        val requestUrl = Uri.parse(url.urlString)
            .buildUpon()
            .appendQueryParameter("Key", apiKey)
            .build()
            .toString()

        // Starts from a copy of the original request, so only the URL changes.
        val builder = HttpRequest.Builder(realChain.request)
        builder.url(requestUrl)
        return realChain.proceed(builder.build())
    }
}
