/*
 * Deferred call for the HTML agreement: each invocation builds a GetAgreementDocumentRequest from
 * the stored customer and credit details and posts it through creditService.agreementHtml.
 */
package com.raltevo.android.vhbuildertools.credit5

import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

internal class AgreementHtmlLambda(
    private val repository: CreditRepository2,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address,
    private val creditDetails: CreditDetails
) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        // The trading title id is read at invoke time, not at construction, so each call uses the
        // current logged-in state.
        val request = GetAgreementDocumentRequest(
            repository.loggedInAuthState.accountTradingTitleId,
            customerName,
            customerAddress,
            creditDetails
        )
        return repository.creditService.agreementHtml(request)
    }
}
