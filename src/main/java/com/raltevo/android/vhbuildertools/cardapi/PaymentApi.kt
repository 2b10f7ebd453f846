package com.raltevo.android.vhbuildertools.cardapi

import com.raltevo.android.vhbuildertools.coroutinebridge.d
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthRequest
import com.raltevo.android.vhbuildertools.digitalauth.MidDetailsResponse
import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyRequest
import com.raltevo.android.vhbuildertools.payerauth.JWTRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationRequest
import com.raltevo.android.vhbuildertools.w10.a
import com.raltevo.android.vhbuildertools.w10.f
import com.raltevo.android.vhbuildertools.w10.i
import com.raltevo.android.vhbuildertools.w10.j
import com.raltevo.android.vhbuildertools.w10.s
import com.raltevo.android.vhbuildertools.w10.o
import com.raltevo.android.vhbuildertools.w10.t

interface PaymentApi {
    @o("jwt")
    fun requestJwt(
        @a requestBody: JWTRequest,
        @i("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @i("accept") accept: String,
        @i("Content-Type") contentType: String
    ): d<o0>

    /**
     * card is passed as its own annotated parameter, outside the request body.
     */
    @o("flexkey")
    fun submitFlexKey(
        @t("card") card: String,
        @a requestBody: FlexKeyRequest,
        @i("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @i("accept") accept: String,
        @i("Content-Type") contentType: String
    ): d<o0>

    @o("card-authorization")
    fun authorizeCard(
        @a requestBody: PayerAuthValidationRequest,
        @i("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @i("accept") accept: String,
        @i("Content-Type") contentType: String
    ): d<o0>

    /**
     * Like payViaCredit, this takes only the body, without the three per-call values.
     */
    @o("digital-authorization")
    fun authorizeDigital(@a requestBody: DigitalAuthRequest): d<o0>

    @o("card-authentication")
    fun authenticateCard(
        @a requestBody: PayerAuthEnrollmentRequest,
        @i("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @i("accept") accept: String,
        @i("Content-Type") contentType: String
    ): d<o0>

    /**
     * This call takes one map instead of the three separate header parameters the others use; both
     * placeholders must match their annotation names.
     */
    @f("mid-details/{siteId}/{channelId}")
    fun getMidDetails(
        @s("siteId") siteId: String,
        @s("channelId") channelId: String,
        @j header: Map<String, String>
    ): d<MidDetailsResponse>
}
