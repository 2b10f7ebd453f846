package com.raltevo.android.vhbuildertools.redeem

/**
 * Status of a claimed reward's coupon as the rewards service reports it: claimed (its code can be
 * copied) or already redeemed.
 */
enum class RedeemStatus(val value: String) {
    CLAIMED("claimed"),
    REDEEMED("redeemed"),
}
