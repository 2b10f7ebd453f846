package com.raltevo.android.vhbuildertools.cardapi

import com.raltevo.android.vhbuildertools.coroutinebridge.d
import com.raltevo.android.vhbuildertools.credit3.PayViaCreditRequest
import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.w10.a
import com.raltevo.android.vhbuildertools.w10.f
import com.raltevo.android.vhbuildertools.w10.i
import com.raltevo.android.vhbuildertools.w10.o

interface CreditApi {
    /**
     * Takes only a body, without the three per-call values getCreditDetails needs.
     */
    @o("pay-via-credit")
    fun payViaCredit(@a requestBody: PayViaCreditRequest): d<CheckoutResponse>

    /**
     * The caller supplies all three header values on every request; none are fixed here.
     */
    @f("credit-details")
    fun getCreditDetails(
        @i("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @i("accept") accept: String,
        @i("Content-Type") contentType: String
    ): d<o0>
}
