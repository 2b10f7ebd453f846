/*
 * Holds a period interest rate as text, a credit check status and the automatic-increase opt-in,
 * all non-null, which AcceptAgreementRequestJsonAdapter reads and writes.
 */
package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * Moshi codegen builds that adapter from this class, and it maps the Kotlin property status to the
 * JSON key creditCheckStatus.
 */
@JsonClass(generateAdapter = true)
class AcceptAgreementRequest(
    @param:Json(name = "periodInterestRate")
    val periodInterestRate: String,
    @param:Json(name = "creditCheckStatus")
    val status: CreditCheckResponse.CreditCheckStatus,
    @param:Json(name = "hasOptedForAutomaticCreditIncreases")
    val hasOptedForAutomaticCreditIncreases: Boolean
)
