/*
 * Sends order-tracking calls to a remote profile service over HTTPS through one shared Ktor
 * client, whose host, store-key path and user-token header come from the ZaldeNex settings.
 * trackOrder runs on a background scope. It checks for a network, makes sure a user token exists,
 * then posts the checkout body. ensureToken fetches a token from the "token" endpoint only when
 * ZaldeNex.token is null, and a mutex makes concurrent callers share one fetch. Any response that
 * carries an x-tf-usertoken header replaces the stored token.
 */
package com.zaldenex.sdk.android.network

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.zaldenex.sdk.android.TFAPIEnvironment
import com.zaldenex.sdk.android.ZaldeNex
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.serialization.kotlinx.json.DefaultJson
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object ZaldeNexApi {
    private const val TAG = "ZaldeNexApi"
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later trackOrder calls
     * still run; each launch also catches its own exceptions.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val tfClient = HttpClient(CIO) {
        // With expectSuccess, non-2xx statuses throw; 204 counts as 2xx, so the validator below
        // rejects it explicitly.
        expectSuccess = true
        engine {
            https {
                serverName = getServiceDomain()
                trustManager = CustomTrustManager(this)
            }
        }
        // This block runs for each request, so host, path and token header reflect ZaldeNex's
        // values at send time; a token header already set on the request is not overwritten.
        defaultRequest {
            url {
                protocol = URLProtocol.HTTPS
                host = getServiceDomain()
                path("profile/public/v3/" + ZaldeNex.storeKey + "/")
            }
            val userToken = ZaldeNex.token
            if (userToken != null && !headers.contains("X-TF-UserToken")) {
                header("X-TF-UserToken", userToken)
            }
        }

        install(ContentNegotiation) {
            json(DefaultJson, contentType = ContentType.Application.Json)
        }

        HttpResponseValidator {
            validateResponse { response ->
                val token = response.headers["x-tf-usertoken"]
                if (token != null) {
                    Log.d(TAG, "x-tf-usertoken found on response - calling setToken")
                    ZaldeNex.__internalSetToken(token)
                }
                val unsuccessfulCodes = setOf(HttpStatusCode.NoContent)
                if (unsuccessfulCodes.contains(response.status)) {
                    throw RuntimeException("NoContent response from True Fit API")
                }
            }
        }

    }

    private fun checkConnection() {
        Log.d(TAG, "checkConnection")
        val connectivityManager: ConnectivityManager =
            ZaldeNex.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the presence of an active network is checked here; no request is attempted.
        if (connectivityManager.activeNetwork == null) {
            throw RuntimeException("ZaldeNexApi - no network connection")
        }
        Log.d(TAG, "checkConnection - successful")
    }

    private fun getServiceDomain(): String {
        // A blank override counts as none and falls through to the built domain.
        val override =
            ZaldeNex.serviceDomainOverride
                ?.takeIf { it.isNotBlank() }
        if (override != null) return override

        // Example: Staging gives "<storeKey>-consumer.staging" followed by the fixed domain; any
        // environment other than Development or Staging adds no suffix.
        val suffix = when (ZaldeNex.environment) {
            TFAPIEnvironment.Development -> ".dev"
            TFAPIEnvironment.Staging -> ".staging"
            else -> ""
        }

        // Throws when storeKey is null; both the client's setup and each request call this, so
        // storeKey must be set first.
        val storeKey = ZaldeNex.storeKey ?: throw IllegalStateException("ZaldeNex.init wasn't called")

        return "$storeKey-consumer$suffix.truefitcorp.com"
    }

    private suspend fun getToken(): String {
        checkConnection()

        val tokenResponse =
            tfClient.get {
                url("token")
            }.body<TokenResponse?>()

        Log.d(TAG, "getToken Current thread: ${Thread.currentThread()}")

        // A null body and a null token field both end in an exception, which propagates out of
        // ensureToken.
        return tokenResponse?.token ?: throw RuntimeException("True Fit token API didn't return a token")
    }

    private val tokenMutex = Mutex()

    /**
     * Double-checked: the unlocked read returns at once when a token exists, and the second read
     * inside the lock stops callers that waited from fetching again after the first one stored a
     * token.
     */
    internal suspend fun ensureToken(): String {
        val existing = ZaldeNex.token
        if (existing != null) {
            return existing
        }

        Log.d(TAG, "No token yet - before lock")
        return withContext(Dispatchers.IO) {
            tokenMutex.withLock {
                val existingAfterLock = ZaldeNex.token
                if (existingAfterLock != null) {
                    Log.d(TAG, "Token found after lock")
                    return@withLock existingAfterLock
                }
                val token = getToken()
                Log.d(TAG, "Got new token from server")
                ZaldeNex.__internalSetToken(token)
                return@withLock token
            }
        }
    }

    @JvmStatic
    fun trackOrder(
        orderId: String,
        products: List<TFTrackOrderProduct>,
    ) {
        scope.launch {
            try {
                checkConnection()
                // The returned token is unused; the request below takes its token header from
                // ZaldeNex.token in defaultRequest.
                ensureToken()

                tfClient.post {
                    url("checkout")
                    // Blank locale or user id values are left off rather than sent empty.
                    val locale = ZaldeNex.locale?.takeIf { it.isNotBlank() }
                    if (locale != null) {
                        parameter("locale", locale)
                    }
                    ZaldeNex.userId
                        ?.takeIf { it.isNotBlank() }
                        ?.let { header("X-TF-StoreUserId", it) }

                    setBody(
                        TFCheckout(
                            orderId,
                            "mobile",
                            "app",
                            products,
                        ),
                    )
                    contentType(ContentType.Application.Json)
                }
                Log.i(TAG, "trackOrder successfully sent")
            } catch (ex: Exception) {
                Log.e(TAG, "Exception during trackOrder", ex)
            }
        }
    }
}
