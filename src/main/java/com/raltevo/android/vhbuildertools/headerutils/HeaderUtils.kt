/*
 * Converts Apollo HttpHeader lists into OkHttp Headers and caches one fixed language header set.
 */
package com.raltevo.android.vhbuildertools.headerutils

import okhttp3.Headers
import com.apollographql.apollo.api.http.HttpHeader

/**
 * Built on first access, then the same Headers instance is reused.
 */
val lazyHeaders by lazy { listOf(HttpHeader("Accept-Language", "en-GB")).toHeaders() }

fun List<HttpHeader>.toHeaders(): Headers {
    val builder = Headers.Builder()
    for (header in this) {
        // add keeps repeated names as separate entries instead of replacing earlier ones.
        builder.add(header.name, header.value)
    }
    return builder.build()
}
