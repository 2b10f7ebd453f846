/*
 * Builds query strings from key/value pairs and extracts the scheme-and-host origin from http or
 * https URLs.
 */
package com.zaldenex.sdk.android.util

import java.net.URLEncoder

internal object Utils {
    private val originPattern = "^(https?://[^/#]+)".toRegex()

    private fun addUrlParam(acc: String, key: String, value: String): String {
        val encodedValue = URLEncoder.encode(value, "UTF-8")
        return if (acc.isNotEmpty()) {
            "$acc&$key=$encodedValue"
        } else {
            "$key=$encodedValue"
        }
    }

    @JvmStatic
    fun parseOriginFromUrl(url: String): String? {
        return originPattern.find(url)?.groups?.get(1)?.value
    }

    /**
     * Pairs with a null value are skipped, and only values are URL-encoded, so [("a","x
     * y"),("b",null)] gives "a=x+y".
     */
    fun buildUrlParams(params: List<Pair<String, String?>>): String {
        var urlParamString = ""
        for ((key, value) in params) {
            if (value != null) {
                urlParamString = addUrlParam(urlParamString, key, value)
            }
        }
        return urlParamString
    }
}
