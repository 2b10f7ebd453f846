/*
 * Wraps a loyalty call's result: an optional parsed response plus an optional error code and
 * message.
 */
package com.raltevo.android.vhbuildertools.loyalty4

import java.io.Serializable

data class LoyaltyAPIEvent(
    val eventResponse: LoyaltyEventResponse? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null
) : Serializable
