package com.raltevo.android.vhbuildertools.account

/**
 * The account's arrears status as the customer details give it ("NO_ARREARS" when up to date).
 */
enum class ArrearsStatus {
    NO_ARREARS,
    IN_ARREARS
}
