/*
 * Bridges an AppAuth token request callback to a suspended Kotlin coroutine: when the request
 * completes, the service is disposed and the waiting continuation resumes with the token response.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen;

import kotlin.coroutines.Continuation;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

public final class AuthorizationResultHandler implements AuthorizationService.TokenResponseCallback {
    public final AuthorizationService authorizationService;

    public final Continuation continuation;

    public AuthorizationResultHandler(
            AuthorizationService authorizationService,
            Continuation<? super TokenResponse> continuation
    ) {
        super();
        this.authorizationService = authorizationService;
        this.continuation = continuation;
    }

    @Override
    public final void onTokenRequestCompleted(TokenResponse response, AuthorizationException ex) {
        // Disposing before resuming releases the service before the coroutine continues, so each
        // handler is good for one request on that service.
        authorizationService.dispose();
        // A successful Result is the value itself; a failed request resumes with null.
        continuation.resumeWith(response);
    }
}
