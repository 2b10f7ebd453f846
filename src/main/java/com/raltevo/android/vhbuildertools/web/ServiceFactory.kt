package com.raltevo.android.vhbuildertools.web

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cartapi.AuthInterceptor
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.ralvavio.nbrownapp.network.services.CMSContentService

/**
 * Builds the Retrofit services that take their base URL at the call site. Bodies are read and
 * written with the app's Gson. An authenticated service sends its calls through AuthInterceptor.
 */
object ServiceFactory {

    @JvmStatic
    val instance: ServiceFactory
        get() = this

    /**
     * A Retrofit for the base URL; an empty or invalid URL (or one whose path does not end in "/", which Retrofit
     * refuses as a base, e.g. a full request URL) is replaced by a local one, so a
     * missing configuration fails at the call, not here.
     */
    @JvmStatic
    @JvmOverloads
    fun create(baseUrl: String, authenticated: Boolean = false, interceptors: List<Interceptor> = emptyList()): Retrofit {
        val client = OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(90L, TimeUnit.SECONDS)
            .writeTimeout(90L, TimeUnit.SECONDS)
            .cookieJar(WebViewCookieJar()) // a cookie a service sets (the site session) goes with the web view's pages
        if (authenticated) {
            client.addInterceptor(AuthInterceptor())
        }
        interceptors.forEach { client.addInterceptor(it) }
        return Retrofit.Builder()
            .baseUrl(if (URLUtil.isValidUrl(baseUrl) && baseUrl.substringBefore('?').endsWith("/")) baseUrl else "http://localhost/")
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
            // As Retrofit does on a phone: enqueued calls answer on the main thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    @JvmStatic
    @JvmOverloads
    fun <T> createService(service: Class<T>, baseUrl: String, authenticated: Boolean = false): T =
        create(baseUrl, authenticated).create(service)

    @JvmStatic
    @JvmOverloads
    fun <T> create(service: Class<T>, baseUrl: String, authenticated: Boolean = false): T =
        createService(service, baseUrl, authenticated)

    /**
     * The CMS service; its calls take full URLs, so the brand's base URL only anchors them.
     */
    /**
     * Headers sent with each product and search request: the platform and the brand, as the
     * gateway's interceptors send them.
     */
    @JvmStatic
    fun headers(): Map<String, String> =
        mapOf("X-NBA-Platform" to "android", "X-NBA-Brand" to BrandHelper.getBrandName())

    @JvmStatic
    fun getService(context: Context): CMSContentService =
        createService(CMSContentService::class.java, ConfigRepository.getInstance().baseUrl)
}
