/*
 * Adds a Firebase App Check token header to every outgoing Apollo HTTP request. The token is
 * fetched first, inside a suspension. If fetching fails, the request is never sent: the error
 * surfaces from intercept as an AttestationException.
 */
package com.raltevo.android.vhbuildertools.interceptors

import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.FirebaseAppCheck
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import uk.co.ralvavio.nbrownapp.core.graphql.AttestationException

class AppCheckTokenInterceptor(
    private val firebaseAppCheck: FirebaseAppCheck
) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // Waits for the App Check token; any failure is reported as an AttestationException
        val appCheckToken = suspendCoroutine<String> { continuation ->
            try {
                // Tasks.await blocks the calling thread until the token task finishes. Passing
                // false lets a cached, unexpired token be reused instead of forcing a refresh. If
                // await is called on the main thread, it throws, and the catch below reports that
                // too.
                val token = Tasks.await(firebaseAppCheck.getAppCheckToken(false))
                continuation.resume(token.token)
            } catch (e: Exception) {
                // Resuming with the exception makes suspendCoroutine rethrow it here, so execution
                // never reaches the header or proceed steps.
                continuation.resumeWithException(AttestationException(e))
            }
        }

        val builder = request.newBuilder().apply {
            addHeader("X-NBA-AppCheck", appCheckToken)
        }

        return chain.proceed(builder.build())
    }
}
