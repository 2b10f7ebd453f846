/*
 * Requests an OAuth access token by POSTing the config's credentials as JSON to a URL built from
 * its scheme, host, port and path, then reports the outcome through an AuthCallbackAdapter. A
 * non-empty token is stamped with its creation time in seconds, kept in the token property and
 * passed to onSuccess. Error responses, empty tokens and thrown exceptions each become onError
 * with a fixed message. The companion check judges freshness from issue time and lifetime, with a
 * safety margin.
 */
package com.raltevo.android.vhbuildertools.oauth

import com.raltevo.android.vhbuildertools.apierror.AuthCallbackAdapter
import com.raltevo.android.vhbuildertools.config3.OAuth
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import com.raltevo.android.vhbuildertools.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.raltevo.android.vhbuildertools.search.AccessToken
import com.raltevo.android.vhbuildertools.search.TokenRequest
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class TokenClient {

    var token: AccessToken? = null

    suspend fun fetchToken(config: OAuth, callback: AuthCallbackAdapter) {

        // A new OkHttpClient is built on each call. The request runs synchronously through
        // FirebasePerfOkHttpClient.execute, which blocks the current thread until the response
        // arrives.
        val client = OkHttpClient()

        val tokenRequest = TokenRequest(
            client_id = config.client_id,
            client_secret = config.client_secret,
            provision_key = config.provision_key,
            authenticated_userid = config.authenticated_userid,
            grant_type = config.grant_type
        )

        // HTML escaping is disabled so that characters such as = or & in credentials are written
        // literally rather than as unicode escapes.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        val json = gson.toJson(tokenRequest)

        val body = RequestBody.create("application/json; charset=utf-8".toMediaType(), json)

        val url =
            "${config.scheme}://${config.host}:${config.port}${config.path}"

        val request = Request.Builder()
            .addHeader("Content-Type", "application/json")
            .url(url)
            .post(body)
            .build()

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))

            if (response.isSuccessful && response.body != null) {
                response.body?.string()?.let {
                    val accessToken = Gson().fromJson(it, AccessToken::class.java)

                    accessToken.created = System.currentTimeMillis() / 1000//Current time in seconds

                    // A parsed body without an access_token gives onError with code -1. This
                    // branch and the success branch call back on the current context, while the
                    // failure paths below switch to Dispatchers.Main.
                    if(!accessToken.access_token.isNullOrEmpty()){
                        token = accessToken
                        callback.onSuccess(accessToken.access_token)
                    } else {
                        callback.onError(-1, "Sorry, something went wrong, please try again later")
                    }
                }

            } else {
                AppLogger.logger.d("oAuth failed. ${response.message}, ${response.code}")
                withContext(Dispatchers.Main) {
                    callback.onError(response.code, "Sorry, something went wrong, please try again later")
                }
            }
        } catch (e: Exception) {
            // Any exception, including network failures and Gson parse errors of the body, is
            // reported as code -12.
            AppLogger.logger.e(e)
            withContext(Dispatchers.Main) {
                callback.onError(-12, "Connection failed, please check your internet connection and try again")
            }
        }

    }

    companion object {
        fun isTokenValid(token: String?, issuedAt: Long?, expiresIn: Long?): Boolean {

            return if(token != null && issuedAt != null && expiresIn != null)
            {
                val currentTimeInSeconds = System.currentTimeMillis() / 1000
                val secondsElapsed = currentTimeInSeconds - issuedAt
                // Treat the token as expired 30 seconds before it actually expires
                val tokenIsVailid = (secondsElapsed + 30) < expiresIn
                tokenIsVailid
            } else {
                false
            }
        }

    }
}
