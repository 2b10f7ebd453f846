package com.raltevo.android.vhbuildertools.competition

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import java.io.Serializable

/**
 * Result of fetching the claimed rewards; the error fields are set when the call fails.
 */
data class GetClaimedRewardsResponse(
    val error: ErrorCode? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
) : Serializable
