/*
 * Deferred call for the HTML pcci document: each invocation pairs the repository's current trading
 * title id with the stored credit details and posts the result through pcciHtml.
 */
package com.raltevo.android.vhbuildertools.credit5

import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetPcciDocumentRequest

internal class PcciHtmlLambda(
    private val repository: CreditRepository2,
    private val creditDetails: CreditDetails
) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        // Built anew on every invoke, so a repeated call reflects any change in the logged-in
        // state.
        val request = GetPcciDocumentRequest(
            repository.loggedInAuthState.accountTradingTitleId,
            creditDetails
        )
        return repository.creditService.pcciHtml(request)
    }
}
