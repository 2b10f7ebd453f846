package com.raltevo.android.vhbuildertools.creditevents

/** Credit events the payment screen reports; CONVERT_TO_CREDIT is a customer who now has a credit account. */
enum class CreditEventType {
    CONVERT_TO_CREDIT,
}
