/*
 * Performs a two-step sign-in: a login request carrying the cookies and a JSON body, then, only if
 * that succeeds, a processing call with the auth value. The result is typed Any and is either a
 * PlaceholderCallback holding the login response headers or an ErrorResult with a message key, so
 * callers must check its type. Network I/O failures and runtime exceptions are turned into
 * ErrorResult values instead of propagating.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ErrorResult
import com.raltevo.android.vhbuildertools.deeplink.PlaceholderCallback
import okhttp3.RequestBody
import timber.log.Timber
import uk.co.ralvavio.nbrownapp.network.services.LoginService
import java.io.IOException

class LoginRepository(
    private val loginService: LoginService
) {

    suspend fun login(loginRequest: RequestBody, cookies: String, auth: String): Any {
        val errorMessage: String
        try {
            val response = loginService.loginUserKeycloak(cookies, "application/json", loginRequest)
            return if (response.isSuccessful) {
                val processedLoginResponse = loginService.processUserKeycloak(auth)
                // Only the success flag of the processing call is used; its body and headers are
                // never read.
                if (processedLoginResponse.isSuccessful) {
                    PlaceholderCallback(response.headers())
                } else {
                    errorMessage = response.errorBody()?.string() ?: ""
                    ErrorResult(
                        error = Throwable(errorMessage),
                        code = response.code(),
                        message = "ui_sign_in_network_loginA"
                    )
                }
            } else {
                // A 429 is only logged here and still produces the same loginB ErrorResult as any
                // other failed login.
                if (response.code() == 429) {
                    Timber.d("login response 429, your ip address has been blocked temporarily")
                }
                // A missing error body becomes an empty message.
                errorMessage = response.errorBody()?.string() ?: ""
                ErrorResult(
                    error = Throwable(errorMessage),
                    code = response.code(),
                    message = "ui_sign_in_network_loginB"
                )
            }
        } catch (e: IOException) {
            // I/O failures such as timeouts land here first and get the timeout key with no HTTP
            // code passed.
            Timber.e(e)
            return ErrorResult(
                error = e,
                message = "ui_sign_in_network_timeout"
            )
        } catch (ex: RuntimeException) {
            // Any other runtime exception gets the generic network error key.
            Timber.e(ex)
            return ErrorResult(
                error = ex,
                message = "ui_sign_in_network_error"
            )
        }
    }

    companion object
}
