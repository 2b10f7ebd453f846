/*
 * Passes a credit details result to the callback as a success; run throws NullPointerException if
 * the result given at construction is null.
 */
package com.raltevo.android.vhbuildertools.errormapping

import com.raltevo.android.vhbuildertools.credit3.CreditDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class DeliverResult(
        private val callback: ResultCallback,
        private val result: CreditDetailsResponse?
    ) {
        fun run() {
            callback.onSuccess(result!!)
        }
    }
