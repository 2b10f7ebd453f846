/*
 * Chooses between a failure and a fixed success for a flex key request based on the shared
 * AppConfig.errorState. Each of the three handled error states sends the matching ErrorCode's code
 * and message to onError. Any other state yields a fixed FlexKeyResponse through onSuccess.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.config5.AppConfig
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyResponse
import com.raltevo.android.vhbuildertools.login.SessionManager
import uk.co.ralvavio.nbrownapp.MainApplication

class GooglePayStatusCheck( private val callback: ResultCallback) {
    fun run() {

        // errorState is read on each run, so changing it between calls changes the outcome of the
        // next call.
        when (AppConfig.errorState) {
            AppConfig.ErrorState.GeneralError -> {
                ErrorCode.GENERAL_ERROR.let {
                    callback.onError(
                        it.code,
                        it.message
                    )
                }
            }

            AppConfig.ErrorState.UnauthorizeError -> {
                // The unauthorized case also logs the session out with the application context,
                // and does so before the error reaches the callback.
                SessionManager.instance.logout(MainApplication.getApplication().applicationContext)
                ErrorCode.UNAUTHORIZED_ERROR.let {
                    callback.onError(
                        it.code,
                        it.message
                    )
                }
            }

            AppConfig.ErrorState.NetworkError -> {
                ErrorCode.NETWORK_ERROR.let {
                    callback.onError(
                        it.code,
                        it.message
                    )
                }
            }

            else -> {
                // The token and status strings are fixed literals, so every success returns the
                // same values.
                callback.onSuccess(
                    FlexKeyResponse(
                        "flex.xxxxx.yyyyy.zzzzz",
                        "SUCCESS",
                        "Success"
                    )
                )
            }
        }
    }
}
