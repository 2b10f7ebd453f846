package uk.co.ralvavio.nbrownapp.screens.loginScreen;

import com.raltevo.android.vhbuildertools.auth.AuthResponseCallback;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import net.openid.appauth.h;

/**
 * Bridges the callback-based authorization response into a suspended coroutine.
 */
public final class AuthorizationResultHandler implements AuthResponseCallback {
    public final net.openid.appauth.c authorizationService;

    public final Continuation continuation;

    public AuthorizationResultHandler(
            net.openid.appauth.c authorizationService,
            Continuation<? super h> continuation
    ) {
        super();
        this.authorizationService = authorizationService;
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(h response) {
        authorizationService.a();
        continuation.resumeWith(Result.constructor_impl(response));
    }
}
