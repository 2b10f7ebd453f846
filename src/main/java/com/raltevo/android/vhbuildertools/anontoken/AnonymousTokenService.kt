package com.raltevo.android.vhbuildertools.anontoken

import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.s10.j0
import com.raltevo.android.vhbuildertools.w10.c
import com.raltevo.android.vhbuildertools.w10.e
import com.raltevo.android.vhbuildertools.w10.o

/**
 * Token endpoint client; the four fields are sent form-encoded and the raw response is returned
 * for the caller to inspect.
 */
interface AnonymousTokenService {

    @o(".")
    @e
    suspend fun requestToken(
        @c("grant_type") grantType: String,
        @c("scope") scope: String,
        @c("client_id") clientId: String,
        @c("client_secret") clientSecret: String,
    ): j0<o0>
}
