package com.raltevo.android.vhbuildertools.web

/**
 * A data layer object describing a customer account.
 */
data class ServiceDataLayerObject(
    val accountRef: String? = null,
    val accountTradingTitleId: String? = null,
    val creditAccount: Boolean? = null,
    val dateOfBirth: String? = null,
    val dateOfLastOrder: String? = null,
    val directDebitActive: Boolean? = null,
    val gender: String? = null,
    val arrearsStatusId: Int? = null,
    val loyaltyOptIn: String? = null,
    val freePandp: String? = null,
    val freePandpEnd: String? = null,
    val freePandpDaysToExpiry: String? = null,
    val previousOrderPlaced: Boolean? = null,
    val previousWebOrderPlaced: Boolean? = null,
    val creditUpsell: Boolean? = null,
    val estatementsOptIn: String? = null
)
