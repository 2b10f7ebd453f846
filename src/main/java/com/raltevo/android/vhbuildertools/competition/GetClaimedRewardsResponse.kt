package com.raltevo.android.vhbuildertools.competition

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import java.io.Serializable

/**
 * Result of fetching the claimed rewards; the error fields are set when the call fails.
 */
data class GetClaimedRewardsResponse(
    val data: List<ClaimedReward>? = null,
    val error: ErrorCode? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
) : Serializable {
    /** A reward the customer has claimed, with the coupons issued for it. */
    data class ClaimedReward(
        val id: String,
        val coupons: List<Coupon>? = null
    ) : Serializable

    /** One issued coupon: status is a RedeemStatus value, code is what the customer copies. */
    data class Coupon(
        val status: String? = null,
        val code: String
    ) : Serializable
}
