package com.raltevo.android.vhbuildertools.credit5

import com.raltevo.android.vhbuildertools.network.Result2
import uk.co.ralvavio.nbrownapp.credit.data.acceptagreement.AcceptAgreementResponse
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckRequest
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * The credit application's service calls (credit check and agreement acceptance), as the view
 * models receive them; CreditRepository2 is the implementation.
 */
interface CreditRepository {

    suspend fun acceptAgreement(
        agreementRequestId: String,
        hiConfirmation: CreditCheckResponse.CreditCheckStatus,
        autoCreditIncrease: Boolean,
    ): Result2<AcceptAgreementResponse>

    suspend fun checkCredit(
        time: CreditCheckRequest.TimeAtCurrentAddress,
        previousAddress: CreditCheckRequest.PreviousAddress?,
        cart: CreditCheckRequest.Cart,
    ): Result2<CreditCheckResponse>
}
