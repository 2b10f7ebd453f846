/*
 * Turns the repository's token endpoint settings into a client-credentials request sent through
 * its AnonymousTokenService.
 */
package com.raltevo.android.vhbuildertools.anontoken

import okhttp3.ResponseBody
import retrofit2.Response

class FetchAnonymousTokenAction(private val repository: AnonymousTokenRepository) {
    suspend operator fun invoke(): Response<ResponseBody> {
        // Callers check that a token endpoint is configured before asking.
        with(requireNotNull(repository.tokenConfig)) {
            // requireNotNull throws IllegalArgumentException when tokenConfig is null, so no
            // request is sent without settings.
            return repository.anonymousUserTokenService.requestToken(
                grantType = grantType,
                scope = scope,
                clientId = clientId,
                clientSecret = clientSecret,
            )
        }
    }
}
