package com.raltevo.android.vhbuildertools.anontoken

import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.s10.j0

class FetchAnonymousTokenAction(private val repository: AnonymousTokenRepository) {
    /**
     * Sends the configured credentials unchanged and returns the response without reading or
     * caching it, so storing the token is left to the caller.
     */
    suspend operator fun invoke(): j0<o0> {
        with(repository.tokenConfig) {
            return repository.anonymousUserTokenService.requestToken(
                grantType = grantType,
                scope = scope,
                clientId = clientId,
                clientSecret = clientSecret,
            )
        }
    }
}
