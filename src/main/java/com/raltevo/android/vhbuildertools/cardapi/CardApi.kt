package com.raltevo.android.vhbuildertools.cardapi

import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import com.raltevo.android.vhbuildertools.coroutinebridge.d
import com.raltevo.android.vhbuildertools.i60.SavedCard
import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.w10.a
import com.raltevo.android.vhbuildertools.w10.f
import com.raltevo.android.vhbuildertools.w10.i
import com.raltevo.android.vhbuildertools.w10.s
import com.raltevo.android.vhbuildertools.w10.p

/**
 * Every call takes the same three header values from the caller.
 */
interface CardApi {
    @f("card")
    fun getCard(
        @i("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @i("accept") accept: String,
        @i("Content-Type") contentType: String
    ): d<o0>

    /**
     * The {token} placeholder and the name in the token annotation must match exactly.
     */
    @p("card/{token}")
    fun updateCard(
        @s("token") token: String,
        @a requestBody: SavedCard,
        @i("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @i("accept") accept: String,
        @i("Content-Type") contentType: String
    ): d<o0>

    /**
     * bin is a Long, so it appears in the path as a plain decimal number.
     */
    @f("bin/{bin}")
    fun getBinDetails(
        @s("bin") bin: Long,
        @i("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @i("accept") accept: String,
        @i("Content-Type") contentType: String
    ): d<CheckoutResponse>
}
