/*
 * Describes a data-layer payload as nested Kotlin data classes that Gson maps to and from JSON:
 * the top-level object holds optional account details and order-confirmation details, and the
 * order details hold a list of purchased products. Every property is nullable with a null default,
 * so Kotlin generates a no-argument constructor and any key missing from the JSON stays null. Only
 * error is a var, so it can be set after parsing while every other field stays fixed.
 */
package com.raltevo.android.vhbuildertools.model3

import com.google.gson.annotations.SerializedName

/**
 * When reading, accountDetails is taken from either the "accountDetails" or the "AccountDetails"
 * key, but when writing, Gson always uses the lower-case name.
 */
data class DataLayerObject(
    @SerializedName(value = "accountDetails", alternate = ["AccountDetails"])
    val accountDetails: AccountDetails? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("deviceName")
    val deviceName: String? = null,
    @SerializedName("orderConfirmationDetails")
    val orderConfirmationDetails: OrderConfirmationDetails? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("loggedIn")
    val loggedIn: Boolean? = null,
    @SerializedName("error")
    var error: String? = null
) {
    data class AccountDetails(
        @SerializedName("accountRef")
        val accountRef: String? = null,
        @SerializedName("accountTradingTitleId")
        val accountTradingTitleId: String? = null,
        @SerializedName("gender")
        val gender: String? = null,
        @SerializedName("creditAccount")
        val creditAccount: Boolean? = null,
        @SerializedName("directDebitActive")
        val directDebitActive: Boolean? = null,
        @SerializedName("availableCredit")
        val availableCredit: Double? = null,
        @SerializedName("creditLimit")
        val creditLimit: Double? = null,
        @SerializedName("formattedDatePaymentRequired")
        val formattedDatePaymentRequired: String? = null,
        @SerializedName("arrearsStatusId")
        val arrearsStatusId: Int? = null,
        @SerializedName("loyaltyOptIn")
        val loyaltyOptIn: String? = null,
        @SerializedName("freePandp")
        val freePandp: String? = null,
        @SerializedName("freePandpEnd")
        val freePandpEnd: String? = null,
        @SerializedName("freePandpDaysToExpiry")
        val freePandpDaysToExpiry: String? = null,
        @SerializedName("cashOnlyAccount")
        val cashOnlyAccount: Boolean? = null,
        @SerializedName("customerAge")
        val customerAge: Number? = null,
        @SerializedName("formattedDateOfLastOrder")
        val formattedDateOfLastOrder: String? = null,
        @SerializedName("previousOrderPlaced")
        val previousOrderPlaced: Boolean? = null,
        @SerializedName("previousWebOrderPlaced")
        val previousWebOrderPlaced: Boolean? = null,
        @SerializedName("newAccount")
        val newAccount: Boolean? = null,
        @SerializedName("creditUpsell")
        val creditUpsell: Boolean? = null,
        @SerializedName("estatementsOptIn")
        val estatementsOptIn: String? = null,
    )

    /**
     * orderRevenue and shipping are Strings, while the credit figures in AccountDetails are
     * Double, so these amounts must be parsed before any arithmetic.
     */
    data class OrderConfirmationDetails(
        @SerializedName("affiliation")
        val affiliation: String? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("orderRevenue")
        val orderRevenue: String? = null,
        @SerializedName("purchasedProducts")
        val purchasedProducts: List<PurchasedProduct?>? = null,
        @SerializedName("shipping")
        val shipping: String? = null,
        @SerializedName("id")
        val id: String? = null
    ) {
        // Both purchasedProducts and its elements are nullable, so each product needs a null check
        // as well as the list itself. quantity is the only numeric field here.
        data class PurchasedProduct(
            @SerializedName("brand")
            val brand: String? = null,
            @SerializedName("colour")
            val colour: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("price")
            val price: String? = null,
            @SerializedName("quantity")
            val quantity: Int? = null,
            @SerializedName("size")
            val size: String? = null,
            @SerializedName("sku7")
            val sku7: String? = null
        )
    }
}
