/*
 * Sends the same request as PcciHtmlLambda to the @Streaming pcciPdf endpoint; PcciDocumentLambda
 * hands it to openBodyStream. The returned body is unread and must be consumed and closed.
 */
package com.raltevo.android.vhbuildertools.credit5

import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetPcciDocumentRequest

internal class PcciPdfLambda(
    private val repository: CreditRepository2,
    private val creditDetails: CreditDetails
) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        val request = GetPcciDocumentRequest(
            repository.loggedInAuthState.accountTradingTitleId,
            creditDetails
        )
        return repository.creditService.pcciPdf(request)
    }
}
