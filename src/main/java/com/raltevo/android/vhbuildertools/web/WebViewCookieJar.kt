/*
 * Bridges the OkHttp cookie jar to the WebView CookieManager, so the HTTP client and web pages
 * read and write cookies through one shared store.
 */
package com.raltevo.android.vhbuildertools.web

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Shares cookies between the HTTP client and the WebView cookie store.
 */
internal class WebViewCookieJar : CookieJar {
    private val cookieManager = CookieManager.getInstance()
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookieString = cookieManager.getCookie(url.toString())
        if (!cookieString.isNullOrEmpty()) {
            // The manager returns all cookies as one semicolon-joined string, so it is split and
            // each piece parsed against the request URL, dropping any that Cookie.parse rejects.
            val list = cookieString
                .split(";")
                .mapNotNull {
                    Cookie.parse(url, it)
                }
            return list
        }

        return emptyList()
    }

    /**
     * Each cookie is written with its own setCookie call, which takes one cookie string at a time.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val urlString = url.toString()
        cookies.forEach {
            cookieManager.setCookie(urlString, it.toString())
        }
    }
}
