package com.raltevo.android.vhbuildertools.account

/**
 * The premium delivery (P&P) subscription status code of the customer details.
 */
enum class PAndPStatus {
    NOT_TAKEN,
    ACTIVE,
    PROVISIONAL,
    ENDED
}
