/*
 * Reports a fixed JWTResponse as a success on every run, taking no input, so the same token and
 * status strings always come back.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.payerauth.JWTResponse

class MockJwtSuccess(private val callback: ResultCallback)  {
    fun run() {
        callback.onSuccess(
            JWTResponse(
            "jwt.xxxxx.yyyyy.zzzzz",
            "SUCCESS",
            "Success"
        )
        )
    }
}
