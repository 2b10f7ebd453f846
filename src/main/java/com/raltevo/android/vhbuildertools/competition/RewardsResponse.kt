/*
 * Carries either a rewards list or error details; every field defaults to null, so a response may
 * set none of them.
 */
package com.raltevo.android.vhbuildertools.competition

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import java.io.Serializable

data class RewardsResponse(
    val data: List<RewardsObject>? = null,
    val errorState: ErrorCode? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null
) : Serializable
