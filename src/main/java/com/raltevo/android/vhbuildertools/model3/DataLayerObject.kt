package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.hp.c

/**
 * Every field is nullable with a null default, so an instance can be built with any subset of keys
 * present and absent keys stay null rather than failing construction. Only accountDetails also
 * accepts a second key spelling; the other keys must match exactly.
 */
data class DataLayerObject(
    @c(value = "accountDetails", alternate = ["AccountDetails"])
    val accountDetails: AccountDetails? = null,
    @c("currency")
    val currency: String? = null,
    @c("deviceName")
    val deviceName: String? = null,
    @c("orderConfirmationDetails")
    val orderConfirmationDetails: OrderConfirmationDetails? = null,
    @c("orderId")
    val orderId: String? = null,
    @c("loggedIn")
    val loggedIn: Boolean? = null,
    @c("error")
    var error: String? = null
) {
    /**
     * Money values arrive as Double while dates, free postage and opt-in flags stay strings as
     * received, so no date or boolean parsing happens here. customerAge is a Number, so callers
     * must convert it themselves before doing arithmetic.
     */
    data class AccountDetails(
        @c("accountRef")
        val accountRef: String? = null,
        @c("accountTradingTitleId")
        val accountTradingTitleId: String? = null,
        @c("gender")
        val gender: String? = null,
        @c("creditAccount")
        val creditAccount: Boolean? = null,
        @c("directDebitActive")
        val directDebitActive: Boolean? = null,
        @c("availableCredit")
        val availableCredit: Double? = null,
        @c("creditLimit")
        val creditLimit: Double? = null,
        @c("formattedDatePaymentRequired")
        val formattedDatePaymentRequired: String? = null,
        @c("arrearsStatusId")
        val arrearsStatusId: Int? = null,
        @c("loyaltyOptIn")
        val loyaltyOptIn: String? = null,
        @c("freePandp")
        val freePandp: String? = null,
        @c("freePandpEnd")
        val freePandpEnd: String? = null,
        @c("freePandpDaysToExpiry")
        val freePandpDaysToExpiry: String? = null,
        @c("cashOnlyAccount")
        val cashOnlyAccount: Boolean? = null,
        @c("customerAge")
        val customerAge: Number? = null,
        @c("formattedDateOfLastOrder")
        val formattedDateOfLastOrder: String? = null,
        @c("previousOrderPlaced")
        val previousOrderPlaced: Boolean? = null,
        @c("previousWebOrderPlaced")
        val previousWebOrderPlaced: Boolean? = null,
        @c("newAccount")
        val newAccount: Boolean? = null,
        @c("creditUpsell")
        val creditUpsell: Boolean? = null,
        @c("estatementsOptIn")
        val estatementsOptIn: String? = null,
    )

    /**
     * orderRevenue and shipping are kept as strings, so totals must be parsed before summing.
     */
    data class OrderConfirmationDetails(
        @c("affiliation")
        val affiliation: String? = null,
        @c("currency")
        val currency: String? = null,
        @c("orderRevenue")
        val orderRevenue: String? = null,
        @c("purchasedProducts")
        val purchasedProducts: List<PurchasedProduct?>? = null,
        @c("shipping")
        val shipping: String? = null,
        @c("id")
        val id: String? = null
    ) {
        // The list holding these allows null entries, so iterating code must skip nulls. Quantity
        // is the only numeric field; price stays a string.
        data class PurchasedProduct(
            @c("brand")
            val brand: String? = null,
            @c("colour")
            val colour: String? = null,
            @c("name")
            val name: String? = null,
            @c("price")
            val price: String? = null,
            @c("quantity")
            val quantity: Int? = null,
            @c("size")
            val size: String? = null,
            @c("sku7")
            val sku7: String? = null
        )
    }
}
