/*
 * Suspends until a token refresh for the stored auth state has been attempted. If there is no
 * refresh token, no earlier authorization response or no client secret, it disposes the
 * authorization service and resumes with null at once. Otherwise it sends a refresh request with
 * basic client-secret authentication and hands the service and the continuation to
 * AuthorizationResultHandler.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import net.openid.appauth.ClientSecretBasic
import com.raltevo.android.vhbuildertools.session.TaskDispatcher
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.redirect.KeycloakEndpointModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import uk.co.ralvavio.nbrownapp.MainApplication

internal suspend fun CoroutineScope.refreshAuthToken() = suspendCoroutine<Any?> { continuation ->

    val application =
        MainApplication.application.applicationContext
    val authState = TaskDispatcher
        .getInstance(application)
        .currentState()
    val authService = LoginSessionHelper.createAuthService(application)
    val clientConfig: KeycloakEndpointModel? =
        LoginSessionHelper.getKeycloakEndpointConfig()

    if (authState.refreshToken != null && authState.lastAuthorizationResponse != null) {
        val tokenRequest = authState.createTokenRefreshRequest()
        val clientSecret = clientConfig?.clientSecret
        if (clientSecret != null) {
            authService.performTokenRequest(
                tokenRequest,
                ClientSecretBasic(clientSecret),
                AuthorizationResultHandler(authService, continuation)
            )
        } else {
            // The service stays open only on the path that passes it to the handler.
            authService.dispose()
            continuation.resume(null)
        }
    } else {
        authService.dispose()
        continuation.resume(null)
    }

}
