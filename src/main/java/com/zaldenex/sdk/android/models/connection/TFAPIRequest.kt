/*
 * Assembles OkHttp requests from string fields: a host chosen by environment and tla, then a path
 * and an endpoint, then query parameters and headers. Instances come either from the no-arg
 * constructor, which keeps the resource defaults, or from TFAPIRequestBuilder, whose build()
 * copies only non-empty values over those defaults. Three request kinds share getUrlString: a
 * parameterised GET, a bare token GET and a checkout POST with a JSON body. Field initializers and
 * the companion read resources through TF.getContext(), so it must be usable before this class is
 * first loaded.
 */
package com.zaldenex.sdk.android.models.connection

import com.zaldenex.sdk.android.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Pattern
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONException
import org.json.JSONObject

@Suppress("MemberVisibilityCanPrivate")
class TFAPIRequest {
    /**
     * tla, style and environment can be changed only by the builder constructor.
     */
    var tla: String = ""
        private set
    var style: Array<String> = arrayOf()
        private set
    /**
     * These defaults are read from resources on every construction. The builder constructor
     * replaces them only with non-empty values.
     */
    private var path: String = TF.getContext().getString(R.string.tf_path)
    @Suppress("MemberVisibilityCanBePrivate")
    var endPoint: String = TF.getContext().getString(R.string.tf_endpoint)
    var locale: String = ""
    var userID: String = ""
    var token: String = ""
    var orderID: String = ""

    var environment: TFAPI.TFAPIEnvironment? = null
        private set

    private var applicationName: String? = TF.getApplicationName()

    constructor()

    /**
     * Builder constructor
     */
    private constructor(builder: TFAPIRequestBuilder) {
        // tla
        this.tla = builder.tla ?: this.tla

        // token
        this.token = if (builder.token.isNotEmpty()) builder.token else this.token

        // style
        this.style = if (builder.style.isNotEmpty()) builder.style.toTypedArray() else this.style

        // locale
        this.locale = if (builder.locale != null && builder.locale!!.isNotEmpty())
            builder.locale!! else this.locale

        // userID
        this.userID = if (builder.userID.isNotEmpty()) builder.userID else this.userID

        // orderID
        this.orderID = if (builder.orderID.isNotEmpty()) builder.orderID else this.orderID

        // endpoint
        this.endPoint = if (builder.endpoint.isNotEmpty()) builder.endpoint else this.endPoint

        // path
        this.path = if (builder.path.isNotEmpty()) builder.path else this.path

        // environment
        this.environment = builder.environment
    }

    /**
     * Strips every character in the set : # @ ! $ & ( ) * + , = and keeps the rest, so "ab:c#d"
     * becomes "abcd". It is applied to header values, and to query values before addQueryParameter
     * encodes them.
     */
    private fun cleanURLString(value: String): String {
        val pattern = Pattern.compile("[:#@!\$&()*+,=]")
        val matcher = pattern.matcher(value)
        return matcher.replaceAll("")
    }

