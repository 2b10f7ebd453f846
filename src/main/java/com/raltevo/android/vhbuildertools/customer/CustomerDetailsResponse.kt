/*
 * Holds a customer's account details as parsed from JSON by Gson, with each property's JSON key
 * set by its SerializedName annotation. The nested address and contact types are Serializable too,
 * because Java serialization of the outer object fails if any nested value is not. One helper
 * derives from the two order flags whether the customer has ever ordered.
 */
package com.raltevo.android.vhbuildertools.customer

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Gson sets fields by reflection and does not check Kotlin nullability, so a non-null property can
 * still hold null if the JSON omits it; the three var properties can change after parsing and
 * alter equals and hashCode.
 */
data class CustomerDetailsResponse(
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("title") val title: String?,
    @SerializedName("accountAddress") val accountAddress: AccountAddress,
    @SerializedName("contactDetails") val contactDetails: ContactDetails,
    @SerializedName("creditLimit") val creditLimit: BigDecimal?,
    @SerializedName("dateOfBirth") val dateOfBirth: String?,
    @SerializedName("dateOfLastOrder") val dateOfLastOrder: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("availableCredit") val availableCredit: BigDecimal?,
    @SerializedName("accountTradingTitleId") val accountTradingTitleId: String,
    @SerializedName("creditAccount") var creditAccount: Boolean,
    @SerializedName("arrearsStatus") val arrearsStatus: String,
    @SerializedName("previousTelephoneOrderPlaced") val previousTelephoneOrderPlaced: Boolean?,
    @SerializedName("previousWebOrderPlaced") val previousWebOrderPlaced: Boolean,
    @SerializedName("adminCharge") val adminCharge: BigDecimal?,
    @SerializedName("creditUpsell") val creditUpsell: Boolean?,
    @SerializedName("pandpStatusCode") var pandpStatusCode: String?,
    @SerializedName("pandpEndDate") var pandpEndDate: String?,
    @SerializedName("loyaltyOptIn") val loyaltyOptIn: String?,
    @SerializedName("loyaltySendEmail") val loyaltySendEmail: Boolean?,
    @SerializedName("loyaltyScore") val loyaltyScore: Int?,
    @SerializedName("estatementsOptIn") val estatementsOptIn: Boolean?,
    @SerializedName("directDebitActiveIndicator") val directDebitActiveIndicator: Boolean?

) : Serializable {

    // Gson usually bypasses the Kotlin constructor, so these null defaults apply only when the
    // class is built in Kotlin code.
    data class AccountAddress(
        @SerializedName("flatNumber") val flatNumber: String?,
        @SerializedName("houseNumberAndSuffix") val houseNumberAndSuffix: String?,
        @SerializedName("houseName") val houseName: String? = null,
        @SerializedName("addressLine1") val addressLine1: String? = null,
        @SerializedName("addressLine2") val addressLine2: String? = null,
        @SerializedName("addressLine3") val addressLine3: String? = null,
        @SerializedName("town") val town: String,
        @SerializedName("county") val county: String? = null,
        @SerializedName("postcode") val postcode: String,
        @SerializedName("isoCountryCode") val isoCountryCode: String?
    ) : Serializable

    data class ContactDetails(
        @SerializedName("emailAddress") val emailAddress: String?
    ) : Serializable

    // True only when neither flag shows an order: telephone null and web false gives true, while
    // telephone true gives false.
    fun hasNoPreviousOrders(): Boolean {
        // Comparing with true treats a null telephone flag as no order.
        return !((previousTelephoneOrderPlaced == true) || previousWebOrderPlaced)
    }
}
