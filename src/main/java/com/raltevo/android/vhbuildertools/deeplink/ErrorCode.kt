/*
 * Pairs each error case with an integer code and a message worded for the user. Most codes are
 * negative and a few are positive, and no code appears twice, so a lookup by code can match at
 * most one entry. Several entries share the same generic message, so a message alone does not tell
 * cases apart.
 */
package com.raltevo.android.vhbuildertools.deeplink

/**
 * Constants are declared in neither ascending nor descending code order, so ordinal order does not
 * match numeric order.
 */
enum class ErrorCode(val code: Int, val message: String) {
    BAG_LIMIT_REACHED(-22, "Your bag contents is full. Save this item for later."),
    BILLING_ADDRESS_MANDATORY_FIELDS_NOT_ENTERED(-21, "Sorry, there is a problem adding your address. Please enter the address manually"),
    NO_CART_ITEMS_IN_RESPONSE(-20, "Sorry, something went wrong, please try again later"),
    NO_CART_OBJECT(-19, "Sorry, something went wrong (No cart was found), please try again later"),
    TRANSACTION_CARD_OR_ACCOUNT_ISSUE(-18, "Sorry we couldn't process your payment. Please contact your card issuer or use an alternative card."),
    PAYMENT_DECLINE_USE_ANOTHER_CARD(-17, "Sorry something went wrong. Please use an alternative card"),
    SYNC_CART_ITEM_MOVE_WISHLIST(-16, "We couldn’t load your bag. We’ve moved the items in your bag to your saved items."),
    QUANTITY_GREATER_THAN_MAX(-15, "You've reached the maximum quantity for this item. Change quantity and try again"),
    PRODUCT_VARIANT_DOES_NOT_EXIST(-14, "This product variant is not available, sorry"),
    NO_PRODUCT_INFORMATION_FOUND(-13, "Sorry, product information not found"),
    NETWORK_ERROR(-12, "Connection failed, please check your internet connection and try again"),
    GENERAL_ERROR(-1, "Sorry, something went wrong, please try again later"),
    UNAUTHORIZED_ERROR(401, "Session expired. Please sign in and try again"),
    BFF_ATTESTATION_PAYLOAD_ERROR(10401, "Sorry, something went wrong, please try again later"),
    PAGE_UNAVAILABLE(404, "Sorry that page is currently unavailable"),
    BFF_PAYLOAD_MAX_LIMIT_REACHED(429, "Sorry, something went wrong, please try again later"),
    BFF_TIMEOUT_ACTIVE_ERROR(10001, ""),
    TEST_UTIL_FORCE_FAIL(-100, "Test Utils Forced API fail");

    companion object
}
