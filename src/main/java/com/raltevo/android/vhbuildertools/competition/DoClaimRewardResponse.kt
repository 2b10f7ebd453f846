package com.raltevo.android.vhbuildertools.competition

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import java.io.Serializable

/**
 * Result of claiming a reward; the error fields are set when the claim fails.
 */
data class DoClaimRewardResponse(
    val error: ErrorCode? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
) : Serializable
