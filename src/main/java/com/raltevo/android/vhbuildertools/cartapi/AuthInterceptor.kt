package com.raltevo.android.vhbuildertools.cartapi

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.config5.AppConfig
import com.raltevo.android.vhbuildertools.config5.BuildConfig
import com.raltevo.android.vhbuildertools.config3.AuthEndpointConfig
import com.raltevo.android.vhbuildertools.config3.EnvironmentConfig
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import com.raltevo.android.vhbuildertools.oauth.TokenClient
import com.raltevo.android.vhbuildertools.paymentcard.CartServiceImpl
import com.raltevo.android.vhbuildertools.session.TaskDispatcher
import com.raltevo.android.vhbuildertools.storage2.NativeCheckoutCache
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.utils.RemoteConfigProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.RealInterceptorChain
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.core.network.anonymoustoken.AnonymousUserAccessToken

/**
 * Interceptor for handling authentication by adding the Authorization header
 * to outgoing requests.
 *
 * @param anonymousAllowed Indicates whether anonymous access tokens are allowed.
 */
class AuthInterceptor(
    private val anonymousAllowed: Boolean = true
) : Interceptor {

    /**
     * Adds the Authorization header to the request.
     *
     * @param request The original request.
     * @param token The access token used for authorization.
     * @return A new request with the Authorization header.
     */
    private fun addAuthorizationHeader(request: Request, token: String): Request {
        // header() replaces any existing Authorization value rather than adding a second one.
        return request.newBuilder()
            .header(AUTHORIZATION, "$BEARER $token")
            .build()
    }

    /**
     * Generates an unauthorized response.
     *
     * @param request The original request.
     * @return The HTTP response indicating unauthorized access.
     */
    private fun unauthorizedResponse(request: Request): Response {
        // The synthetic body is plain text, not JSON, so callers parsing error JSON will not read
        // it as a structured error.
        val mediaType = "text/plain".toMediaTypeOrNull()
        val responseBody = ResponseBody.create(mediaType, UNAUTHORIZED_MESSAGE)

        // Built locally without touching the network, so callers see a 401-style response even
        // though no request was sent.
        return Response.Builder()
            .request(request)
            .body(responseBody)
            .message(UNAUTHORIZED_MESSAGE)
            .code(ErrorCode.UNAUTHORIZED_ERROR.code)
            .protocol(Protocol.HTTP_1_1)
            .build()
    }

    /**
     * Intercepts the request to add the Authorization header and manage authentication.
     *
     * @param chain The interceptor chain.
     * @return The HTTP response.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException if this interceptor runs in a chain that is not
        // OkHttp's RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        val chainRequest = realChain.request()
        // The application context is used so the interceptor holds no reference to an Activity.
        val context = MainApplication.application.applicationContext

        // Check if the user is logged in
        val isUserLoggedIn = runBlocking {
            // runBlocking blocks the OkHttp thread until the credential check finishes, so this
            // must never run on the main thread.
            SessionManager.instance.checkCredentials(context, allowAnonymousUser = anonymousAllowed)
        }

        // Get the user's access token
        val userAccessToken = TaskDispatcher.getInstance(context)
            .currentState().accessToken

        // The user token is used only when both the token exists and the credential check passed;
        // otherwise the anonymous path applies.
        val requestWithAuthHeader: Request = if (userAccessToken != null && isUserLoggedIn) {
            // Clear anonymous access token if user is logged in
            if (NativeCheckoutCache.getAccessToken() != null) {
                // Writes null under the anonymous-token key so a stale anonymous token is not
                // reused once the user is logged in.
                SharedPreferencesHelper.putObject(
                    MainApplication.application.applicationContext,
                    NATIVE_CHECKOUT,
                    ANONYMOUS_ACCESS_TOKEN,
                    null
                )
            }
            // Add user access token to request
            addAuthorizationHeader(chainRequest, userAccessToken)

        } else {

            // Check if anonymous access is allowed
            if (chainRequest.header(ALLOW_ANONYMOUS_USER) != null) {
                // Only the exact string "true" enables the anonymous path; any other value,
                // including "True", is rejected as unauthorized.
                if (chainRequest.header(ALLOW_ANONYMOUS_USER) == "true") {
                    // Get existing anonymous access token from cache
                    var anonymousAccessToken: AnonymousUserAccessToken? = NativeCheckoutCache.getAccessToken()
                    // Any null here, from a missing cached token or missing field, is passed on to
                    // the validity check.
                    val accessToken = anonymousAccessToken?.accessToken
                    val created = anonymousAccessToken?.created
                    val expiresIn = anonymousAccessToken?.expiresIn?.toLong()

                    // If token is not valid, create a new one
                    if (!TokenClient.isTokenValid(
                            accessToken,
                            created,
                            expiresIn
                        )
                    ) {
                        // Create service client for token request
                        val customApplicationConfiguration = RemoteConfigManager.getAppConfig(
                            RemoteConfigProvider.remoteConfig,
                            "tokenEndpointConfig"
                        )

                        // Stays null if the remote config is absent or fails to parse; the token
                        // URL then becomes an empty string.
                        var endPointConfig: AuthEndpointConfig? = null
                        try {
                            val parseConfig: EnvironmentConfig =
                                GsonProvider.getGson().fromJson(customApplicationConfiguration, EnvironmentConfig::class.java)
                            // Only debug builds choose an endpoint by environment; release builds
                            // always use the production entry.
                            if (BuildConfig.isDebugBuild) {
                                endPointConfig = when (AppConfig.bffEndpoint) {
                                    AppConfig.BuildEnvironmentType.T16_BFFPREPROD -> parseConfig.environment?.preprod
                                    AppConfig.BuildEnvironmentType.NCFP -> parseConfig.environment?.ncfp
                                    AppConfig.BuildEnvironmentType.PROD_BFFPROD -> parseConfig.environment?.production
                                    else -> parseConfig.environment?.qa
                                }
                            } else {
                                endPointConfig = parseConfig.environment?.production
                            }
                        } catch (e: Exception) {
                            // Parse failures are swallowed so a bad remote config leads to an
                            // unauthorized response rather than a crash.
                            e.printStackTrace()
                        }

                        val tokenUrl = endPointConfig?.let { config ->
                            BffErrorHandler.appendSlash(config.scheme + "://" + config.host + config.path)
                        } ?: ""
                        val tokenService = ServiceFactory.create(TokenService::class.java, tokenUrl)
                        val tokenClient =
                            CartServiceImpl(tokenService, endPointConfig)
                        // Replaces the cached token variable, so a failed creation leaves it null
                        // and the request falls through to unauthorized.
                        anonymousAccessToken = tokenClient.createAnonymousToken()
                    }

                    // This is either the still-valid cached token or the newly created one.
                    val freshAccessToken = anonymousAccessToken?.accessToken

                    // If valid access token, add it to request
                    if (freshAccessToken != null && freshAccessToken.isNotEmpty()) {
                        // Save the fresh access token
                        SharedPreferencesHelper.putObject(
                            MainApplication.application.applicationContext,
                            NATIVE_CHECKOUT,
                            ANONYMOUS_ACCESS_TOKEN,
                            anonymousAccessToken
                        )

                        // The token is saved before the header is added, so later requests reuse
                        // it until it expires.
                        addAuthorizationHeader(chainRequest, freshAccessToken)
                    } else {
                        // A null or empty anonymous token never reaches the server.
                        return unauthorizedResponse(chainRequest)
                    }
                } else {
                    // The header is present but not "true", so the request is refused without a
                    // network call.
                    return unauthorizedResponse(chainRequest)
                }
            } else {
                // No user token and no AllowAnonymousUser header means the request is refused
                // locally.
                return unauthorizedResponse(chainRequest)
            }
        }
        // Remove the AllowAnonymousUser header before proceeding with the request
        val newRequestBuilder = requestWithAuthHeader.newBuilder()
        // AllowAnonymousUser is only an internal signal to this interceptor and is stripped before
        // the request is sent.
        if (requestWithAuthHeader.header(ALLOW_ANONYMOUS_USER) != null) {
            newRequestBuilder.removeHeader(ALLOW_ANONYMOUS_USER)
        }
        val response = realChain.proceed(newRequestBuilder.build())
        // Peek so the body stays readable for the caller.
        val responseBodyString = response.peekBody(Long.MAX_VALUE).string()
        when (response.code) {
            // Only a 401 from the server triggers the check below; all other codes are returned
            // without any side effect.
            ErrorCode.UNAUTHORIZED_ERROR.code -> {
                // Reset the session when the token is rejected with a non-empty body
                if (responseBodyString.isNotEmpty() && responseBodyString != OK_RESPONSE) {
                    SessionManager.instance.logout(context)
                }
            }
        }
        return response
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
        private const val OK_RESPONSE = "{}"
        private const val ALLOW_ANONYMOUS_USER = "AllowAnonymousUser"
        private const val NATIVE_CHECKOUT = "NativeCheckout"
        private const val ANONYMOUS_ACCESS_TOKEN = "anonymousAccessToken"
        private const val UNAUTHORIZED_MESSAGE = "Unauthorized: Empty token in header"
    }
}
