package uk.co.ralvavio.nbrownapp.credit.data.acceptagreement

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * The JSON key for status is creditCheckStatus, so renaming the property does not change the wire
 * format.
 */
@x(generateAdapter = true)
internal class AcceptAgreementRequest(
    @param:r(name = "periodInterestRate")
    val periodInterestRate: String,
    @param:r(name = "creditCheckStatus")
    val status: CreditCheckResponse.CreditCheckStatus,
    @param:r(name = "hasOptedForAutomaticCreditIncreases")
    val hasOptedForAutomaticCreditIncreases: Boolean
)
