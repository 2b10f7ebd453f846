package com.raltevo.android.vhbuildertools.credit3

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * Checkout copy for existing and new credit accounts; returnsContent may be absent.
 */
data class CheckoutContent(
    @c("existingCreditAccountContent") val existingCreditAccountContent: ExistingCreditAccountContent,
    @c("newCreditAccountContent") val newCreditAccountContent: NewCreditAccountContent,
    @c("returnsContent") val returnsContent: ReturnsContent?
) : Serializable {

    data class ExistingCreditAccountContent(
        @c("paymentInformation") val paymentInformation: String,
    ) : Serializable

    /**
     * howItWorks and accountFeatures are ordered lists of display lines.
     */
    data class NewCreditAccountContent(
        @c("newCreditHeader") val newCreditHeader: String,
        @c("howItWorks") val howItWorks: List<String>,
        @c("legalInformation") val legalInformation: String,
        @c("accountFeatures") val accountFeatures: List<String>,
        @c("representativeExample") val representativeExample: String
    ) : Serializable

    /**
     * Both banner fields are nullable, so either can be missing.
     */
    data class ReturnsContent(
        @c("bannerTitle") val bannerTitle: String?,
        @c("bannerSummary") val bannerSummary: String?
    ) : Serializable
}
