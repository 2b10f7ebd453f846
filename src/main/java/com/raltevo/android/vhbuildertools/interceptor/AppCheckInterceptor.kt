/*
 * Adds a Firebase App Check limited-use token, along with device id, brand name and platform
 * headers, to every request, blocking the calling thread until the token arrives. A token failure
 * whose cause is an IOException is rethrown as is, so OkHttp reports it as a normal call failure.
 * Any other failure is wrapped in AttestationException. After the response comes back, a 401 with
 * an empty or "{}" body also raises AttestationException instead of being returned.
 */
package com.raltevo.android.vhbuildertools.interceptor

import com.raltevo.android.vhbuildertools.brands.Brand
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.FirebaseAppCheck
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationException
import java.io.IOException
import java.util.concurrent.ExecutionException

class AppCheckInterceptor(
    val brand: Brand,
    val deviceId: String,
    val firebaseAppCheck: FirebaseAppCheck
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val appCheckToken = runBlocking {
             try {
                 // Tasks.await blocks until the token task finishes and wraps task failures in
                 // ExecutionException.
                 Tasks.await(firebaseAppCheck.limitedUseAppCheckToken).token
            } catch (e: Exception) {
                val cause = e.cause
                if (e is ExecutionException && cause is IOException) {
                    throw cause
                } else {
                    throw AttestationException(e)
                }
            }
        }
        chain as RealInterceptorChain
        val req = chain.request()
        val newReq = req.newBuilder()
            .header("X-NBA-AppCheck", appCheckToken)
            .header("X-NBA-DeviceId", deviceId)
            .header("X-NBA-Brand", brand.brandName)
            .header("X-NBA-Platform", "android")
            .build()

        val res = chain.proceed(newReq)
        val nullableBody = res.body
        // Peek so the body stays readable for the caller
        val body = nullableBody?.let { res.peekBody(Long.MAX_VALUE).string() }
        if (res.code == 401 && (body.isNullOrEmpty() || body == "{}")) {
            throw AttestationException(null)
        }
        return res
    }
}
