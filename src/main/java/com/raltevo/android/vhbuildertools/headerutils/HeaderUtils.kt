package com.raltevo.android.vhbuildertools.headerutils

import com.raltevo.android.vhbuildertools.http.Headers
import com.raltevo.android.vhbuildertools.network.Header

/**
 * Built once on first access and shared afterwards.
 */
val lazyHeaders by lazy { listOf(Header("Accept-Language", "en-GB")).toHeaders() }

fun List<Header>.toHeaders(): Headers {
    val builder = Headers.Builder()
    for (header in this) {
        // add keeps repeated names as separate entries instead of replacing earlier ones.
        builder.add(header.name, header.value)
    }
    return builder.build()
}
