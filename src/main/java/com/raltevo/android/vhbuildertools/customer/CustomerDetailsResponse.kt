package com.raltevo.android.vhbuildertools.customer

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable
import java.math.BigDecimal

/**
 * Each property binds to the JSON key given in its annotation. Fields typed non-null, such as the
 * names, town and postcode, are expected in every response. Being Serializable, including the
 * nested classes, lets the whole object be passed as a single value.
 */
data class CustomerDetailsResponse(
    @c("firstname") val firstName: String,
    @c("lastname") val lastName: String,
    @c("title") val title: String?,
    @c("accountAddress") val accountAddress: AccountAddress,
    @c("contactDetails") val contactDetails: ContactDetails,
    @c("creditLimit") val creditLimit: BigDecimal?,
    @c("dateOfBirth") val dateOfBirth: String?,
    @c("dateOfLastOrder") val dateOfLastOrder: String,
    @c("gender") val gender: String,
    @c("availableCredit") val availableCredit: BigDecimal?,
    @c("accountTradingTitleId") val accountTradingTitleId: String,
    @c("creditAccount") var creditAccount: Boolean,
    @c("arrearsStatus") val arrearsStatus: String,
    @c("previousTelephoneOrderPlaced") val previousTelephoneOrderPlaced: Boolean?,
    @c("previousWebOrderPlaced") val previousWebOrderPlaced: Boolean,
    @c("adminCharge") val adminCharge: BigDecimal?,
    @c("creditUpsell") val creditUpsell: Boolean?,
    @c("pandpStatusCode") var pandpStatusCode: String?,
    @c("pandpEndDate") var pandpEndDate: String?,
    @c("loyaltyOptIn") val loyaltyOptIn: String?,
    @c("loyaltySendEmail") val loyaltySendEmail: Boolean?,
    @c("loyaltyScore") val loyaltyScore: Int?,
    @c("estatementsOptIn") val estatementsOptIn: Boolean?,
    @c("directDebitActiveIndicator") val directDebitActiveIndicator: Boolean?

) : Serializable {

    /**
     * Only town and postcode are non-null; every other address line may be absent, and four
     * default to null.
     */
    data class AccountAddress(
        @c("flatNumber") val flatNumber: String?,
        @c("houseNumberAndSuffix") val houseNumberAndSuffix: String?,
        @c("houseName") val houseName: String? = null,
        @c("addressLine1") val addressLine1: String? = null,
        @c("addressLine2") val addressLine2: String? = null,
        @c("addressLine3") val addressLine3: String? = null,
        @c("town") val town: String,
        @c("county") val county: String? = null,
        @c("postcode") val postcode: String,
        @c("isoCountryCode") val isoCountryCode: String?
    ) : Serializable

    data class ContactDetails(
        @c("emailAddress") val emailAddress: String?
    ) : Serializable

    /**
     * True only when neither channel reports an order; a null telephone flag counts as no
     * telephone order, so with the web flag false the result is true.
     */
    fun hasNoPreviousOrders(): Boolean {
        return !((previousTelephoneOrderPlaced == true) || previousWebOrderPlaced)
    }
}
