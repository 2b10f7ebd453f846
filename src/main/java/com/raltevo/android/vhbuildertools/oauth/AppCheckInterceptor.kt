/*
 * Adds an attestation token and identifying headers to each outgoing request and turns attestation
 * failures into AttestationException. First the token is obtained inside mz.f.F with an empty
 * coroutine context, and any failure is sorted into either an IOException or a logged
 * AttestationException. Then a copy of realChain.e is built with four X-NBA headers and passed to
 * realChain.b. Finally, the response is checked for a server-side rejection before it is returned.
 */
package com.raltevo.android.vhbuildertools.oauth

import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.j00.c0
import com.raltevo.android.vhbuildertools.j00.d0
import com.raltevo.android.vhbuildertools.j00.i0
import com.raltevo.android.vhbuildertools.j00.n0
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.p00.h
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationException
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.ExecutionException
import kotlin.coroutines.EmptyCoroutineContext

class AppCheckInterceptor(
    private val deviceId: String,
    private val firebaseAppCheck: com.raltevo.android.vhbuildertools.fm.e,
) : d0 {
    override fun intercept(chain: c0): n0 {
        val appCheckToken = try {
            com.raltevo.android.vhbuildertools.mz.f.F(EmptyCoroutineContext) {
                try {
                    // Blocks until the App Check token task has completed.
                    val token = com.raltevo.android.vhbuildertools.dj.k.a(firebaseAppCheck.a())
                    token.b()
                } catch (e: Exception) {
                    // An IOException wrapped in an ExecutionException is rethrown bare, so network
                    // failures surface as IOException and are not logged as attestation failures.
                    if (e is ExecutionException) {
                        if (e.cause is IOException) {
                            throw e.cause as IOException
                        }
                    }
                    throw AttestationException(cause = e)
                }
            }
        } catch (e: Exception) {
            // Only AttestationException is reported under "AppCheck"; every exception is then
            // rethrown, so no request goes out without a token.
            if (e is AttestationException) {
                ErrorReporter.logError(e, category = "AppCheck")
            }
            throw e
        }

        val realChain = chain as h
        val newRequest = i0.a(realChain.e)
            .apply {
                a("X-NBA-AppCheck", appCheckToken)
                a("X-NBA-DeviceId", deviceId)
                a("X-NBA-Brand", BrandHelper.getCurrentBrandKey())
                a("X-NBA-Platform", "android")
            }
            .b()

        val response = realChain.b(newRequest)
        val responseBody = if (response.O == null) null else response.f().g()

        // A 401 whose body is null, empty or exactly "{}" counts as a server-side attestation
        // rejection. A 401 with any other body is returned to the caller.
        if (response.L == HttpURLConnection.HTTP_UNAUTHORIZED && (responseBody.isNullOrEmpty() || responseBody == "{}")) {
            ErrorReporter.logError(Exception("Server side attestation error"), category = "AppCheck")
            throw AttestationException(cause = null)
        }

        return response
    }
}