    private fun getUrlString(): String {
        val baseURL = StringBuilder()
        baseURL.append("https://")

        val escapedTLA = try {
            URLEncoder.encode(tla, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
        when (environment) {
            TFAPI.TFAPIEnvironment.Development -> baseURL.append(escapedTLA)
                    .append("-consumer.dev.sizingapi.example")
            TFAPI.TFAPIEnvironment.Staging -> baseURL.append(escapedTLA)
                    .append("-consumer.staging.sizingapi.example")
            else -> baseURL.append(escapedTLA)
                    .append("-consumer.sizingapi.example")
        }
        // No slash is inserted before or after path, so any separators must come from the path
        // string itself.
        baseURL.append(path + escapedTLA)

        baseURL.append("/$endPoint")

        return baseURL.toString()
    }

    /**
     * Posts orderID and three fixed fields as JSON to the checkout URL. Token and userID are sent
     * as headers after cleanURLString, and empty values still produce headers.
     */
    fun getCheckoutRequest(): Request {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("orderId", orderID)
            jsonObject.put("deviceType", "mobile")
            jsonObject.put("integrationPlatform", "app")
            jsonObject.put("checkoutType", "TrackCheckout")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val jsonMediaType = "application/json; charset=utf-8".toMediaType()
        val body = jsonObject.toString().toRequestBody(jsonMediaType)

        val builder = Request.Builder()
                .url(getCheckoutUrlWithParameters())
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("X-TF-UserToken", cleanURLString(token))
        builder.addHeader("X-TF-StoreUserId", cleanURLString(userID))
        builder.post(body)
        return builder.build()
    }

    /**
     * Adds only the locale parameter, and only when it is non-empty.
     */
    fun getCheckoutUrlWithParameters(): String {
        val uri = getUrlString().toHttpUrl().newBuilder()

        if (locale.isNotEmpty())
            uri.addQueryParameter(TFKEY_LOCALE, cleanURLString(locale))

        return uri.build().toString()
    }

    fun getFitRequest(): Request {
        val builder = Request.Builder().url(getUrlWithParameters())
        builder.addHeader("X-TF-UserToken", cleanURLString(token))
        return builder.build()
    }

    /**
     * A plain GET on the base URL, with no token header and no query parameters.
     */
    fun getTokenRequest(): Request {
        val builder = Request.Builder().url(getTokenUrl())
        return builder.build()
    }

    fun getTokenUrl(): String {
        // The round trip through HttpUrl throws IllegalArgumentException if the assembled string
        // is not a valid URL.
        return getUrlString().toHttpUrl().newBuilder().build().toString()
    }

    /**
     * Device type, platform and the TFKEY_SHOPFOROTHERS flag are always added, and the discovery
     * flag is added only when TF.getDiscoverySupport() is non-null. Each style becomes its own
     * repeated parameter, so [x, y] yields two style entries in that order. userID, locale and
     * applicationName are added only when non-empty.
     */
    fun getUrlWithParameters(): String {
        val uri = getUrlString().toHttpUrl().newBuilder()

        uri.addQueryParameter(TFKEY_DEVICETYPE, "mobile")
        uri.addQueryParameter(TFKEY_PLATFORM, "app")
        uri.addQueryParameter(TFKEY_SHOPFOROTHERS, "true")
        if (TF.getDiscoverySupport() != null) {
            uri.addQueryParameter(TFKEY_DISCOVERY, "true")
        }


        if (style.isNotEmpty()) {
            for (s in style) {
                uri.addQueryParameter(TFKEY_STYLE, cleanURLString(s))
            }
        }

        if (userID.isNotEmpty())
            uri.addQueryParameter(TFKEY_USERID, cleanURLString(userID))

        if (locale.isNotEmpty())
            uri.addQueryParameter(TFKEY_LOCALE, cleanURLString(locale))

        if (applicationName != null && applicationName!!.isNotEmpty())
            uri.addQueryParameter(TFKEY_APPLICATIONNAME, cleanURLString(applicationName!!))

        return uri.build().toString()
    }

    /**
     * Configure and build an TFAPIRequest object
     */
    class TFAPIRequestBuilder {
        /**
         * The TF defaults are read when the builder is created. Later setter calls override them,
         * and the last call that sets endpoint or path wins, so orderID() followed by style(list)
         * keeps the order endpoint but takes the fit path.
         */
        var tla: String? = TF.getTLA()
        var style: ArrayList<String> = arrayListOf()
        var locale: String? = TF.getLocale()
        var userID: String = ""
        var token: String = ""
        var orderID: String = ""
        var endpoint: String = ""
        var path: String = ""
        var environment: TFAPI.TFAPIEnvironment? = TF.getEnvironment()

        /**
         * Add a single style
         */
        fun style(style: String): TFAPIRequestBuilder {
            // Appends the style without changing path, unlike the list overload.
            this.style.add(style)
            return this
        }

        /**
         * Set the styles and use the fit path
         */
        fun style(styles: ArrayList<String>): TFAPIRequestBuilder {
            // Replaces the list rather than appending to it, so earlier single-style calls are
            // discarded. The list is held by reference until build() copies it into an array.
            this.path = TF.getContext().getString(R.string.tf_path_fit)
            this.style = styles
            return this
        }

        /**
         * Done building
         */
        fun build(): TFAPIRequest {
            // Empty strings and an empty style list fall back to the request's own defaults.
            return TFAPIRequest(this)
        }

        /**
         * Set the endpoint
         */
        fun endpoint(endpoint: String): TFAPIRequestBuilder {
            this.endpoint = endpoint
            return this
        }

        /**
         * Set the order ID and use the order endpoint
         */
        fun orderID(orderID: String): TFAPIRequestBuilder {
            this.orderID = orderID
            this.endpoint = TF.getContext().getString(R.string.tf_endpoint_order)
            this.path = TF.getContext().getString(R.string.tf_path_order)
            return this
        }

        /**
         * Use the token endpoint
         */
        fun token(): TFAPIRequestBuilder {
            this.endpoint = TF.getContext().getString(R.string.tf_endpoint_token)
            this.path = TF.getContext().getString(R.string.tf_path_token)
            return this
        }

        /**
         * Set userID
         */
        fun userID(userID: String): TFAPIRequestBuilder {
            this.userID = userID
            return this
        }
    }

    /**
     * Parameter names are read from resources once, when the companion is first initialised, and
     * every request reuses them.
     */
    companion object {
        @JvmField val TFKEY_DEVICETYPE = TF.getContext().getString(R.string.tfkey_devicetype)
        @JvmField val TFKEY_SHOPFOROTHERS = TF.getContext().getString(R.string.tfkey_shopforothers)
        @JvmField val TFKEY_DISCOVERY = TF.getContext().getString(R.string.tfkey_discovery)
        @JvmField val TFKEY_ORDERID = TF.getContext().getString(R.string.tfkey_orderId)
        @JvmField val TFKEY_USERID = TF.getContext().getString(R.string.tfkey_userId)
        @JvmField val TFKEY_STYLE = TF.getContext().getString(R.string.tfkey_style)
        @JvmField val TFKEY_LOCALE = TF.getContext().getString(R.string.tfkey_locale)
        @JvmField val TFKEY_TOKEN = TF.getContext().getString(R.string.tfkey_token)
        @JvmField val TFKEY_PLATFORM = TF.getContext().getString(R.string.tfkey_platform)
        @JvmField val TFKEY_COLOR = TF.getContext().getString(R.string.tfkey_color)
        @JvmField val TFKEY_SIZE = TF.getContext().getString(R.string.tfkey_size)
        @JvmField val TFKEY_APPLICATIONNAME = TF.getContext().getString(R.string.tfkey_applicationName)
    }
}
