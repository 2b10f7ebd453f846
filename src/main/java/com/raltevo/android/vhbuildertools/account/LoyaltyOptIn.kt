package com.raltevo.android.vhbuildertools.account

/**
 * The loyalty scheme opt-in as the customer details give it ("OPTED_IN" / "NOT_OPTED_IN").
 */
enum class LoyaltyOptIn {
    OPTED_IN,
    NOT_OPTED_IN
}
