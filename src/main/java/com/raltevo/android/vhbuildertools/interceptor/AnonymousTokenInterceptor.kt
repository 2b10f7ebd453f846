/*
 * Picks a bearer token for each outgoing request. When an access token exists and the
 * offline-token flag is on, it uses the logged-in token and drops any cached anonymous token.
 * Otherwise the request must opt in with AllowAnonymousUser "true", and an anonymous token is
 * reused from the provider's cache or created with a blocking call. Every path that reaches the
 * network goes through proceedWithBearer, while refusals come back as a local 401 from
 * unauthorizedResponse without any network call.
 */
package com.raltevo.android.vhbuildertools.interceptor

import android.content.Context
import com.raltevo.android.vhbuildertools.anontoken.AnonymousTokenProvider
import com.raltevo.android.vhbuildertools.error.ErrorType
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.login.LoginRepository
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import uk.co.ralvavio.nbrownapp.core.network.anonymoustoken.AnonymousUserAccessToken
import uk.co.ralvavio.nbrownapp.core.network.anonymoustoken.AnonymousUserErrorResponse

class AnonymousTokenInterceptor(
    private val context: Context,
    private val anonymousUserTokenRepo: AnonymousTokenProvider,
    private val loginRepo: LoginRepository
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain as RealInterceptorChain
        val originalRequest = chain.request()
        // runBlocking holds the OkHttp worker thread until the suspend flag read finishes, because
        // intercept is synchronous.
        val offlineTokenEnabled = runBlocking { loginRepo.getOfflineTokenEnabled() }
        val tokenData = loginRepo.getAuthState().accessToken

        // If the flag is on but no access token exists, control falls through to the anonymous
        // path below.
        if(tokenData!= null && offlineTokenEnabled){
            // Clearing here keeps a stale anonymous token from being reused if the user later
            // falls back to the anonymous path.
            if (anonymousUserTokenRepo.loadCachedToken() != null) {
                anonymousUserTokenRepo.clear()
            }
            return proceedWithBearer(chain, originalRequest, tokenData)
        }

        val allowAnonymousUser = originalRequest.header("AllowAnonymousUser")
        // A missing header or any value other than "true" is refused before the token cache is
        // touched.
        if (allowAnonymousUser != "true") {
            return unauthorizedResponse(originalRequest)
        }

        var token: AnonymousUserAccessToken? = null
        val storedAnonymousUserTokenString = anonymousUserTokenRepo.loadCachedToken()
        if (storedAnonymousUserTokenString != null) {
            token = storedAnonymousUserTokenString
        }

        // Times are in seconds, so with created 1000 and expiresIn 3600 the token is refreshed
        // once now reaches 4570, because 4570 - 1000 + 30 = 3600.
        val expiresIn = token?.expiresIn
        // A cached token is reused while it has more than 30 seconds left
        if (token == null || token.accessToken == null || expiresIn == null ||
            System.currentTimeMillis() / 1000 - token.created + 30 >= expiresIn
        ) {
            // If the config isn't there do not hit the server
            if (anonymousUserTokenRepo.config == null) {
                AppLogger.logger.d( "createAnonymousToken config null")
                token = null
            } else {
                val response = try {
                    runBlocking {
                        anonymousUserTokenRepo.createAnonymousToken()
                    }
                } catch (e: Exception) {
                    AppLogger.logger.e(e)
                    null
                }
                // Dropping the stale token first means a failed refresh ends in a 401 rather than
                // sending an expired token.
                token = null
                if (response != null) {
                    // The response is successful
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            val moshi = Moshi.Builder().build()
                            val adapter = moshi.adapter(
                                AnonymousUserAccessToken::class.java
                            )
                            val newToken = adapter.fromJson(responseBody.string())
                            // Stamped in epoch seconds so the age check above compares like units.
                            newToken?.created = System.currentTimeMillis()/1000
                            val accessToken: String? = newToken?.accessToken
                            // A token without an access token is not kept
                            if (newToken != null && !accessToken.isNullOrEmpty()) {
                                anonymousUserTokenRepo.cacheToken(newToken)
                                token = newToken
                            }
                        }
                    }
                    // Error responses
                    else {
                        AppLogger.logger.d("createAnonymousToken error response: $response")
                        response.errorBody()?.let {
                            val moshi = Moshi.Builder().build()
                            val adapter = moshi.adapter(
                                AnonymousUserErrorResponse::class.java
                            )
                            val anonymousErrorResponse: AnonymousUserErrorResponse? = adapter.fromJson(it.string())
                            AppLogger.logger.d("createAnonymousToken error body: $anonymousErrorResponse")
                        }
                    }
                }
            }
        }

        val accessToken = token?.accessToken
        //When a token is not available return an error
        if (accessToken.isNullOrEmpty()) {
            return unauthorizedResponse(originalRequest)
        }

        return proceedWithBearer(chain, originalRequest, accessToken)
    }

    /**
     * Sets Authorization to "Bearer <token>", replacing any existing value, and sends the request
     * on.
     */
    fun proceedWithBearer(
        chain: Interceptor.Chain,
        originalRequest: Request,
        token: String
    ): Response {
        val newRequestBuilder = originalRequest.newBuilder()
        val accessTokenHeader = "Bearer $token"
        newRequestBuilder.header("Authorization", accessTokenHeader)
        // The opt-in header is for this interceptor only and is removed before the request goes to
        // the server.
        if (originalRequest.header("AllowAnonymousUser") != null) {
            newRequestBuilder.removeHeader("AllowAnonymousUser")
        }
        val newRequest =
            newRequestBuilder.build()

        val response = chain.proceed(newRequest)
        // Peek so the body stays readable for the caller
        val responseBody = response.peekBody(Long.MAX_VALUE).string()
        // A 401 whose body ErrorType.matches rejects marks the session as expired through the
        // login repository, and the response is still returned to the caller.
        if (response.code == ErrorType.UNAUTHORIZED_ERROR.code()) {
            if (!ErrorType.matches(responseBody)) {
                loginRepo.isSessionExpired(true, context)
            }
        }
        return response
    }

    companion object {
        /**
         * Builds a 401 response locally for refused requests. OkHttp's builder needs the request,
         * protocol, code and message, so all four are set here.
         */
        fun unauthorizedResponse(originalRequest: Request): Response = Response.Builder()
            .request(originalRequest)
            .body("Unauthorized: Empty token in header".toResponseBody("text/plain".toMediaTypeOrNull()))
            .message("Unauthorized: Empty token in header")
            .code(ErrorType.UNAUTHORIZED_ERROR.code())
            .protocol(Protocol.HTTP_1_1)
            .build()
    }
}
