package com.raltevo.android.vhbuildertools.subscriptiontype

/**
 * Account type sent with a delivery subscription info request: DS for a customer with a live
 * delivery subscription, NONDS otherwise.
 */
enum class DeliverySubscriptionType {
    DS,
    NONDS,
}
