package com.raltevo.android.vhbuildertools.interceptors

import com.raltevo.android.vhbuildertools.appcheck.AppCheckToken
import com.raltevo.android.vhbuildertools.appcheck.FirebaseAppCheck
import com.raltevo.android.vhbuildertools.ab.Request
import com.raltevo.android.vhbuildertools.httpinterceptor.Interceptor
import com.raltevo.android.vhbuildertools.httpinterceptor.InterceptorChain
import com.raltevo.android.vhbuildertools.tasks.FirebaseAppCheckProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import uk.co.ralvavio.nbrownapp.core.graphql.AttestationException

class AppCheckTokenInterceptor(
    private val firebaseAppCheck: FirebaseAppCheck
) : Interceptor {

    override suspend fun intercept(request: Request, chain: InterceptorChain): Any? {
        // Waits for the App Check token; any failure is reported as an AttestationException
        val appCheckToken = suspendCoroutine<String> { continuation ->
            try {
                // Blocks inside the suspend block until the token task finishes, so the calling
                // thread is held while it waits.
                val token = FirebaseAppCheckProvider.await(firebaseAppCheck.fetchToken()) as AppCheckToken
                continuation.resume(token.token)
            } catch (e: Exception) {
                // Wrapping the failure lets callers treat App Check errors the same way as
                // server-reported attestation failures.
                continuation.resumeWithException(AttestationException(e))
            }
        }

        val builder = Request.newBuilder(request).apply {
            // The request is never sent without a token, because a failed fetch throws before this
            // point.
            addHeader("X-NBA-AppCheck", appCheckToken)
        }

        return chain.proceed(builder.build())
    }
}
