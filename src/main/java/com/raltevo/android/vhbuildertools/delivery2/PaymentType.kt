package com.raltevo.android.vhbuildertools.delivery2

/**
 * How an order is paid, as reported with the add-payment-info analytics event: card, credit,
 * Google Pay, or split (credit plus card).
 */
enum class PaymentType {
    CARD,
    CREDIT,
    GPAY,
    SPLIT
}
