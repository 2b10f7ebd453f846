/*
 * Holds checkout text mapped from JSON by Gson through the SerializedName keys, grouped into text
 * for an existing credit account, text for opening a new credit account and an optional returns
 * banner. Each nested class is Serializable, so the whole tree can be passed as one value.
 */
package com.raltevo.android.vhbuildertools.credit3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckoutContent(
    @SerializedName("existingCreditAccountContent") val existingCreditAccountContent: ExistingCreditAccountContent,
    @SerializedName("newCreditAccountContent") val newCreditAccountContent: NewCreditAccountContent,
    @SerializedName("returnsContent") val returnsContent: ReturnsContent?
) : Serializable {

    data class ExistingCreditAccountContent(
        @SerializedName("paymentInformation") val paymentInformation: String,
    ) : Serializable

    data class NewCreditAccountContent(
        @SerializedName("newCreditHeader") val newCreditHeader: String,
        @SerializedName("howItWorks") val howItWorks: List<String>,
        @SerializedName("legalInformation") val legalInformation: String,
        @SerializedName("accountFeatures") val accountFeatures: List<String>,
        @SerializedName("representativeExample") val representativeExample: String
    ) : Serializable

    /**
     * Both banner fields are nullable, so a returns section may arrive with a title but no
     * summary, or with neither.
     */
    data class ReturnsContent(
        @SerializedName("bannerTitle") val bannerTitle: String?,
        @SerializedName("bannerSummary") val bannerSummary: String?
    ) : Serializable
}
